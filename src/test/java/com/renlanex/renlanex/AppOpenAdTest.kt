/*
 * Checks when MaxAppOpenAd shows. After clearing AppLovinSdk's static instance and running the
 * androidx startup initialisers, it opens LoadingActivity and counts shows across background and
 * foreground cycles, first with the SDK uninitialised, then twice after initializeSdk.
 */
package com.renlanex.renlanex

import androidx.startup.InitializationProvider
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import com.renlanex.renlanex.ui.Activitys.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Job 23: the app-open ad started with the app shows each time the app returns to the foreground. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest : AppTest() {
    /** The app goes to the background (ProcessLifecycleOwner's ON_STOP comes 700 ms later), returns, and 4 s pass. */
    private fun backAndForth(screen: ActivityController<*>) {
        screen.pause().stop()
        advance(700)
        // restart and resume bring the same activity back, and the 4 s advance then runs
        // everything the return posts within that window.
        screen.restart().resume()
        advance(4000)
    }

    @Test
    fun appOpenAdShowsOnReturnToForegroundOnceTheSdkIsInitialised() {
        // The SDK stand-in lives for the process: begin this test with it not initialised.
        AppLovinSdk::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.renlanex.renlanex.androidx-startup")
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup()
        val shown = MaxAppOpenAd.getShownCount()
        backAndForth(loading)
        // No show happens while the SDK is uninitialised, even though the app returned to the
        // foreground.
        assertEquals(shown, MaxAppOpenAd.getShownCount())

        AppLovinSdk.initializeSdk(loading.get()) {}
        backAndForth(loading)
        assertTrue(MaxAppOpenAd.getShownCount() > shown)
        // The third cycle must raise the count again, so the ad shows on each return, not only the
        // first after initialisation.
        val again = MaxAppOpenAd.getShownCount()
        backAndForth(loading)
        assertTrue(MaxAppOpenAd.getShownCount() > again)
    }
}
