/*
 * Shows the user's coin totals and routes to the history and redeem screens. onCreateView shows
 * the loading view and wires four buttons, each of which starts another activity and finishes the
 * host activity. It then asks GetData for the user's record and writes coins and todayCoins from
 * the callback.
 */
package com.renlanex.renlanex.ui.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renlanex.renlanex.AdsManagers.ApplovinAds
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.renlanex.renlanex.Managers.Api.GET.GetData
import com.renlanex.renlanex.databinding.FragmentWalletBinding
import com.renlanex.renlanex.ui.Activitys.HistoryActivity
import com.renlanex.renlanex.ui.Activitys.Redeems_MActivity
import org.json.JSONObject

class WalletFragment : Fragment() {

    lateinit var binding: FragmentWalletBinding
    lateinit var loading: Loading
    lateinit var applovinAds: ApplovinAds

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWalletBinding.inflate(inflater, container, false)
        loading = Loading(requireContext())
        // UserData hides the loading view, and so do DataError (with a toast) and TokenError.
        loading.ShowLoading(true)
        applovinAds = ApplovinAds(requireActivity())

        // b4 and b5 open HistoryActivity with page "wallet", while his passes "home"; finishing
        // the host activity means Back does not return here.
        binding.b4.setOnClickListener {
            var i = Intent()
            i.setClass(requireContext(), HistoryActivity::class.java)
            i.putExtra("page", "wallet")
            startActivity(i)
            requireActivity().finish()
        }
        binding.b5.setOnClickListener {
            var i = Intent()
            i.setClass(requireContext(), HistoryActivity::class.java)
            i.putExtra("page", "wallet")
            startActivity(i)
            requireActivity().finish()
        }
        binding.his.setOnClickListener {
            var i = Intent()
            i.setClass(requireContext(), HistoryActivity::class.java)
            i.putExtra("page", "home")
            startActivity(i)
            requireActivity().finish()

        }

        // Redeems_MActivity is started with no extras.
        binding.button.setOnClickListener {
            startActivity(Intent(requireActivity(), Redeems_MActivity::class.java))
            requireActivity().finish()
        }

        if (isAdded) {

            GetData(requireContext()).getUserData(object : OnGetUserData {
                override fun UserData(data: JSONObject) {

                    // The loading view is hidden before the fields are read, so it goes away even
                    // if getInt throws on a missing or non-numeric key.
                    loading.ShowLoading(false)
                    // getInt also accepts numeric strings, so a reply of "120" shows as 120; the
                    // number is shown without formatting.
                    binding.coins.setText(data.getInt("coins").toString())
                    binding.todayCoins.setText(data.getInt("todayCoins").toString())
                }

                override fun DataError(data: JSONObject) {
                    loading.ShowLoading(false)
                    Toast.makeText(binding.root.context, "Server issue try again!", Toast.LENGTH_SHORT).show()
                }

                override fun TokenError(data: String) {
                    loading.ShowLoading(false)
                }
            })

        }

        return binding.root
    }


}
