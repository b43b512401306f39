/*
 * Base class for Robolectric tests: each test gets a freshly started BackendServer and a
 * signed-out FirebaseAuth, and the companion object supplies helpers that run the main looper in
 * step with real time. Tests sign in, open activities, wait with idleUntil or awaitStarted for
 * network replies and launches, and read results through nextStarted, lastToast and visibleText.
 * reseed and networkDownAfterToken replace or close the backend mid-test, and stopBackend then
 * closes whichever instance the field holds.
 */
package com.renlanex.renlanex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64
import java.time.Duration

/** Starts the stand-in backend around each test, with nobody signed in. */
abstract class AppTest {
    lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        // FirebaseAuth.getInstance is one object for the process, so signing out here keeps a user
        // from an earlier test out of this one.
        FirebaseAuth.getInstance().signOut()
        backend = BackendServer.start()
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    /** Restarts the backend on a copy of the seed file changed by edit (system property "backend.data", cleared at once). */
    fun reseed(edit: (JSONObject) -> Unit) {
        backend.close()
        // The seed path is relative to the working directory, so these tests expect to run from
        // the directory that holds stubs.
        val seed = JSONObject(File("stubs/backend-data.json").readText()).also(edit)
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        System.setProperty("backend.data", file.path)
        // The finally block clears the property even when start throws, so later starts see no
        // backend.data.
        try { backend = BackendServer.start() } finally { System.clearProperty("backend.data") }
    }

    /** Runs action once the app is quiet, and takes the network down when the backend has the token request it made, before the app reads the answer. */
    fun <T> networkDownAfterToken(action: () -> T): T {
        val quiet = System.currentTimeMillis() + 300
        idleUntil { System.currentTimeMillis() > quiet }
        val before = backend.lastParams("gettoken.php")
        val result = action()
        val deadline = System.currentTimeMillis() + 15_000
        // Compared by identity, so any newer token request counts even with equal parameters.
        // After 15 s, check throws IllegalStateException with the message no token request.
        while (backend.lastParams("gettoken.php") === before) {
            check(System.currentTimeMillis() < deadline) { "no token request" }
            Thread.sleep(5)
        }
        Thread.sleep(300) // the main looper is not run meanwhile, so the answer waits in its queue
        backend.close()
        return result
    }

    /** The claim values of the signed token last sent to call ("task.php"). */
    fun jwtClaimValues(call: String): List<String> {
        val jws = backend.lastParams(call)!!.getValue("token").substringAfter('.').split('.')
        val claims = JSONObject(String(Base64.getUrlDecoder().decode(jws[1])))
        return claims.keys().asSequence().map { claims.getString(it) }.toList()
    }

    companion object {
        const val TESTER = "tester@example.com"
        const val TESTER_UID = "b45081123b1bb04cb138118bd82f"

        /** Runs the main looper (and its clock) until done() holds: network answers come in real time. */
        fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + timeoutMs
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "timed out after $timeoutMs ms" }
                // Sleeping before each 10 ms looper step lets network threads deliver answers. The
                // looper clock then advances by the same step, so posted delays keep pace with the
                // wall clock.
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            }
        }

        /** Advances the main looper's clock by ms, running what falls due. */
        fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        /** The Google sign-in screen's result for this account. */
        fun googleResult(email: String, name: String = "Test User"): Intent =
            Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email).putExtra(GoogleSignIn.EXTRA_NAME, name)

        /** Signs the account in through the stand-in sign-in, as mAuthActivity does. */
        fun signIn(email: String = TESTER, name: String = "Test User"): FirebaseUser {
            val token = GoogleSignIn.getSignedInAccountFromIntent(googleResult(email, name)).result.idToken
            val task = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
            // Polls until the sign-in task reports complete, running the main looper meanwhile.
            // The currentUser read after it is asserted non-null.
            idleUntil { task.isComplete }
            return FirebaseAuth.getInstance().currentUser!!
        }

        /**
         * setup runs create, start, postCreate, resume and visible. With no intent, Robolectric
         * supplies a default one for cls.
         */
        fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
            (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup()

        /** The next activity the app started, or null. */
        fun nextStarted(): Intent? =
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        /** Waits until the app starts an activity, and returns its intent. */
        fun awaitStarted(timeoutMs: Long = 15_000): Intent {
            var next: Intent? = null
            // Each read removes the intent from Robolectric's queue, so the lambda keeps what it
            // took rather than reading again.
            idleUntil(timeoutMs) { next = nextStarted(); next != null }
            return next!!
        }

        /** Waits until the app starts an activity, checks that it is cls, and returns its intent. */
        fun started(cls: Class<*>): Intent = awaitStarted().also { assertEquals(cls.name, it.component?.className) }

        /**
         * Text of the latest toast, or null when none was shown.
         */
        fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

        /** The visible text of a view tree, one line a TextView. */
        fun visibleText(view: View): List<String> = when {
            // isShown is false if this view or any ancestor is not visible, or if the view is not
            // attached, so a hidden subtree is skipped whole.
            !view.isShown -> emptyList()
            // Button and EditText are TextViews, so they match here and their text counts. Blank
            // text yields an empty list.
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
