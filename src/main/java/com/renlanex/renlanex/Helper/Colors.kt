/*
 * Every public method delegates to statusBar with a colour resource and an icon flag, so the bar
 * colour and the icon shade always change together on the held activity.
 */
package com.renlanex.renlanex.Helper

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.renlanex.renlanex.R

class Colors(var activity: Activity) {
    // Splash, sign-in, profile setup and reward screens: brand colour, light icons.
    fun Color() = statusBar(R.color.color1, lightBar = false)

    // Home: white bar, dark icons.
    fun Home_Color() = statusBar(R.color.white, lightBar = true)

    // Screens with a coloured top bar: brand colour, light icons.
    fun Top_Bar_Color() = statusBar(R.color.color1, lightBar = false)

    // Profile header: brand colour, light icons.
    fun Profile_Color() = statusBar(R.color.color1, lightBar = false)

    // Privacy policy web page: white bar, dark icons.
    fun Privacy_Color() = statusBar(R.color.white, lightBar = true)

    /**
     * color is a colour resource id that ContextCompat resolves; a raw ARGB value passed here is
     * not a valid id, so the lookup fails.
     */
    private fun statusBar(color: Int, lightBar: Boolean) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
        // true asks for dark icons, which suit a light bar; false gives light icons.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = lightBar
    }
}
