package com.renlanex.renlanex.Helper

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.renlanex.renlanex.R

class Colors(var activity: Activity) {
    // Splash, sign-in, profile setup and reward screens: brand colour, light icons.
    fun Color() {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.color1)
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = false
    }

    // Home: white bar, dark icons.
    fun Home_Color() {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = true
    }

    // Screens with a coloured top bar: brand colour, light icons.
    fun Top_Bar_Color() {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.color1)
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = false
    }

    // Profile header: brand colour, light icons.
    fun Profile_Color() {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.color1)
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = false
    }

    // Privacy policy web page: white bar, dark icons.
    fun Privacy_Color() {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = true
    }
}
