/*
 * Shows the privacy page in a WebView, taking its URL from the Firebase Remote Config key
 * "privacy". A loading overlay covers the screen until the page finishes. Back steps through the
 * WebView history first and leaves for MainActivity only when there is none.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.databinding.ActivityPrivacyBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class PrivacyActivity : AppCompatActivity() {
    lateinit var binding: ActivityPrivacyBinding
    lateinit var loading: Loading
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loading= Loading(this)
        loading.ShowLoading(true)
        Colors(this).Privacy_Color()

        val firebaseRemoteConfig=FirebaseRemoteConfig.getInstance()
        // The completion listener runs whether the fetch succeeded or failed, so the URL is
        // whatever "privacy" value is active at that moment.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener{
            binding.web.webViewClient= WebViewClient()
            binding.web.loadUrl(firebaseRemoteConfig.getString("privacy"))
            binding.web.settings.javaScriptEnabled=true
            binding.web.settings.setSupportZoom(false)
            binding.web.settings.builtInZoomControls=true
            binding.web.settings.displayZoomControls=true
            // This client replaces the plain one set above. It is installed in the same
            // main-thread callback as loadUrl, before the page can finish, so onPageFinished still
            // reaches it and hides the overlay.
            binding.web.webViewClient=object :WebViewClient(){
                override fun onPageFinished(view: WebView, weburl: String) {
                    loading.ShowLoading(false)
                }
            }
        }
        binding.back.setOnClickListener {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        }
    }
    override fun onBackPressed() {
        // Back moves through pages visited inside the WebView before leaving the screen.
        if (binding.web.canGoBack()){
            binding.web.goBack()
        }
        else{
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        }

    }
}
