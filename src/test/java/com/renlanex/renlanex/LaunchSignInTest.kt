/*
 * Covers the app's launch routing, Google sign-in with registration of a new account, and profile
 * setup. launch() opens LoadingActivity and returns the route it chose; signInOnScreen answers the
 * Google account picker with an email, or cancels it; register sets the device id first, so each
 * test controls which device an account is on. Remote config, installed packages, the Android id
 * and the backend are changed per test to reach each route, and the backend records (user fields,
 * referrals and bot messages) are read back to check what was stored.
 */
package com.renlanex.renlanex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.provider.Settings
import com.renlanex.renlanex.Helper.GetApis
import com.renlanex.renlanex.Interfaces.OnCheckDevice
import com.renlanex.renlanex.Interfaces.OnSetProfile
import com.renlanex.renlanex.Managers.Api.POST.SetProfile
import com.renlanex.renlanex.ui.Activitys.LoadingActivity
import com.renlanex.renlanex.ui.Activitys.MainActivity
import com.renlanex.renlanex.ui.Activitys.SetupProfileActivity
import com.renlanex.renlanex.ui.Activitys.UnderMaintainceActivity
import com.renlanex.renlanex.ui.Activitys.mAuthActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 1-3: the launch screen's routes, Google sign-in with registration, and the profile setup. */
@RunWith(RobolectricTestRunner::class)
class LaunchSignInTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** An account this process has never signed in (Firebase keeps known uids across tests). */
    private fun newEmail() = "user${System.nanoTime()}@example.com"

    /** The app's launch: LoadingActivity, and the screen it sends the user to. */
    private fun launch(): Pair<LoadingActivity, Intent> {
        val loading = open(LoadingActivity::class.java).get()
        // awaitStarted waits for the route, which is chosen only after the launch requests return.
        return loading to awaitStarted()
    }

    /** Opens the sign-in screen, taps its button and answers Google's account picker with email (null: backed out). */
    private fun signInOnScreen(email: String?): mAuthActivity {
        val auth = open(mAuthActivity::class.java).get()
        auth.binding.button.performClick()
        val picker = nextStarted()!!
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", picker.action)
        // A cancelled picker returns no data.
        if (email == null) shadowOf(auth).receiveResult(picker, Activity.RESULT_CANCELED, null)
        else shadowOf(auth).receiveResult(picker, Activity.RESULT_OK, googleResult(email))
        return auth
    }

    /** Registers a new account on this device through the sign-in screen; returns the setup screen's intent. */
    private fun register(email: String, device: String = "device-$email"): Intent {
        // By default each email gets its own device id, so registrations in different tests never
        // clash.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        signInOnScreen(email)
        return started(SetupProfileActivity::class.java)
    }

    @Test
    fun launchStoresTaskCoinsThenOpensSignInAfterOneSecond() {
        val loading = open(LoadingActivity::class.java).get()
        val prefs = app.getSharedPreferences("DATA", Context.MODE_PRIVATE)
        // The launch stores each task's coin value as a string and the refer coin values as ints,
        // all in the "DATA" preferences.
        idleUntil { prefs.contains("DRTYPE") }
        assertEquals(
            mapOf("DRTYPE" to "20", "WETYPE" to "15", "MQTYPE" to "5", "TTTYPE" to "5", "CTYPE" to "5", "SCTYPE" to "10",
                "refer_coins0" to 50, "refer_coins1" to 20, "refer_coins2" to 15, "refer_coins3" to 10),
            prefs.all,
        )
        // The API key must not appear among the claim values of the token sent to task-coins.php.
        assertFalse(GetApis(app).getApi("API_KEY") in jwtClaimValues("task-coins.php"))
        // Nothing is started before the one-second delay; after 1000 ms the signed-out user is
        // sent to sign-in and the launch screen finishes.
        assertNull(nextStarted())
        advance(1000)
        assertEquals(mAuthActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(loading.isFinishing)
    }

    @Test
    fun launchGoesHomeForAUserToMaintenanceWhenFlaggedAndClosesForABlockedApp() {
        signIn()
        assertEquals(MainActivity::class.java.name, launch().second.component!!.className)

        // A temporary copy of the stub remote config with the maintenance flag set to true is used
        // in its place for this launch only.
        val config = File.createTempFile("remote-config", ".properties").apply { deleteOnExit() }
        config.writeText(File("stubs/remote-config.properties").readText().replace("UnderMaintaince=false", "UnderMaintaince=true"))
        val old = System.setProperty("remoteconfig.file", config.path)
        try {
            val (loading, next) = launch()
            assertEquals(UnderMaintainceActivity::class.java.name, next.component!!.className)
            assertTrue(loading.isFinishing)
        } finally {
            // Restores the earlier property, or clears it, so the other launches and tests read
            // the stub config.
            if (old == null) System.clearProperty("remoteconfig.file") else System.setProperty("remoteconfig.file", old)
        }

        // With this package installed, the launch screen finishes at once and shows the toast
        // below instead of routing.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "bin.mt.plus" })
        val loading = open(LoadingActivity::class.java).get()
        assertTrue(loading.isFinishing)
        assertEquals("First Uninstall mt manager! Apps To Use Box Reward", lastToast())
    }

    @Test
    fun launchWithTheServerDownSaysSo() {
        backend.close()
        open(LoadingActivity::class.java)
        idleUntil { lastToast() == "Server issue try again!" }
        // With the server down the launch stops at the error and routes nowhere.
        assertNull(nextStarted())
    }

    @Test
    fun newGoogleAccountIsRegisteredReportedAndSentToProfileSetup() {
        val email = newEmail()
        register(email, device = "device-new")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The backend record holds the signed-in email and the device id set by register.
        val user = backend.user(uid)!!
        assertEquals(email, user.getString("email"))
        assertEquals("device-new", user.getString("device"))
        // The new-user message is sent asynchronously, so the test waits for it before checking
        // its text.
        idleUntil { backend.botMessages("users").isNotEmpty() }
        assertEquals(listOf("New user: $email"), backend.botMessages("users"))
    }

    @Test
    fun signInReturningAccountGoesHomeSecondAccountOnDeviceIsRefusedCancelStays() {
        val email = newEmail()
        register(email, device = "device-shared")
        FirebaseAuth.getInstance().signOut()
        // The returning account on its own device goes straight to Home.
        val again = signInOnScreen(email)
        started(MainActivity::class.java)
        assertTrue(again.isFinishing)

        FirebaseAuth.getInstance().signOut()
        val otherEmail = newEmail()
        for (attempt in 1..2) { // the refused account is not kept, so the second attempt is refused too
            ShadowToast.reset()
            // A new account on the same device is refused with the server's message and the screen
            // closes.
            val other = signInOnScreen(otherEmail)
            idleUntil { other.isFinishing }
            assertEquals(" Already Device Registered!", lastToast())
            assertNull(nextStarted())
        }

        // Backing out of the picker leaves the sign-in screen open, starts nothing and shows no
        // loader.
        val cancelled = signInOnScreen(null)
        advance(500)
        assertFalse(cancelled.isFinishing)
        assertNull(nextStarted())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun profileUploadAndDeviceCheckReportAServerThatIsDown() {
        signIn()
        val auth = open(mAuthActivity::class.java).get()
        backend.close()
        val errors = mutableListOf<String>()
        // Calls the profile upload and device check directly with the backend closed; each Error
        // callback records its own name, so both must fire.
        SetProfile(auth).Upload_Data(object : OnSetProfile {
            override fun Error(error: String) { errors += "upload" }
            override fun SetProfile(response: String) {}
        })
        SetProfile(auth).Check_Device(object : OnCheckDevice {
            override fun DataNotFound(d: String) {}
            override fun NextPage(currentPage: String) {}
            override fun AlreadyRegistered(msg: String) {}
            override fun Error(e: String) { errors += "device" }
        })
        idleUntil { errors.size == 2 }
    }

    @Test
    fun registrationFailingOnTheNetworkDropsTheNewAccountAndSaysSo() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-offline")
        // The short advance runs the registration request inside the block, while the network is
        // still down.
        val auth = networkDownAfterToken { signInOnScreen(newEmail()).also { advance(100) } }
        // A failed registration signs the new account out again and closes the sign-in screen.
        idleUntil { auth.isFinishing && FirebaseAuth.getInstance().currentUser == null }
        assertEquals("Server issue try again!", lastToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun profileSetupStoresPaytmAndGoesHome() {
        val setup = open(SetupProfileActivity::class.java, register(newEmail())).get()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        setup.binding.paytm.setText("9000000001")
        setup.binding.button.performClick()
        started(MainActivity::class.java)
        // The number typed into setup is stored for that uid before Home opens.
        assertEquals("9000000001", backend.user(uid)!!.getString("paytm"))
    }

    @Test
    fun profileSetupNeedsPaytmRefusesUnknownReferCodeAcceptsKnownOne() {
        val email = newEmail()
        val setup = open(SetupProfileActivity::class.java, register(email)).get()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // With the number empty the form is refused locally.
        setup.binding.button.performClick()
        assertEquals("Enter Your Paytm Number!", lastToast())

        setup.binding.paytm.setText("9000000002")
        setup.binding.refer.setText("NOPE0000")
        setup.binding.button.performClick()
        // An unknown refer code is refused by the server: no number is stored and setup stays
        // open.
        idleUntil { lastToast() == "invalid" }
        assertEquals("", backend.user(uid)!!.getString("paytm"))
        assertFalse(setup.isFinishing)

        setup.binding.refer.setText("TEST1234")
        setup.binding.button.performClick()
        started(MainActivity::class.java)
        val user = backend.user(uid)!!
        assertEquals("9000000002", user.getString("paytm"))
        // A known refer code stores the number and links the new user to the tester as the
        // referrer.
        assertEquals(TESTER_UID, user.getString("referredBy"))
    }

    @Test
    fun profileSetupFailingOnTheNetworkHidesTheOverlayAndSaysSo() {
        val setup = open(SetupProfileActivity::class.java, register(newEmail())).get()
        setup.binding.paytm.setText("9000000003")
        // Only the setup request fails, after the token, so the screen must hide its overlay and
        // show the error.
        networkDownAfterToken { setup.binding.button.performClick() }
        idleUntil { lastToast() == "Server issue try again!" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
