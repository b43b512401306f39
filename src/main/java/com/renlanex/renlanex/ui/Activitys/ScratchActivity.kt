/*
 * Scratch card screen. onCreate sets up AppLovin MAX, starts loading an interstitial, shows the
 * coin text stored under "SCTYPE" in the "DATA" preferences, and asks GetData for the remaining
 * scratch count. When the card is revealed, a count of zero shows the limit message; otherwise the
 * animation plays and the ad is shown 3 seconds later if it is ready. The only way on to
 * AddToWalletActivity is through onAdHidden, so it needs an ad that was shown and then closed.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.anupkumarpanwar.scratchview.ScratchView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.renlanex.renlanex.AdsManagers.ApplovinAds
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.renlanex.renlanex.Managers.Api.GET.GetData
import com.renlanex.renlanex.R
import com.renlanex.renlanex.databinding.ActivityScratchBinding
import org.json.JSONException
import org.json.JSONObject

class ScratchActivity : AppCompatActivity() , MaxAdListener {
    lateinit var binding: ActivityScratchBinding
    lateinit var colors: Colors
    /**
     * Starts at 0 and changes only in the GetData callback, so a reveal before that reply arrives
     * takes the limit branch.
     */
    var scratchCardsLeft = 0
    private lateinit var interstitialAd: MaxInterstitialAd
    lateinit var loading: Loading

    lateinit var applovinAds: ApplovinAds
    var scratchCardCoins = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScratchBinding.inflate(layoutInflater)
        setContentView(binding.root)


        colors = Colors(this@ScratchActivity)
        colors.Top_Bar_Color()

        // The mediation provider is set before initializeSdk, and the ad load starts right after
        // without waiting for the init callback.
        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.initializeSdk(this) {}
        createInterstitialAd()
        loading = Loading(this)




        val preferences = getSharedPreferences("DATA", Context.MODE_PRIVATE)
        val scratchCard = preferences.getString("SCTYPE", "");
        // The stored string is used as it is: "10" gives "10 Coins" and "You Win 10".
        binding.coin1.text = "$scratchCard Coins"
        binding.coins2.text = "You Win $scratchCard"

        GetData(this@ScratchActivity).getTask(object : OnGetUserData{
            @Throws(JSONException::class)
            override fun UserData(jsonObject: JSONObject) {
                Log.d("myapp", jsonObject.toString())
                val userTasks = jsonObject.getJSONObject("userTasks")

                // Reads userTasks.ScratchCard; getJSONObject and getInt throw JSONException if
                // either key is missing, as the @Throws annotation states.
                scratchCardsLeft = userTasks.getInt("ScratchCard")
                binding.dailyTasks.setText(scratchCardsLeft.toString())
                Log.d("myapp", "ttt$scratchCardsLeft")

        }

            override fun DataError(jsonObject: JSONObject) {
                Toast.makeText(this@ScratchActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }

            override fun TokenError(error: String) {
                Toast.makeText(this@ScratchActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }

        })


        binding.scratchView.setRevealListener( object:ScratchView.IRevealListener{
            override fun onRevealed(scratchView: ScratchView) {
                // Only an exact 0 counts as the limit; the card still plays its animation, and
                // coin1 is hidden so the prize line disappears.
                if (scratchCardsLeft == 0 ){
                    binding.coins2.setText("Today Limit is Over Try Tomorrow!")
                    binding.animationView.playAnimation()
                    binding.coin1.visibility = View.GONE
                }else{
                    binding.animationView.playAnimation()
                    Handler(Looper.getMainLooper()).postDelayed({

                    }, 1000)

                    val handler = Handler(Looper.getMainLooper())

                    // The ad is shown 3000 ms after the reveal; if it has not loaded, the user
                    // sees only a toast and the screen does not move on.
                    handler.postDelayed({
                        if (interstitialAd.isReady) {
                            interstitialAd.showAd();
                        } else {
                            Toast.makeText(this@ScratchActivity, "Ad is not Ready!", Toast.LENGTH_SHORT).show()
                        }
                    }, 3000)

                }
            }

            override fun onRevealPercentChangedListener(scratchView: ScratchView, percent: Float) {
            }


        })


        binding.back.setOnClickListener(){
            startActivity(Intent(applicationContext,MainActivity::class.java))
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(Intent(applicationContext,MainActivity::class.java))
        finish()
    }

    /**
     * The given type is passed to AddToWalletActivity as the "type" extra, and this screen
     * finishes.
     */
    fun nextPage(type: String){
        val intent = Intent()
        intent.setClass(applicationContext, AddToWalletActivity::class.java)
        intent.putExtra("type",type)
        startActivity(intent)
        finish()
    }

    private fun createInterstitialAd() {
        // The ad unit ID comes from the INTER string resource, and this activity is the listener,
        // so the MaxAdListener methods below receive its events.
        interstitialAd = MaxInterstitialAd(getString(R.string.INTER), this)
        interstitialAd.setListener(this)

        // Load the first ad
        interstitialAd.loadAd()
    }
    override fun onAdLoaded(ad: MaxAd?) {
    }

    override fun onAdDisplayed(ad: MaxAd?) {
    }

    /**
     * Runs when the user closes the ad: it opens AddToWalletActivity with type "SCTYPE", then
     * requests the next ad.
     */
    override fun onAdHidden(ad: MaxAd?) {
        nextPage("SCTYPE")
        interstitialAd.loadAd()

    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    /**
     * Load failures are not handled, so the ad stays not ready and a later reveal shows the "Ad is
     * not Ready!" toast.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
    }


}
