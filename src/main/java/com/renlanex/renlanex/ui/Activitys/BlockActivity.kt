/*
 * Shows a blocking screen whose button opens a contact link from Firebase Remote Config. The
 * loader stays up until fetchAndActivate completes. Only then is the "contact" value read and the
 * click handler attached, so earlier taps do nothing. The handler is attached even when the fetch
 * fails, and getString then returns the last activated or default value.
 */
package com.renlanex.renlanex.ui.Activitys

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Helper.OpenLink
import com.renlanex.renlanex.databinding.ActivityBlockBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class BlockActivity : AppCompatActivity() {

    lateinit var binding      : ActivityBlockBinding
    lateinit var loading      : Loading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loading = Loading(this)
        loading.ShowLoading(true)
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                loading.ShowLoading(false)
                val url = mFirebaseRemoteConfig.getString("contact")
                binding.button.setOnClickListener {
                    OpenLink(this).openChromeCustomTabUrl(url)
                }
            }
    }
}
