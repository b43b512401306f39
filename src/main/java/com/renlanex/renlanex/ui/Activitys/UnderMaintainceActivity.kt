/*
 * Shows a maintenance notice: onCreate inflates the layout, sets its root as content, then
 * replaces the title's text with the maintenance message.
 */
package com.renlanex.renlanex.ui.Activitys

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renlanex.renlanex.databinding.ActivityUnderMaintainceBinding

class UnderMaintainceActivity : AppCompatActivity() {

    lateinit var binding: ActivityUnderMaintainceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnderMaintainceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = "App is under maintenance. Please try again later."
    }

}
