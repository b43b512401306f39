/*
 * Runs a typing task: a text fetched through Text.textTyping is shown, and the user must type it
 * exactly to reach a reward behind an interstitial ad. onCreate starts the ad load, the text fetch
 * and a GetData.getTask call. That call fills in the daily count and disables the button when the
 * TextTyping limit is zero. A matching entry shows the ad, and onAdHidden then sends "TTTYPE" to
 * AddToWalletActivity; a mismatch swaps in a new text.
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
import com.applovin.sdk.AppLovinSdk
import com.renlanex.renlanex.AdsManagers.Ads
import com.renlanex.renlanex.AdsManagers.ApplovinAds
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Helper.Tasks.Text
import com.renlanex.renlanex.Interfaces.OnGetTextTyping
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.renlanex.renlanex.Managers.Api.GET.GetData
import com.renlanex.renlanex.R
import com.renlanex.renlanex.databinding.ActivityTypingBinding

import org.json.JSONObject

class TypingActivity : AppCompatActivity(), MaxAdListener {

    lateinit var binding: ActivityTypingBinding

    lateinit var colors: Colors

    private lateinit var interstitialAd: MaxInterstitialAd

    lateinit var loading: Loading
    lateinit var text : Text
    lateinit var applovinAds: ApplovinAds
    /**
     * Holds the latest fetched text that the input is compared with. It stays empty until the
     * first fetch returns, and that empty value can never be matched because empty input is
     * rejected first.
     */
    var textTyping:String = ""

    lateinit var ads:Ads

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTypingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        colors = Colors(this)
        colors.Top_Bar_Color()

        loading = Loading(this)

        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.initializeSdk(this) {}

        createInterstitialAd()
        text = Text(this)
        applovinAds = ApplovinAds(this)
        ads = Ads(this)

        // Both the loadText callback and the getTask callbacks clear this spinner, so it goes away
        // as soon as the first of them answers.
        loading.ShowLoading(true)
        loadText()

        // Reset fetches a new text and clears the input; the spinner shown here is cleared when
        // the loadText callback arrives.
        binding.reset.setOnClickListener {
            loadText()
            loading.ShowLoading(true)
            binding.text.setText("")
        }

        GetData(this).getTask(object : OnGetUserData {
            override fun UserData(jsonObject: JSONObject) {
                // showTask supplies the displayed count for TextTyping, while userTasks holds the
                // remaining allowance checked below.
                val o = jsonObject.getJSONObject("showTask")
                binding.dailyTasks.text = o.getString("TextTyping")
                if (jsonObject.getJSONObject("userTasks").getInt("TextTyping") == 0) {
                    binding.button.isEnabled = false
                    binding.buttonText.text = "Today Limit is Over Try Tomorrow!"
                }
                loading.ShowLoading(false)
            }

            override fun TokenError(error: String) {
                loading.ShowLoading(false)
                Toast.makeText(this@TypingActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }

            override fun DataError(jsonObject: JSONObject) {
                loading.ShowLoading(false)
                Toast.makeText(this@TypingActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }
        })
        binding.button.setOnClickListener {
            // Three outcomes: empty input only warns; an exact, case-sensitive match plays the ad,
            // and onAdHidden then does the navigation; any other text counts as a miss and loads a
            // fresh text to type.
            if (binding.text.text.toString().length == 0) {
                Toast.makeText(this, "Enter Text", Toast.LENGTH_SHORT).show()
            } else if (binding.text.text.toString() == textTyping) {
                if (interstitialAd.isReady){
                    interstitialAd.showAd()
                }
                else{
                    Toast.makeText(
                        this,
                        "Ad is not Ready!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                loadText()
                binding.text.setText("")
            }
        }
        binding.back.setOnClickListener {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        }

    }

    /**
     * Back always goes to MainActivity and finishes this screen in place of the default back
     * handling.
     */
    override fun onBackPressed() {
        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()
    }

    fun loadText() {
        // The placeholder stays until the callback replaces it and updates textTyping.
        binding.QText.setText("Loading...")
        text.textTyping(object : OnGetTextTyping {
            override fun text(t: String) {
                textTyping = t
                loading.ShowLoading(false)
                binding.QText.setText(t)
            }
        })
    }
    private fun createInterstitialAd() {
        // This activity is the listener, so onAdHidden below drives the step after the ad.
        interstitialAd = MaxInterstitialAd(getString(R.string.INTER), this)
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }
    /**
     * Sends the given type to AddToWalletActivity and finishes this screen.
     */
    fun nextPage(type: String) {
        val intent = Intent()
        intent.setClass(applicationContext, AddToWalletActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
        finish()
    }

    override fun onAdLoaded(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    /**
     * Runs when the interstitial closes: clears the input, moves to the wallet screen with
     * "TTTYPE", then starts loading the next ad.
     */
    override fun onAdHidden(ad: MaxAd) {
        binding.text.setText("")
        nextPage("TTTYPE")
        interstitialAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }

}
