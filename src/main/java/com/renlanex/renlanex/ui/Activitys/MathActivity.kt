/*
 * Runs a single-answer math quiz: getMaths fills the two question views from Math and keeps the
 * expected answer in Sum, while GetData loads the user's task counts to show the daily figure and
 * lock the button once none remain. A correct answer only shows an interstitial ad, and the reward
 * step runs from onAdHidden, which opens AddToWalletActivity with type "MQTYPE", resets the
 * question and loads the next ad. A wrong answer clears the input and fetches a new question, and
 * both back paths return to MainActivity.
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
import com.applovin.sdk.AppLovinSdkConfiguration
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Helper.Tasks.Math
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.renlanex.renlanex.Managers.Api.GET.GetData
import com.renlanex.renlanex.R
import com.renlanex.renlanex.databinding.ActivityMathBinding

import org.json.JSONObject

class MathActivity : AppCompatActivity(),MaxAdListener {
    lateinit var binding: ActivityMathBinding
    lateinit var colors: Colors
    private lateinit var interstitialAd: MaxInterstitialAd
    lateinit var loading: Loading
    /**
     * Expected answer from the latest getMaths callback. It is compared as text, so "7" matches
     * only "7", not "07" or " 7", and it stays empty until the first callback brings a non-null
     * sum.
     */
    var Sum:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityMathBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppLovinSdk.getInstance( this ).mediationProvider = "max"
        AppLovinSdk.initializeSdk( this ) { configuration: AppLovinSdkConfiguration? -> }
        // Assigns interstitialAd before the button listener can read it; reading the lateinit
        // field earlier would throw.
        createInterstitialAd()
        loading= Loading(this)
        // The spinner stays up until one of the three GetData callbacks below hides it.
        loading.ShowLoading(true)
        binding.back.setOnClickListener {
            startActivity(Intent(applicationContext,MainActivity::class.java))
            finish()
        }
        getMaths()
        GetData(this).getTask(object :OnGetUserData{
            override fun UserData(jsonObject: JSONObject) {
                val showTask=jsonObject.getJSONObject("showTask")
                binding.dailyTasks.text=showTask.getString("MathQuiz")
                // A remaining MathQuiz count of 0 disables the button for the day.
                if (jsonObject.getJSONObject("userTasks").getInt("MathQuiz")==0){
                    binding.button.isEnabled=false
                    binding.buttonText.text="Today Limit is Over Try Tomorrow!"
                }
                loading.ShowLoading(false)

            }
            override fun DataError(jsonObject: JSONObject) {
                loading.ShowLoading(false)
                Toast.makeText(this@MathActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }

            override fun TokenError(error: String) {
                loading.ShowLoading(false)
                Toast.makeText(this@MathActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }


        })
        // The click has three outcomes: empty input only prompts; an exact match with Sum shows
        // the ad if one is loaded; anything else clears the field and draws a new question.
        binding.button.setOnClickListener {
            if (binding.sums.text.toString().isEmpty()){
                Toast.makeText(this, "Enter Your Answer", Toast.LENGTH_SHORT).show()
            }
            else if (binding.sums.text.toString().equals(Sum)){
                // When no ad is ready, the typed answer is kept and nothing is rewarded; the user
                // can tap again later.
                if (interstitialAd.isReady){
                    interstitialAd.showAd()

                }
                else{
                    Toast.makeText(this, "Ad is not Ready!", Toast.LENGTH_SHORT).show()
                }

            }
            else{
                binding.sums.setText("")
                getMaths()
            }
        }
        colors= Colors(this)
        colors.Top_Bar_Color()
    }

    private fun createInterstitialAd() {
        // The ad unit id comes from a string resource, and this activity is the listener, so the
        // ad callbacks below drive the reward flow.
        interstitialAd = MaxInterstitialAd(getString(R.string.INTER), this)
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    override fun onBackPressed() {
        startActivity(Intent(applicationContext,MainActivity::class.java))
        finish()
    }

    /**
     * Sum is replaced only when the callback's sum is non-null; a null keeps the previous answer
     * while the question texts still change.
     */
    fun getMaths(){
        Math().getmath(object :Math.OnGetMath{
            override fun get(sum: String?, q1: String?, q2: String?) {
                binding.q1.text=q1
                binding.q2.text=q2
                if (sum!=null)
                    Sum=sum

            }

        })
    }

    /**
     * Passes the type as the "type" extra and finishes this screen.
     */
    fun nextPage(type:String) {
        val intent = Intent()
        intent.setClass(applicationContext, AddToWalletActivity::class.java)
        intent.putExtra("type",type)
        startActivity(intent)
        finish()
    }

    override fun onAdLoaded(ad: MaxAd) {

    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    /**
     * nextPage calls finish(), but the following lines still run on this instance before it is
     * destroyed.
     */
    override fun onAdHidden(ad: MaxAd) {
        nextPage("MQTYPE")
        binding.sums.setText("")
        getMaths()
        interstitialAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    /**
     * A failed load is ignored here, so the button's isReady check decides what the user sees.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }
}
