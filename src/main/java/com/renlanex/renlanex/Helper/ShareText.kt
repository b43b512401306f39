/*
 * Sends plain text through a send intent, either straight to one app chosen by package name or
 * through the system chooser; every path builds its intent with textIntent.
 */
package com.renlanex.renlanex.Helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

class ShareText(var context: Context) {
    fun Whatsapp(text: String) = sendTo("com.whatsapp", "WhatsApp", text)

    fun ShareFacebook(text: String) = sendTo("com.facebook.katana", "Facebook", text)

    fun telegram(text: String) = sendTo("org.telegram.messenger", "Telegram", text)

    fun share(text: String) {
        context.startActivity(Intent.createChooser(textIntent(text), "Share via"))
    }

    /**
     * setPackage limits the intent to that one app. If the app is not installed, startActivity
     * throws ActivityNotFoundException, and the catch turns it into a toast naming appName.
     */
    private fun sendTo(packageName: String, appName: String, text: String) {
        try {
            context.startActivity(textIntent(text).setPackage(packageName))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "$appName is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun textIntent(text: String) =
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
}
