/*
 * Shows one of two reward screens, chosen by the "type" extra, and puts a rewarded ad behind a
 * server check. onCreate sets the texts and image for "DRTYPE" or "WETYPE", starts loading an ad,
 * and wires the button to GetData.getTask. When the matching count in userTasks is nonzero, show()
 * plays the ad. The ad listener callbacks close the loop: onUserRewarded sets a flag, and
 * onAdHidden reloads the ad and, if the flag is set, forwards the same type to AddToWalletActivity
 * and finishes.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.renlanex.renlanex.Managers.Api.GET.GetData
import com.renlanex.renlanex.R
import com.renlanex.renlanex.databinding.ActivityTaskBinding

import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

import org.json.JSONObject

class TaskActivity : AppCompatActivity(), MaxRewardedAdListener {

    lateinit var binding: ActivityTaskBinding

    lateinit var colors: Colors

    lateinit var loading: Loading

    lateinit var intents: Intent
    /**
     * Filled from the launching intent's "type" extra; an absent extra becomes the text "null"
     * through toString(), which matches neither branch below, so the views keep their layout
     * defaults.
     */
    var type: String = ""

    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Counts ad load failures as a Double so it can feed pow and min directly.
     */
    private var retryAttempt = 0.0
    /**
     * Set only by onUserRewarded; onAdHidden reads it to decide whether to go on to the wallet
     * screen.
     */
    private var rewarded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loading = Loading(this)

        colors = Colors(this)
        colors.Top_Bar_Color()


        type = intent.getStringExtra("type").toString()
        // A single Intent that sendData fills in later.
        intents = Intent()

        // The mediation provider is set before initializeSdk, and the ad load below is requested
        // right away without waiting for the init callback.
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.initializeSdk(this) {}

        createRewardedAd()

        binding.back.setOnClickListener {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        }

        if (type == "DRTYPE") {
            binding.t0.text = getString(R.string.daily_bonus)
            binding.t1.text = getString(R.string.daily_bonus)
            binding.t2.text = getString(R.string.get_upto_20_coins)
            binding.buttonText.text = "Claim Now"
            binding.image.setImageDrawable(getDrawable(R.drawable.gold_medal))
        }

        if (type == "WETYPE") {
            binding.t0.text = getString(R.string.watch_earn)
            binding.t1.text = getString(R.string.watch_earn)
            binding.t2.text = getString(R.string.get_upto_100_coins)
            binding.buttonText.text = "Watch Now"
            binding.image.setImageDrawable(getDrawable(R.drawable.video_icon))
        }

        binding.button.setOnClickListener {
            loading.ShowLoading(true)
            // The server's remaining counts decide whether an ad is offered: a zero for this type
            // disables the button for the rest of this screen's life, and any other value calls
            // show().
            GetData(this).getTask(object : OnGetUserData {
                override fun UserData(jsonObject: JSONObject) {
                    val t = jsonObject.getJSONObject("userTasks")
                    if (type == "DRTYPE") {
                        if (t.getInt("DailyReward") == 0) {
                            binding.button.isEnabled = false
                            binding.buttonText.text = "Today Limit is Over Try Tomorrow!"
                        } else {
                            show()
                        }
                    }
                    if (type == "WETYPE") {
                        if (t.getInt("WatchEarn") == 0) {
                            binding.button.isEnabled = false
                            binding.buttonText.text = "Today Limit is Over Try Tomorrow!"
                        } else {
                            show()
                        }
                    }
                    // Runs after either branch, so the spinner is cleared whether or not the limit
                    // was reached.
                    loading.ShowLoading(false)
                }

                override fun TokenError(error: String) {
                    loading.ShowLoading(false)
                    Toast.makeText(this@TaskActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                }

                override fun DataError(jsonObject: JSONObject) {
                    loading.ShowLoading(false)
                    Toast.makeText(this@TaskActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * Passes the current type on to AddToWalletActivity and finishes, so this screen is not left
     * on the back stack.
     */
    fun sendData(data: String) {
        intents.setClass(applicationContext, AddToWalletActivity::class.java)
        intents.putExtra("type", data)
        startActivity(intents)
        finish()
    }

    private fun createRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(getString(R.string.MAXREW), this)
        rewardedAd!!.setListener(this)
        rewardedAd!!.loadAd()
    }

    /**
     * If the ad has not loaded yet, the user only gets a toast and the tap is not queued; loading
     * carries on through the listener callbacks.
     */
    fun show() {
        if (rewardedAd!!.isReady) {
            rewardedAd!!.showAd()
        } else {
            Toast.makeText(this, "Ad is not Ready!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()
    }

    override fun onAdLoaded(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    /**
     * Reloads first so another ad can be ready, then navigates only if onUserRewarded has fired,
     * so closing the ad without a reward grants nothing.
     */
    override fun onAdHidden(ad: MaxAd) {
        rewardedAd!!.loadAd()
        if (rewarded) sendData(type)
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Rewarded ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())
        // The delay is 2^min(6, failures) seconds: the first failure waits 2 s, the third waits 8
        // s, and the sixth and every later one wait 64 s.
        Handler().postDelayed({ rewardedAd!!.loadAd() }, delayMillis)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // A failed display still starts a new load, so a later tap in show() can find a ready ad.
        rewardedAd!!.loadAd()
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        rewarded = true
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {
    }

}
