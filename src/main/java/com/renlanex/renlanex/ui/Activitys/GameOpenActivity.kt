/*
 * Opens a game URL in a Custom Tab and, after a 100-step progress timer, lets the user claim a
 * reward. onCreate reads the "url" and "page" extras, loads ads and fetches the game coin amount.
 * After 4 s it opens the tab automatically, and 2 s later it swaps the loading view for the timer
 * view. launchCustomTabs starts the countdown 1.5 s after opening the tab, and returning from the
 * tab cancels it. When progress reaches 100, the reward view appears; the reward button posts
 * "GTYPE" once, then onBack picks the screen to return to from page.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.renlanex.renlanex.AdsManagers.ApplovinAds
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.renlanex.renlanex.Interfaces.OnUpdateCoins
import com.renlanex.renlanex.Managers.Api.GET.GetData
import com.renlanex.renlanex.Managers.Api.POST.Coins
import com.renlanex.renlanex.databinding.ActivityGameOpenBinding

import org.json.JSONObject

class GameOpenActivity : AppCompatActivity() {

    /**
     * Lets onActivityResult recognise the return from the Custom Tab.
     */
    private val CHROME_CUSTOM_TAB_REQUEST_CODE = 100
    lateinit var binding: ActivityGameOpenBinding
    lateinit var loading: Loading
    /**
     * "H" routes back to GamesActivity. Any other value routes to GamesListActivity and is passed
     * along.
     */
    var page = ""
    var gameUrl = ""
    /**
     * Set inside the delayed launch. It is read only once in onCreate, where it is still false.
     */
    var loadingCheck = false
    lateinit var countDownTimer: CountDownTimer
    /**
     * Counts from 0 to 100, one step per tick. It is never reset, so a restarted timer continues
     * from the step where it stopped.
     */
    private var CurrentProgress = 0
    lateinit var applovinAds: ApplovinAds
    /**
     * Becomes 1 before the first update request, so later taps only flash the overlay and send
     * nothing.
     */
    var buttonClick = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameOpenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loading = Loading(this)
        // When an extra is absent, getStringExtra gives null and toString turns it into the text
        // "null", so these fields are never null.
        gameUrl = intent.getStringExtra("url").toString()
        page = intent.getStringExtra("page").toString()
        applovinAds = ApplovinAds(this)
        applovinAds.createNativeAd(binding.applovin,object : ApplovinAds.AppLovinNativeCallBack {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {

            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {

            }

            override fun onNativeAdClicked(ad: MaxAd) {

            }
        })
        applovinAds.LoadInterstitials(object : ApplovinAds.InterstitialsCallBack {
            override fun onAdLoaded(maxAd: MaxAd) {
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                TODO("Not yet implemented")
            }

            override fun onAdCompleted(maxAd: MaxAd) {
                TODO("Not yet implemented")
            }

            override fun onAdClicked(maxAd: MaxAd) {
                TODO("Not yet implemented")
            }

            override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
            }
        })
        // At start only the loading view is visible; the timer and reward views stay hidden until
        // the delayed steps run.
        binding.loading.visibility = View.VISIBLE
        binding.timer.visibility = View.GONE
        binding.wincoins.visibility = View.GONE
        loading.ShowLoading(true)
        // Shows the "Game" field of the "task_coins" data as the reward amount.
        GetData(this).Data("task_coins",object : OnGetUserData{
            override fun UserData(jsonObject: JSONObject) {
                val gameCoins = jsonObject.getString("Game")
                loading.ShowLoading(false)
                binding.coins.text = gameCoins

            }

            override fun DataError(jsonObject: JSONObject) {
                loading.ShowLoading(false)
                Toast.makeText(this@GameOpenActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }

            override fun TokenError(error: String) {
                loading.ShowLoading(false)
            }
        })
        binding.button.setOnClickListener {
            launchCustomTabs(gameUrl)
        }
        binding.reward.setOnClickListener {
            loading.ShowLoading(true)
            // A repeated tap shows the overlay and hides it again at once.
            if (buttonClick==1){
                loading.ShowLoading(false)
            }else {
                buttonClick = 1
                // Success and error both leave through onBack, so buttonClick never needs
                // resetting on this instance.
                Coins(this).update("GTYPE", object : OnUpdateCoins {
                    override fun coins(jsonObject: JSONObject) {
                        loading.ShowLoading(false)
                        onBack()
                    }

                    override fun error(error: String) {
                        loading.ShowLoading(false)
                        onBack()
                        Toast.makeText(this@GameOpenActivity, error, Toast.LENGTH_SHORT).show()
                    }

                })
            }
        }
        binding.button2Exit.setOnClickListener {
            onBack()
        }
        binding.button2.setOnClickListener {
            onBack()
        }
        binding.back.setOnClickListener {
            onBack()
        }

        if (!loadingCheck) {
            // Fires 4000 ms after onCreate and is skipped if the screen is already finishing. The
            // inner post runs 2000 ms later, about 6 s in, and switches to the timer view.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isFinishing) return@postDelayed
                loadingCheck = true
                launchCustomTabs(gameUrl)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.loading.visibility = View.GONE
                    binding.timer.visibility = View.VISIBLE
                    binding.wincoins.visibility = View.GONE
                },2000)
            }, 4000)
        }

        // Fills the progress bar one step per second; at 100 the reward view is shown
        countDownTimer = object : CountDownTimer(101000, 1000) {
            // The timer lasts 101000 ms with 1000 ms ticks. The first tick fires at start and sets
            // progress to 1, the tick about 99 s in sets it to 100, and the next tick cancels the
            // timer and shows the reward, roughly 100 s after an uninterrupted start.
            override fun onTick(millisUntilFinished: Long) {
                if (CurrentProgress == 100) {
                    countDownTimer.cancel()
                    binding.loading.visibility = View.GONE
                    binding.timer.visibility = View.GONE
                    binding.wincoins.visibility = View.VISIBLE
                } else {
                    CurrentProgress++
                    binding.progressBar.progress = CurrentProgress
                    binding.progressBar.max = 100
                }

            }

            override fun onFinish() {}
        }
    }

    /**
     * Opens the URL for a result, so the return lands in onActivityResult. The countdown starts
     * 1500 ms later, while the user is in the tab.
     */
    fun launchCustomTabs(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.data = Uri.parse(url)
        startActivityForResult(customTabsIntent.intent, CHROME_CUSTOM_TAB_REQUEST_CODE)

        Handler(Looper.getMainLooper()).postDelayed({
            countDownTimer.start()
        }, 1500)
    }

    // Handle CustomTabs result
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the tab stops the countdown, leaving progress where it was. Pressing
        // the button again reopens the tab and the countdown continues from CurrentProgress.
        if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE) {
            countDownTimer.cancel()
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        onBack()
    }
    fun onBack() {
        // For "H", GamesActivity opens with no extras. Otherwise GamesListActivity opens with
        // page, which can be the text "null" when the extra was missing.
        if (page == "H") {
            val intent = Intent()
            intent.setClass(applicationContext, GamesActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent()
            intent.setClass(applicationContext, GamesListActivity::class.java)
            intent.putExtra("page", page)
            startActivity(intent)
            finish()
        }
    }
}
