/*
 * Lets the user redeem a promo code. The input is forced to upper case, and either the keyboard
 * Done action or the button calls redeemCode, but only when the field is not empty. redeemCode
 * first gets a token through GetToken, then posts the token, the Firebase uid and the code, and
 * reports the JSON reply in a toast. A native AppLovin ad loads into the layout. The Telegram
 * button is wired only after the Remote Config fetch completes, and that completion also hides the
 * loading overlay shown at start. Both back paths open MainActivity and finish this screen.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.renlanex.renlanex.AdsManagers.ApplovinAds
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.GetToken
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Helper.OpenLink
import com.renlanex.renlanex.Interfaces.OnGetToken
import com.renlanex.renlanex.databinding.ActivityPromoCodeBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject

class PromoCodeActivity : AppCompatActivity() {
    /**
     * Empty until the Remote Config fetch completes and copies the "telegram" value into it.
     */
    var telegram = ""
    lateinit var colors: Colors
    lateinit var loading: Loading

    lateinit var binding: ActivityPromoCodeBinding

    lateinit var applovinAds: ApplovinAds
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromoCodeBinding.inflate(layoutInflater);
        setContentView(binding.root)

        colors = Colors(this)
        this.applovinAds = ApplovinAds(this)
        // All three callbacks are empty, so the ad's load result does not change anything on this
        // screen.
        applovinAds.createNativeAd(
            binding.ApplvoinNativAd,
            object : ApplovinAds.AppLovinNativeCallBack {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd?) {
                }

                override fun onNativeAdLoadFailed(adUnitId: String?, maxError: MaxError?) {}
                override fun onNativeAdClicked(maxAd: MaxAd?) {}
            })

        colors.Top_Bar_Color()

        loading = Loading(this@PromoCodeActivity)
        loading.ShowLoading(true)
        // The AllCaps filter turns typed text to upper case, so typing "abc" puts "ABC" in the
        // field, and that is the code sent.
        binding.refer.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            telegram =
                mFirebaseRemoteConfig.getString("telegram")
            loading.ShowLoading(false)
            // The listener is attached only inside the completion callback, so a tap before the
            // fetch finishes does nothing.
            binding.telegram.setOnClickListener {
                OpenLink(this@PromoCodeActivity).openChromeCustomTabUrl(telegram)
            }
        }

        // Returning false leaves the Done action unconsumed, so the editor's default handling
        // still runs after this check.
        binding.refer.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Only an empty field is rejected, so a field holding only spaces is still sent to
                // redeemCode.
                if (binding.refer.text.toString().isEmpty()) {
                    Toast.makeText(
                        this@PromoCodeActivity,
                        "Enter PromoCode!!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    redeemCode()
                }
            }
            false
        }

        binding.button.setOnClickListener {
            if (binding.refer.text.toString().isEmpty()) {
                Toast.makeText(this@PromoCodeActivity, "Enter PromoCode!!", Toast.LENGTH_SHORT)
                    .show()
            } else {
                redeemCode()
            }
        }

        binding.back.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    MainActivity::class.java
                )
            )
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(
            Intent(
                applicationContext,
                MainActivity::class.java
            )
        )
        finish()
    }
    /**
     * Does no input check itself and relies on both callers to check for an empty field first. The
     * overlay is shown only after a token arrives, so the tokenError path never has to hide it.
     */
    fun redeemCode() {
        GetToken(this@PromoCodeActivity).token(object : OnGetToken {
            override fun token(token: String) {
                loading.ShowLoading(true)
                val firebaseUser = FirebaseAuth.getInstance().currentUser
                AndroidNetworking.initialize(this@PromoCodeActivity)
                // Sends token, uid and the current field text as POST body parameters, and the
                // reply is parsed as a JSON object.
                AndroidNetworking.post("https://service.example/api/redeem_promocode.php")
                    .addBodyParameter("token", token)
                    .addBodyParameter("uid", firebaseUser!!.uid)
                    .addBodyParameter("code", binding.refer.text.toString())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(response: JSONObject?) {
                            // Expects a reply shaped like {"status": bool, "data": {"mess":
                            // string}}, and "data" is read before "status" is checked.
                            val data = response!!.getJSONObject("data")
                            loading.ShowLoading(false)
                            // With status true, a toast appears only when mess is "Done", so a
                            // reply of status true with mess "Pending" shows nothing.
                            if (response.getBoolean("status")) {
                                if (data.getString("mess") == "Done") {
                                    Toast.makeText(
                                        this@PromoCodeActivity,
                                        "Successfully Promo Code Applied!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                // With status false, the server's mess text is shown as it is.
                                Toast.makeText(
                                    this@PromoCodeActivity,
                                    data.getString("mess"),
                                    Toast.LENGTH_SHORT
                                ).show()
                                if (data.getString("mess") == "Error") {
                                }
                            }
                        }

                        // Covers network and parse failures by hiding the overlay and showing a
                        // generic message.
                        override fun onError(anError: ANError) {
                            loading.ShowLoading(false)
                            Toast.makeText(this@PromoCodeActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                        }
                    })
            }

            // The overlay was not shown yet on this path, so only the toast is needed.
            override fun tokenError(error: String) {
                Toast.makeText(this@PromoCodeActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
