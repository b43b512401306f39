/*
 * Shows the user's referral code and referral rewards, and shares the code through several
 * channels. onCreateView shows the loading view, asks GetData for the user's record and fills in
 * the code and the copy button from its callback. The reward amounts are read synchronously from
 * the "DATA" shared preferences. The share buttons read the code from the text field at click
 * time, so they share whatever it holds then.
 */
package com.renlanex.renlanex.ui.Fragments

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renlanex.renlanex.Helper.CopyText
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Helper.ShareText
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.renlanex.renlanex.Managers.Api.GET.GetData
import com.renlanex.renlanex.databinding.FragmentReferBinding
import org.json.JSONObject

class ReferFragment : Fragment() {
	
	lateinit var binding: FragmentReferBinding
	lateinit var loading :Loading
	private var myClipboard: ClipboardManager? = null
	lateinit var shareText: ShareText
	
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
	 binding = FragmentReferBinding.inflate(inflater,container,false)
		loading= Loading(requireContext())
		// UserData hides the loading view, and so do DataError (with a toast) and TokenError.
		loading.ShowLoading(true)
		shareText= ShareText(requireContext())
		
		if (isAdded){
			GetData(requireContext()).getUserData(object : OnGetUserData {
				override fun UserData(data: JSONObject) {
					binding.refer.setText(data.getString("refercode"))
					// The copy listener is attached only once UserData arrives, so before that, or
					// after an error, this code sets no copy action.
					binding.copy.setOnClickListener {
						CopyText(requireActivity()).copy(data.getString("refercode"))
					}
					loading.ShowLoading(false)
				}
				
				override fun DataError(data: JSONObject) {
					loading.ShowLoading(false)
					Toast.makeText(binding.root.context, "Server issue try again!", Toast.LENGTH_SHORT).show()
				}
				
				override fun TokenError(data: String) {
					loading.ShowLoading(false)
				}
				
				
			})
			// Missing keys default to 0; for example, refer_coins2 = 10 and refer_coins3 = 15 make
			// the second line read 25 Coins.
			val preferences = requireActivity().getSharedPreferences("DATA", Context.MODE_PRIVATE)
			val s1 = preferences.getInt("refer_coins1",0)
			val s2 = preferences.getInt("refer_coins2",0)
			val s3 = preferences.getInt("refer_coins3",0)
			
			binding.referS2.setText("Friend Completes 1 Offer You Get $s1 Coins Instantly")
			binding.referS3.setText("Friend Completes 2 and 3 Offer You Get ${s2+s3} Coins Instantly")
		}
		
		// These listeners are set whether or not the request succeeded, and they read
		// binding.refer each time they are clicked.
		binding.whatsapps.setOnClickListener {
			shareText.Whatsapp(binding.refer.text.toString())
		}
			binding.facebook.setOnClickListener {
			shareText.ShareFacebook(binding.refer.text.toString())
		}
			binding.telegram.setOnClickListener {
			shareText.telegram(binding.refer.text.toString())
		}
			binding.share.setOnClickListener {
			shareText.share(binding.refer.text.toString())
		}
		
		return binding.root
	}
	

}
