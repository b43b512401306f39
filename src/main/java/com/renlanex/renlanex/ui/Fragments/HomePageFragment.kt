/*
 * Builds the home screen by inflating the layout and starting three independent loads: a user-data
 * POST, a remote-config fetch for social links and a ticker message, and a banner POST that fills
 * the image slider. The user-data reply can leave at once for a block or profile-setup activity.
 * Otherwise it shows the coins, greeting and verification badge, and hides the loading overlay.
 * Every task tile, and every interstitial or rewarded ad completion, starts another activity and
 * finishes the host activity, so this screen never stays underneath them. Banner taps post an OPEN
 * event for the tapped slide's image URL and open the links from the reply.
 */
package com.renlanex.renlanex.ui.Fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.renlanex.renlanex.AdsManagers.ApplovinAds
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Helper.OpenLink
import com.renlanex.renlanex.databinding.FragmentHomePageBinding
import com.renlanex.renlanex.ui.Activitys.AddToWalletActivity
import com.renlanex.renlanex.ui.Activitys.BlockActivity
import com.renlanex.renlanex.ui.Activitys.CaptchaActivity
import com.renlanex.renlanex.ui.Activitys.MathActivity
import com.renlanex.renlanex.ui.Activitys.PromoCodeActivity
import com.renlanex.renlanex.ui.Activitys.ScratchActivity
import com.renlanex.renlanex.ui.Activitys.SetupProfileActivity
import com.renlanex.renlanex.ui.Activitys.TaskActivity
import com.renlanex.renlanex.ui.Activitys.TypingActivity
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONException
import org.json.JSONObject

/**
 * All fields below are set in onCreateView, so every other method assumes onCreateView has already
 * run on this instance.
 */
class HomePageFragment : Fragment() {

    /**
     * Network and remote-config callbacks write into this binding later, after onCreateView has
     * returned, so they rely on it still holding this fragment's views.
     */
    lateinit var binding: FragmentHomePageBinding
    /**
     * getData is queued just before this is stamped. Volley delivers replies later on the main
     * thread, so the value is already set when getData's reply subtracts it.
     */
    var mRequestStartTime: Long = 0
    /**
     * Filled only by loadBanners, in reply order, and never cleared. openBannerLinks indexes it by
     * slider position, so slide i must match imageList[i].
     */
    val imageList = ArrayList<SlideModel>() // Create image list
    lateinit var loading: Loading
    /**
     * Created once with the host activity, then shared by both full-screen ad loads and the native
     * ad request below.
     */
    lateinit var applovinAds: ApplovinAds

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHomePageBinding.inflate(inflater, container, false)
        // A TextView's marquee scrolling only runs while it is selected; the text itself arrives
        // later in loadData.
        binding.textNotfi.setSelected(true)

        loading = Loading(requireContext())

        applovinAds = ApplovinAds(requireActivity())
        // Started before the overlay is shown below. Its reply is delivered asynchronously on the
        // main thread, so it cannot hide the overlay before it appears.
        getData()
        mRequestStartTime = System.currentTimeMillis()

        // Only the completion callback acts. A completed interstitial leads to AddToWalletActivity
        // with DRTYPE, and load failures are ignored.
        applovinAds.LoadInterstitials(object : ApplovinAds.InterstitialsCallBack {
            override fun onAdClicked(ad: MaxAd?) {
            }

            override fun onAdDisplayed(ad: MaxAd?) {
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            }

            override fun onAdLoaded(maxAd: MaxAd?) {
            }

            override fun onAdCompleted(ad: MaxAd?) {
                nextPage("DRTYPE")
            }
        })

        // A completed rewarded ad leads to AddToWalletActivity with WETYPE, the same key the watch
        // tile passes to TaskActivity.
        applovinAds.RewardedLoad(object : ApplovinAds.RewardedCallBack {
            override fun onAdClicked(ad: MaxAd?) {
            }

            override fun onAdDisplayed(ad: MaxAd?) {
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            }

            override fun onAdLoaded(maxAd: MaxAd?) {
            }

            override fun onAdCompleted(ad: MaxAd?) {
                nextPage("WETYPE")
            }
        })

        // The container becomes visible only when a native ad loads; on failure it keeps whatever
        // visibility the layout gives it.
        applovinBanner(binding.ApplvoinNativAd2)


        // Hidden again only by getData's success, parse-error and network-error paths, or by a
        // banner-tap reply. loadData and loadBanners never touch it.
        loading.ShowLoading(true)
        loadData()
        loadBanners()

        // Daily and watch tiles open the same TaskActivity and differ only in the type extra,
        // which uses the same DRTYPE and WETYPE keys the ad callbacks pass on.
        binding.daily.setOnClickListener {
            val intent = Intent()
            intent.setClass(requireContext(), TaskActivity::class.java)
            intent.putExtra("type", "DRTYPE")
            startActivity(intent)
            // Finishing the host activity means back navigation from the started activity does not
            // return to this screen.
            requireActivity().finish()
        }
        binding.watch.setOnClickListener {
            val intent = Intent()
            intent.setClass(requireContext(), TaskActivity::class.java)
            intent.putExtra("type", "WETYPE")
            startActivity(intent)
            requireActivity().finish()
        }
        binding.mathQuiz.setOnClickListener {
            startActivity(Intent(requireContext(), MathActivity::class.java))
            requireActivity().finish()
        }
        binding.solvCaptcha.setOnClickListener {
            startActivity(Intent(requireContext(), CaptchaActivity::class.java))
            requireActivity().finish()
        }
        binding.textTyping.setOnClickListener {
            startActivity(Intent(requireContext(), TypingActivity::class.java))
            requireActivity().finish()
        }
        binding.scratchCard.setOnClickListener {
            startActivity(Intent(requireContext(), ScratchActivity::class.java))
            requireActivity().finish()
        }
        binding.promo.setOnClickListener {
            startActivity(Intent(requireContext(), PromoCodeActivity::class.java))
            requireActivity().finish()
        }

        return binding.root
    }

    /**
     * Must run only after imageList has entries, because every tap reads imageList[position].
     * Calling it again replaces the previous listener.
     */
    private fun openBannerLinks() {
        binding.imageSlider.setItemClickListener(object : ItemClickListener {
            override fun doubleClick(position: Int) {

            }

            // Each tap shows the overlay and creates a new request queue before posting the tapped
            // slide's image URL.
            override fun onItemSelected(position: Int) {
                loading.ShowLoading(true)

                val queue = Volley.newRequestQueue(requireContext())
                val url = "https://app-backend.example/api/banners.php"

                // Request a string response from the provided URL.
                val stringRequest: StringRequest = object : StringRequest(
                    Method.POST,
                    url,
                    Response.Listener<String> { response ->
                        Log.d("myapp", response)
                        loading.ShowLoading(false)
                        try {
                            val obj = JSONObject(response)
                            // A false status and malformed JSON both end in the same toast as a
                            // network error.
                            if (obj.getBoolean("status")) {
                                val banners = obj.getJSONArray("banner")
                                val totalBanners = banners.length()
                                // Every entry in the returned banner array has its link opened, in
                                // array order, each through a new OpenLink.
                                for (i in 0 until totalBanners) {
                                    val image = banners.getJSONObject(i)
                                    OpenLink(requireContext()).openChromeCustomTabUrl(image.getString("link"))
                                }

                            } else {
                                Toast.makeText(binding.root.context, "Server issue try again!", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Toast.makeText(binding.root.context, "Server issue try again!", Toast.LENGTH_SHORT).show()
                        }
                    },
                    Response.ErrorListener {
                        loading.ShowLoading(false)
                        Toast.makeText(binding.root.context, "Server issue try again!", Toast.LENGTH_SHORT).show()
                    }) {
                    // Volley calls this when it builds the POST form body. position comes from the
                    // tap, so that index must still exist in imageList at that time.
                    override fun getParams(): Map<String, String>? {
                        //Creating parameters
                        val params: MutableMap<String, String> = HashMap()
                        params["live"] = "1"
                        params["type"] = "OPEN"
                        params["link"] = imageList[position].imageUrl.toString()
                        //returning parameters
                        return params
                    }
                }
                queue.add(stringRequest)
            }

        })
    }

    /**
     * Shared target of both ad completions. It forwards the type to AddToWalletActivity and
     * finishes the host, the same pattern the tile clicks follow.
     */
    fun nextPage(type: String) {
        val intent = Intent()
        intent.setClass(requireActivity(), AddToWalletActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun applovinBanner(nativeAdContainer: FrameLayout) {
        applovinAds.createNativeAd(nativeAdContainer, object : ApplovinAds.AppLovinNativeCallBack {
            override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {

            }

            override fun onNativeAdClicked(nativeAd: MaxAd?) {}

            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                nativeAdContainer.visibility = View.VISIBLE
            }
        })
    }

    /**
     * isAdded only guards the start of the fetch. addOnCompleteListener fires on success and on
     * failure alike, so the buttons are always bound to whatever values remote config holds after
     * the attempt.
     */
    private fun loadData() {
        if (isAdded) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                val telegram = remoteConfig.getString("telegram")
                val instagram = remoteConfig.getString("instagram")
                val youtube = remoteConfig.getString("youtube")

                binding.insta.setOnClickListener { OpenLink(requireContext()).openChromeCustomTabUrl(instagram) }
                binding.telegram.setOnClickListener { OpenLink(requireContext()).openChromeCustomTabUrl(telegram) }
                binding.youtube.setOnClickListener { OpenLink(requireContext()).openChromeCustomTabUrl(youtube) }

                // The ticker only becomes visible once remote config has answered.
                binding.textNotfi.visibility = View.VISIBLE
                binding.textNotfi.text = remoteConfig.getString("Message")
            }
        }
    }

    /**
     * Swaps the slider area for the shimmer placeholder. On a network error, a false status or an
     * empty array, the shimmer stays and the slider stays hidden.
     */
    private fun loadBanners() {

        binding.show.visibility = View.GONE
        binding.shimmerViewContainer.visibility = View.VISIBLE

        val queue = Volley.newRequestQueue(requireContext())
        val url = "https://app-backend.example/api/banners.php"

        // Request a string response from the provided URL.
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST,
            url,
            Response.Listener<String> { response ->
                Log.d("myapp", response)
                try {
                    val obj = JSONObject(response)
                    if (obj.getBoolean("status")) {
                        val banners = obj.getJSONArray("banner")
                        val totalBanners = banners.length()
                        for (i in 0 until totalBanners) {
                            val image = banners.getJSONObject(i)

                            // For each entry this adds the image, then resets the slider to the
                            // whole list, swaps the placeholder out and reattaches the click
                            // listener. With three banners, all of this happens three times and
                            // the slider ends with three slides.
                            imageList.add(SlideModel(image.getString("banner"), ScaleTypes.FIT))

                            binding.imageSlider.setImageList(imageList)
                            binding.show.visibility = View.VISIBLE
                            binding.shimmerViewContainer.visibility = View.GONE

                            openBannerLinks()
                        }

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {

            }) {
            override fun getParams(): Map<String, String>? {
                //Creating parameters
                val params: MutableMap<String, String> = HashMap()
                params["live"] = "1"
                // LOAD asks for the banner list, while the tap handler sends OPEN plus a link to
                // the same endpoint.
                params["type"] = "LOAD"
                //returning parameters
                return params
            }
        }
        queue.add(stringRequest)
    }

    /**
     * Posts the signed-in user's uid and decides whether the user may stay on this screen. It
     * assumes a signed-in user, since both the greeting and the parameters dereference currentUser
     * with !!.
     */
    private fun getData() {
        val queue = Volley.newRequestQueue(requireContext())
        val url = "https://app-backend.example/api/data.php"

        // Request a string response from the provided URL.
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST,
            url,
            Response.Listener<String> { response ->
                Log.d("myapp", response)
                try {
                    val obj = JSONObject(response)
                    Log.d("myapp", obj.toString())
                    val data = obj.getJSONObject("data")
                    // coins is shown exactly as the server's string, with no number formatting.
                    binding.coins.text = data.getString("coins")
                    val paytm = data.getBoolean("paytm")

                    val user = FirebaseAuth.getInstance().currentUser
                    // A null display name becomes an empty string, so the greeting is just "Hello,
                    // ".
                    binding.name.text = "Hello, ${user!!.displayName.orEmpty()}"

                    val status = data.getJSONObject("accountStatus")

                    val verification = status.getBoolean("Verify")
                    if (verification) {
                        binding.verification.visibility = View.VISIBLE
                    } else {
                        binding.verification.visibility = View.GONE
                    }

                    val mRequestEndTime = System.currentTimeMillis()
                    // Example: a stamp of 1000 ms and a reply at 1350 ms logs "Loading Time 350".
                    val loadTime = mRequestEndTime - mRequestStartTime
                    Log.d("myapp", "Loading Time $loadTime")

                    val block = status.getInt("block")
                    // block == 1 takes priority. Only an unblocked account with a false paytm
                    // value goes to SetupProfileActivity, and any block value other than 1 counts
                    // as unblocked.
                    if (block == 1) {
                        startActivity(Intent(requireActivity(), BlockActivity::class.java))
                        requireActivity().finish()
                    } else if (!paytm) {
                        startActivity(Intent(requireActivity(), SetupProfileActivity::class.java))
                        requireActivity().finish()
                    }

                    // Also runs after either redirect, so the overlay is hidden even while the
                    // host activity is finishing.
                    loading.ShowLoading(false)

                } catch (e: JSONException) {
                    e.printStackTrace()
                    loading.ShowLoading(false)
                    Toast.makeText(binding.root.context, "Server issue try again!", Toast.LENGTH_SHORT).show()
                }
            },
            Response.ErrorListener {
                loading.ShowLoading(false)
                Toast.makeText(binding.root.context, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }) {
            override fun getParams(): Map<String, String>? {
                //Creating parameters
                val user = FirebaseAuth.getInstance().currentUser
                val params: MutableMap<String, String> = HashMap()
                // The uid is read when Volley builds the body, not when getData is called.
                params["uid"] = user!!.uid
                //returning parameters
                return params
            }
        }
        queue.add(stringRequest)
    }

}
