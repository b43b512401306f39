/*
 * Shows the layout from ActivityVpnBinding as its content view; the screen has no listeners, data
 * loading or other behavior beyond inflating the binding.
 */
package com.renlanex.renlanex.ui.Activitys

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renlanex.renlanex.databinding.ActivityVpnBinding

class VpnActivity : AppCompatActivity() {

    lateinit var binding: ActivityVpnBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVpnBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

}
