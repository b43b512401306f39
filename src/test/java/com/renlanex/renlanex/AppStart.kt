/*
 * Launches LoadingActivity, then keeps building whatever activity the previous one started, and
 * prints the class and visible text of the screen that starts nothing further.
 */
package com.renlanex.renlanex

import android.app.Activity
import com.renlanex.renlanex.ui.Activitys.LoadingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start command, not a test (surefire's default includes leave it out): runs the stand-in
 * backend, launches LoadingActivity, follows each screen it opens until none opens for 5 s, and
 * prints the last screen with its visible text. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart : AppTest() {
    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        while (true) {
            // awaitStarted throws IllegalStateException from idleUntil's check after 5 s with no
            // new intent, and that is the loop's only exit.
            val next = try { awaitStarted(5_000) } catch (e: IllegalStateException) { break }
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            // Earlier activities are not finished; only the newest is kept for printing.
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
        println("Screen: " + activity.javaClass.simpleName)
        visibleText(activity.window.decorView).forEach { println("  " + it) }
    }
}
