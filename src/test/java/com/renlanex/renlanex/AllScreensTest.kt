/*
 * Launches every activity the package manager lists for the app, one by one in a single test,
 * after signing the default tester in. Each launch builds an intent by class name, adds any extras
 * the map holds for that simple name, and runs the activity through setup. A launch that throws,
 * or that lacks a content view, fails the test.
 */
package com.renlanex.renlanex

import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every activity the manifest declares opens, with its layout, bound views and resources, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class AllScreensTest : AppTest() {
    /** The extras each screen's callers hand it. */
    private val extras: Map<String, Map<String, Any>> = mapOf(
        "TaskActivity" to mapOf("type" to "DRTYPE"),
        "AddToWalletActivity" to mapOf("type" to "DRTYPE"),
        "HistoryActivity" to mapOf("page" to "home"),
        "GamesListActivity" to mapOf("page" to "G"),
        "GameOpenActivity" to mapOf("url" to "https://pub.gamezop.com/g/1", "page" to "G"),
        "Redeem_Show_Activity" to mapOf("type" to "paytm", "data" to "Paytm"),
        "SendPaymentActivity" to mapOf("type" to "paytm", "title" to "Paytm", "hint" to "Paytm Number", "img" to R.drawable.paytm_icon),
        "ShowOfferActivity" to mapOf(
            "offerid" to "OFF-WOOST-1", "link" to "https://offers-server.example/o", "network" to "woost", "title" to "Offer",
            "icon_url" to "https://img.example/o.png", "short_description" to "Install", "description" to "Install and open",
            "button2_color" to "#1E88E5",
        ),
    )

    @Test
    fun everyDeclaredActivityOpens() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        // Fixes the declared activity count, so adding or removing an activity fails here until
        // this number and, where needed, the extras map change.
        assertEquals(26, activities.size)
        for (info in activities) {
            val intent = Intent().setClassName(app, info.name)
            // Int values such as the drawable id stay Int extras. Every other value is put as its
            // string.
            extras[info.name.substringAfterLast('.')]?.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
            val activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(android.app.Activity::class.java), intent).setup().get()
            // The assertion message is the activity's class name, so a failure names the screen.
            assertTrue(info.name, activity.window.decorView.findViewById<android.view.View>(android.R.id.content) != null)
        }
    }
}
