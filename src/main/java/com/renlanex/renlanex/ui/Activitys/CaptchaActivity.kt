/*
 * Shows a random code that the user must type back; a correct entry shows an interstitial ad, and
 * the wallet screen opens with type "CTYPE" only when that ad is closed. onCreate shows the
 * loading overlay, starts the ad SDK, loads the interstitial and native ads, and fetches task data
 * that fills the daily-task text or disables the submit button. captchaText is the state shared by
 * getCap, the submit listener and onAdHidden. getCap writes to the binding, so it can only run
 * after the layout is inflated.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.renlanex.renlanex.AdsManagers.ApplovinAds
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Helper.Tasks.Captcha
import com.renlanex.renlanex.Helper.TokenCap
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.renlanex.renlanex.Managers.Api.GET.GetData
import com.renlanex.renlanex.R
import com.renlanex.renlanex.databinding.ActivityCaptchaBinding

import org.json.JSONObject

class CaptchaActivity : AppCompatActivity(), MaxAdListener {
    lateinit var loading: Loading
    /**
     * Holds the expected answer. Every getCap call replaces it, and the submit listener compares
     * it exactly, with case counted, against the typed text.
     */
    var captchaText = ""
    lateinit var binding: ActivityCaptchaBinding
    lateinit var colors: Colors
    /**
     * Assigned in createInterstitialAd during onCreate. The submit listener calls isReady on it,
     * so it must exist before any click.
     */
    private lateinit var interstitialAd: MaxInterstitialAd
    lateinit var captcha: Captcha
    lateinit var applovinAds: ApplovinAds
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptchaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        captcha = Captcha(this)
        loading = Loading(this)
        // The overlay stays up until one of the three getTask callbacks hides it.
        loading.ShowLoading(true)
        applovinAds = ApplovinAds(this)
        val sdk = AppLovinSdk.getInstance(this)
        sdk.mediationProvider = "max"
        AppLovinSdk.initializeSdk(this) {}
        // Loads the ad early so it can be ready by the time the code is solved. This activity is
        // its listener, so onAdHidden drives the navigation.
        createInterstitialAd()
        applovinAds.createNativeAd(binding.ApplvoinNativAd,object : ApplovinAds.AppLovinNativeCallBack {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {

            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {

            }

            override fun onNativeAdClicked(ad: MaxAd) {

            }
        })
        // Puts a first code on screen before the task data arrives.
        getCap()
        GetData(this).getTask(object : OnGetUserData {
            override fun UserData(jsonObject: JSONObject) {
                // The org.json getters throw when a key is missing or has the wrong type.
                val showTask = jsonObject.getJSONObject("showTask")
                binding.dailyTasks.text = showTask.getString("SolveCaptcha")
                val userTasks = jsonObject.getJSONObject("userTasks")
                val solveCaptcha = userTasks.getInt("SolveCaptcha")
                // A remaining count of 0 disables the button and replaces its label. Any other
                // count leaves the button enabled.
                if (solveCaptcha == 0) {
                    binding.button.isEnabled = false
                    binding.buttonText.text = "Today Limit is Over Try Tomorrow!"
                }
                loading.ShowLoading(false)
            }

            override fun DataError(jsonObject: JSONObject) {
                loading.ShowLoading(false)
                Toast.makeText(this@CaptchaActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }

            override fun TokenError(error: String) {
                loading.ShowLoading(false)
                Toast.makeText(this@CaptchaActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }
        })
        binding.reset.setOnClickListener {
            getCap()
        }
        binding.button.setOnClickListener {
            // There are three cases: an empty field gives a toast, an exact match tries the ad,
            // and a mismatch draws a new code and clears the field. For example, typing "abc"
            // against an 8-character code regenerates the code.
            if (binding.paytm.text.toString().isEmpty()) {
                Toast.makeText(this, "Enter Captcha", Toast.LENGTH_SHORT).show()
            } else if (binding.paytm.text.toString() == captchaText) {
                // When the code matches but the ad is not ready, only a toast shows. The code is
                // kept, so the user can tap again.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd()
                } else Toast.makeText(this, "Ad is not Ready!", Toast.LENGTH_SHORT).show()
            } else {
                getCap()
                binding.paytm.setText("")
            }
        }
        colors = Colors(this)
        colors.Top_Bar_Color()
        binding.back.setOnClickListener {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Goes to MainActivity explicitly and finishes this screen rather than relying on the back
     * stack.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()
    }

    private fun createInterstitialAd() {
        interstitialAd = MaxInterstitialAd(getString(R.string.INTER), this)
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    override fun onAdLoaded(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    /**
     * This is the only route to the wallet screen. The code and field are reset before leaving.
     */
    override fun onAdHidden(ad: MaxAd) {
        getCap()
        binding.paytm.setText("")
        nextPage("CTYPE")
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }

    /**
     * Starts AddToWalletActivity with the "type" extra and finishes this screen, so it is removed
     * from the back stack.
     */
    fun nextPage(type: String) {
        val intent = Intent()
        intent.setClass(applicationContext, AddToWalletActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
        finish()
    }

    /**
     * Asks a new TokenCap for a token with argument 8, then stores and shows the same value, so
     * the shown code and the expected answer always match.
     */
    private fun getCap() {
        val tokenCap = TokenCap()
        captchaText = tokenCap.generateToken(8)
        binding.captcha.text = captchaText
    }
}
