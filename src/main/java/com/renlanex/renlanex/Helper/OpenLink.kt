/*
 * Opens a URL in a Custom Tab from any kind of Context.
 */
package com.renlanex.renlanex.Helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class OpenLink(var context: Context) {
    fun openChromeCustomTabUrl(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // An activity started from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // or the start throws.
        if (context !is Activity) {
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
