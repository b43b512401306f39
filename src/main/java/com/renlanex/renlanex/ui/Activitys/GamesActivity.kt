/*
 * Shows a games hub screen that routes the user to game content. A loading indicator covers the
 * screen while remote config values are fetched and activated, and a native ad slot stays hidden
 * until an ad arrives. Two tiles open URLs read from remote config in a custom tab, but their
 * click listeners are only attached inside the fetch completion callback, so tapping them does
 * nothing before that callback runs. The other two tiles start GamesListActivity with a "page"
 * extra of "G" or "A" and close this screen, and back returns to MainActivity.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.renlanex.renlanex.AdsManagers.ApplovinAds
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Helper.OpenLink
import com.renlanex.renlanex.databinding.ActivityGamesBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class GamesActivity : AppCompatActivity() {
    lateinit var binding:ActivityGamesBinding
    lateinit var colors:Colors
    lateinit var loading: Loading
    lateinit var applovinAds:ApplovinAds
    /**
     * mgl and gamezop start as empty strings and are only filled in the remote config completion
     * callback below.
     */
    var mgl = ""
    var gamezop = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loading = Loading(this)
        loading.ShowLoading(true)

        colors = Colors(this)
        colors.Top_Bar_Color()

        // The container starts hidden so an empty ad slot takes no space; only a successful load
        // makes it visible, and a failed load leaves it gone.
        binding.applovinad.visibility = View.GONE
        applovinAds = ApplovinAds(this)
        applovinAds.createNativeAd(binding.applovinad,object : ApplovinAds.AppLovinNativeCallBack{
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                binding.applovinad.visibility = View.VISIBLE
            }

            override fun onNativeAdClicked(ad: MaxAd?) {

            }

            override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
            }

        })

        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The completion listener runs whether or not the fetch succeeded, so the loading
        // indicator is dismissed and the tile listeners are attached either way, using whatever
        // values the config then holds.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            mgl = mFirebaseRemoteConfig.getString("mgl")
            gamezop = mFirebaseRemoteConfig.getString("gamezop")
            loading.ShowLoading(false)

            binding.game0.setOnClickListener{
                OpenLink(this@GamesActivity).openChromeCustomTabUrl(mFirebaseRemoteConfig.getString("quizzop"))
            }
            binding.game2.setOnClickListener{
                OpenLink(this@GamesActivity).openChromeCustomTabUrl(mFirebaseRemoteConfig.getString("atmegames"))
            }
        }

        binding.game.setOnClickListener{
            val intent = Intent()
            intent.setClass(this@GamesActivity.applicationContext, GamesListActivity::class.java)
            // GamesListActivity loads its first catalogue for "G", and its second for the "A" sent
            // by game1 below.
            intent.putExtra("page","G")
            startActivity(intent)
            finish()
        }

        binding.game1.setOnClickListener{
            val intent = Intent()
            intent.setClass(this@GamesActivity.applicationContext, GamesListActivity::class.java)
            intent.putExtra("page","A")
            startActivity(intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // MainActivity is started explicitly rather than relying on the back stack, and this
        // screen is then finished.
        startActivity(Intent(this@GamesActivity.applicationContext, MainActivity::class.java))
        finish()
    }
}
