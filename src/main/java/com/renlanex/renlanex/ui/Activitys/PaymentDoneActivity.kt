/*
 * Shows the payment-finished screen with a native ad loaded by ApplovinAds into the
 * ApplvoinNativAd container. The ad callbacks do nothing, so a load failure just leaves the
 * container unfilled. Pressing back opens MainActivity and finishes this screen.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.renlanex.renlanex.AdsManagers.ApplovinAds
import com.renlanex.renlanex.databinding.ActivityPaymentDoneBinding

class PaymentDoneActivity : AppCompatActivity() {
    lateinit var binding: ActivityPaymentDoneBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= ActivityPaymentDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplovinAds(this).createNativeAd(
            binding.ApplvoinNativAd,
            object : ApplovinAds.AppLovinNativeCallBack {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView, ad: MaxAd) {

                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                }

                override fun onNativeAdClicked(ad: MaxAd) {
                }


            })
    }

    override fun onBackPressed() {
        startActivity(Intent(applicationContext,MainActivity::class.java))
        finish()
    }
}
