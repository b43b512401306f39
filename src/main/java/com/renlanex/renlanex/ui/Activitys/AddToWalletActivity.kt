/*
 * Shows the coins won for a task type and credits them to the server when the user taps the
 * button. The amount comes from shared preferences under the type key. DRTYPE and WETYPE are
 * credited at once, while every other type must show an interstitial first, with the credit call
 * made in onAdHidden after the ad closes. buttonClick blocks a second credit while one is running,
 * and every failure path resets it to 0. After a successful credit, backPage returns to the screen
 * for the type; onBackPressed does the same without crediting.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Interfaces.OnUpdateCoins
import com.renlanex.renlanex.Managers.Api.POST.Coins
import com.renlanex.renlanex.R
import com.renlanex.renlanex.databinding.ActivityAddToWalletBinding
import org.json.JSONObject

class AddToWalletActivity : AppCompatActivity(), MaxAdListener {

    lateinit var colors      : Colors
    lateinit var binding     : ActivityAddToWalletBinding
    lateinit var loading     : Loading
    private lateinit var interstitialAd: MaxInterstitialAd
    private var retryAttempt = 0.0
    /**
     * Set to 1 once a credit request or an ad has started. While it is 1, a tap only hides the
     * loader again. The error and ad-display-failure callbacks reset it to 0 so the user can
     * retry.
     */
    private var buttonClick  = 0
    /**
     * Task type key from the intent. It selects both the shared-preferences entry holding the coin
     * amount and the screen to return to.
     */
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddToWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //-------------|| Color ||--------------\\
        colors = Colors(activity = this)
        colors.Color()


        // Selects MAX mediation and starts SDK initialization with an empty callback.
        // createInterstitialAd then starts loading right away, without waiting for initialization
        // to finish.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" )
        AppLovinSdk.initializeSdk( this ) {}
        createInterstitialAd()

        loading            = Loading(this)
        // A missing extra becomes the text "null", which matches none of the type checks. It takes
        // the ad path on tap, and a back press then navigates nowhere.
        type               = intent.getStringExtra("type").toString()
        val sharedPreferences = getSharedPreferences("DATA", Context.MODE_PRIVATE)
        val coin           = sharedPreferences.getString(type, "")
        binding.des.setText("You Won $coin Coins")



        //---------------------------| GET COINS |----------------------------|
        binding.button.setOnClickListener {

            // The loader is shown on every tap and hidden again at once when a request is already
            // running.
            loading.ShowLoading(true)
            if (buttonClick == 1) {
                loading.ShowLoading(false)
            } else {
                // DRTYPE and WETYPE credit directly without an ad; the two branches are identical.
                if (type == "DRTYPE") {
                    Coins(this).update(type, object : OnUpdateCoins {
                        override fun coins(jsonObject: JSONObject) {
                            loading.ShowLoading(false)
                            backPage()
                        }

                        override fun error(error: String) {
                            loading.ShowLoading(false)
                            buttonClick = 0
                            Toast.makeText(this@AddToWalletActivity, error, Toast.LENGTH_SHORT)
                                .show()
                        }
                    })
                } else if (type == "WETYPE") {
                    Coins(this).update(type, object : OnUpdateCoins {
                        override fun coins(jsonObject: JSONObject) {
                            loading.ShowLoading(false)
                            backPage()
                        }

                        override fun error(error: String) {
                            loading.ShowLoading(false)
                            buttonClick = 0
                            Toast.makeText(this@AddToWalletActivity, error, Toast.LENGTH_SHORT)
                                .show()
                        }
                    })
                } else {
                    // Other types must watch the interstitial, and crediting happens in
                    // onAdHidden. When no ad is loaded, the early return skips setting
                    // buttonClick, so a later tap can try again.
                    if (interstitialAd.isReady) interstitialAd.showAd()
                    else{
                        Toast.makeText(this, "Ad is not Ready!", Toast.LENGTH_SHORT).show()
                        loading.ShowLoading(false)
                        return@setOnClickListener
                    }
                }
                // Reached only after a credit request or an ad has started. Success finishes the
                // activity, and an error callback resets this to 0.
                buttonClick = 1
            }
        }
    }



    //-----------------| BACK BUTTON | BACK PAGE |-----------------\\

    //-----------------------| Back |-----------------------\\
    override fun onBackPressed() {

        // Routes back to the screen for the type without crediting. super.onBackPressed is never
        // called, so an unmatched type keeps the user on this screen.
        if (type == "DRTYPE"){
            val intent = Intent()
            intent.setClass(applicationContext, TaskActivity::class.java)
            // TaskActivity gets the type back under the same extra key this screen reads.
            intent.putExtra("type", "DRTYPE")
            startActivity(intent)
            finish()
        }


        if (type == "WETYPE"){
            val intent = Intent()
            intent.setClass(applicationContext, TaskActivity::class.java)
            intent.putExtra("type", "WETYPE")
            startActivity(intent)
            finish()
        }


        //------ MATH ------\
        if (type == "MQTYPE"){
            // Unlike TaskActivity, these task screens are started without a type extra.
            startActivity(Intent(applicationContext, MathActivity::class.java))
            finish()
        }

        //------ CAPTCHA ------\
        if (type == "CTYPE"){
            startActivity(Intent(applicationContext, CaptchaActivity::class.java))
            finish()
        }


        //------ TYPING ------\
        if (type == "TTTYPE"){
            startActivity(Intent(applicationContext, TypingActivity::class.java))
            finish()
        }


        //------ SCRATCH ------\
        if (type == "SCTYPE"){
            startActivity(Intent(applicationContext, ScratchActivity::class.java))
            finish()
        }

    }

    //-----------------------| Back Page |-----------------------\\
    fun backPage() {

        // Runs only from successful credit callbacks, and routes exactly as onBackPressed does
        // after a success toast.
        Toast.makeText(this, "Coin Update Successful", Toast.LENGTH_SHORT).show()

        if (type == "DRTYPE"){
            val intent = Intent()
            intent.setClass(applicationContext, TaskActivity::class.java)
            intent.putExtra("type", "DRTYPE")
            startActivity(intent)
            finish()
        }


        if (type == "WETYPE"){
            val intent = Intent()
            intent.setClass(applicationContext, TaskActivity::class.java)
            intent.putExtra("type", "WETYPE")
            startActivity(intent)
            finish()
        }


        //------ MATH ------\
        if (type == "MQTYPE"){
            startActivity(Intent(applicationContext, MathActivity::class.java))
            finish()
        }

        //------ CAPTCHA ------\
        if (type == "CTYPE"){
            startActivity(Intent(applicationContext, CaptchaActivity::class.java))
            finish()
        }


        //------ TYPING ------\
        if (type == "TTTYPE"){
            startActivity(Intent(applicationContext, TypingActivity::class.java))
            finish()
        }


        //------ SCRATCH ------\
        if (type == "SCTYPE"){
            startActivity(Intent(applicationContext, ScratchActivity::class.java))
            finish()
        }

    }




    //---------------------------| INTERSTITIAL AD |---------------------------
    //================| Create InterstitialAd |================\
    private fun createInterstitialAd() {
        // The ad unit id comes from the INTER string resource. With this activity as the listener,
        // every ad callback below lands here.
        interstitialAd = MaxInterstitialAd(getString(R.string.INTER), this)
        interstitialAd.setListener(this)
        // Loading is asynchronous, so isReady stays false until the load finishes.
        interstitialAd.loadAd()
    }

    override fun onAdHidden(ad: MaxAd) {
        // Crediting waits until the user closes the ad. It uses the same success and error
        // handling as the direct DRTYPE and WETYPE branches.
        Coins(this).update(type, object : OnUpdateCoins {
            override fun coins(jsonObject: JSONObject) {
                loading.ShowLoading(false)
                backPage()
            }

            override fun error(error: String) {
                loading.ShowLoading(false)
                buttonClick = 0
                Toast.makeText(this@AddToWalletActivity, error, Toast.LENGTH_SHORT)
                    .show()
            }
        })
        // Starts loading the next ad, so one can be ready if the user taps again after an error.
        interstitialAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd?) {}

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Retries the load immediately after each failure, with no delay between attempts.
        interstitialAd.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        // Hides the loader shown by the tap and resets buttonClick so another tap can retry. It
        // also reloads the ad.
        Toast.makeText(this, "Ad is not Ready!", Toast.LENGTH_SHORT).show()
        loading.ShowLoading(false)
        buttonClick = 0
        interstitialAd.loadAd()
    }

    override fun onAdDisplayed(ad: MaxAd?) {}

    override fun onAdLoaded(ad: MaxAd?) {}
}
