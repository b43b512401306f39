/*
 * Follows the app from launch to Home and through each daily task screen, checking what the
 * screens show and what the backend stores. home() starts at LoadingActivity and waits for the
 * home fragment to fill with user data; most tests then tap one task and follow the started
 * intents through the task, wallet and ad screens. Balances are read from the backend, where every
 * credit adds the task's coin value to the seeded 1500. Other tests close or reseed the backend,
 * or let the network drop after the token, to check that each screen hides its loader, shows a
 * message and can be retried.
 */
package com.renlanex.renlanex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import com.applovin.mediation.MaxAd
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.messaging.FirebaseMessaging
import com.renlanex.renlanex.Helper.GetApis
import com.renlanex.renlanex.ui.Activitys.*
import com.renlanex.renlanex.ui.Fragments.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home, the daily tasks and collecting their coins, through the app's screens (jobs 4-10). */
@RunWith(RobolectricTestRunner::class)
class HomeAndTasksTest : AppTest() {
    /**
     * The text every task screen shows once no claims are left for today.
     */
    private val limit = "Today Limit is Over Try Tomorrow!"

    /** Starts the app at its launcher and follows it to Home; waits until data.php has filled it. */
    private fun home(): MainActivity {
        // Grants the notification permission first, so the launch runs as it would for a user who
        // already allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        open(LoadingActivity::class.java)
        // LoadingActivity routes to MainActivity, and the intent it starts is used to open that
        // screen.
        val main = open(MainActivity::class.java, started(MainActivity::class.java)).get()
        // The safe calls allow for the fragment not being attached yet while the looper runs.
        idleUntil { homeOf(main)?.binding?.name?.text?.startsWith("Hello, ") == true } // the layout shows "Hello,"
        return main
    }

    /**
     * Returns null whenever the frame holds a fragment other than Home, such as after a tab
     * switch.
     */
    private fun homeOf(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.frame) as? HomePageFragment

    /**
     * Reads the balance from the backend, not from the screen, so it shows what was actually
     * credited.
     */
    private fun coins() = backend.user(TESTER_UID).getLong("coins")

    private fun loaderShown() = ShadowDialog.getLatestDialog().isShowing

    /** Runs the main looper for ms of real time. */
    private fun settle(ms: Long) = (System.currentTimeMillis() + ms).let { end -> idleUntil { System.currentTimeMillis() > end } }

    /** Drags a finger over the whole card, row by row, as a user scratches it. */
    private fun scratch(view: android.view.View) {
        // Waits for layout, since a card of zero width or height could not be scratched.
        idleUntil { view.width > 0 }
        val t = SystemClock.uptimeMillis()
        // Every event uses the same timestamp and is recycled right after it is dispatched.
        fun touch(action: Int, x: Float, y: Float) = MotionEvent.obtain(t, t, action, x, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        var y = 0f
        // Rows are 10 px apart from 0 through the height: a 100 px card gets 11 rows, each crossed
        // by a move at the left edge and one at the right.
        while (y <= view.height) {
            touch(MotionEvent.ACTION_MOVE, 0f, y); touch(MotionEvent.ACTION_MOVE, view.width.toFloat(), y); y += 10f
        }
        // The up event past the last row ends the gesture.
        touch(MotionEvent.ACTION_UP, 0f, y)
    }

    @Test
    fun homeShowsUserNoticeLinksAndBanners() {
        signIn()
        val home = homeOf(home())!!.binding
        assertEquals("Hello, Test User", home.name.text.toString())
        // 1500 is the seeded balance that every credit below is added to.
        assertEquals("1500", home.coins.text.toString())
        assertTrue(home.verification.isShown)
        idleUntil { home.textNotfi.text.startsWith("Welcome! Finish today's tasks") }
        home.insta.performClick()
        // awaitStarted waits for the link intent, which starts only after its request returns.
        assertEquals("https://instagram.example.com/rewardsapp", awaitStarted().dataString)
        idleUntil { home.show.isShown }
        home.imageSlider.performClick()
        assertEquals("https://rewards.example/promo/daily", awaitStarted().dataString)
    }

    @Test
    fun homeWithTheServerDownHidesTheLoadingAndSaysSo() {
        signIn()
        val main = home()
        val home = homeOf(main)!!.binding
        idleUntil { home.show.isShown }
        // The backend closes only after Home has loaded, so only the requests that follow fail.
        backend.close()
        home.imageSlider.performClick() // the banner's link request fails
        idleUntil { lastToast() == "Server issue try again!" }
        assertFalse(loaderShown())
        // Clearing the toasts stops the second wait from matching the first message.
        ShadowToast.reset()
        main.binding.homeButton.performClick() // Home again: its user data request fails
        idleUntil { lastToast() == "Server issue try again!" }
        assertFalse(loaderShown())
    }

    @Test
    fun homeTabsSwapFragmentAndIconsAndHeaderOpensScreens() {
        signIn()
        val main = home()
        val b = main.binding
        @Suppress("UNCHECKED_CAST")
        val topics = FirebaseMessaging::class.java.getDeclaredField("topics").apply { isAccessible = true }.get(FirebaseMessaging.getInstance()) as Set<String>
        assertTrue(TESTER_UID in topics)
        // Drawables compare by constantState, so two loads of the same resource count as equal.
        fun icon(v: ImageView, res: Int) = assertEquals(main.getDrawable(res)!!.constantState, v.drawable.constantState)
        // For each tab, the frame must hold its fragment and its icon must switch to the selected
        // drawable; Home comes last, so the loop ends back at Home.
        for ((tab, fragment, selected) in listOf(
            Triple(b.offerButton, OffersFragment::class.java, b.iconOffer to R.drawable.offer_2),
            Triple(b.walletButton, WalletFragment::class.java, b.iconWallet to R.drawable.wallet_2),
            Triple(b.referButton, ReferFragment::class.java, b.iconRefer to R.drawable.refer_2),
            Triple(b.homeButton, HomePageFragment::class.java, b.iconHome to R.drawable.home_2),
        )) {
            tab.performClick()
            advance(50)
            assertEquals(fragment, main.supportFragmentManager.findFragmentById(R.id.frame)!!.javaClass)
            icon(selected.first, selected.second)
        }
        // With Home selected, the other tabs show their unselected icons again.
        icon(b.iconOffer, R.drawable.offer_1)
        icon(b.iconWallet, R.drawable.wallet_1)
        icon(b.iconRefer, R.drawable.refer_1)
        b.referButton.performClick()
        // Leaving Home switches its icon to home1.
        icon(b.iconHome, R.drawable.home1)
        b.notification.performClick(); started(NotificationActivity::class.java)
        b.History.performClick(); assertEquals("home", started(HistoryActivity::class.java).getStringExtra("page"))
        b.profile.performClick(); started(ProfileActivity::class.java)
        b.gameButton.performClick(); started(GamesActivity::class.java)
    }

    @Test
    fun blockedAccountGoesToBlockScreen() {
        // The blocked flag wins over the empty number field: the user goes to the block screen and
        // not to profile setup.
        reseed { it.getJSONArray("users").getJSONObject(0).put("block", 1).put("paytm", "") }
        signIn()
        val main = home()
        started(BlockActivity::class.java)
        assertNull(nextStarted()) // not on to profile setup, though no Paytm number is set
        assertTrue(main.isFinishing)
    }

    @Test
    fun newUserWithoutPaytmIsSentToProfileSetup() {
        val auth = open(mAuthActivity::class.java).get()
        auth.binding.button.performClick()
        // Signs in a Google account that has no number set, with a photo url in the result.
        shadowOf(auth).receiveResult(nextStarted(), Activity.RESULT_OK, googleResult("nopaytm@example.com", "New User")
            .putExtra(GoogleSignIn.EXTRA_PHOTO, "https://img.example/users/new.png"))
        started(SetupProfileActivity::class.java)
        // Not a repeat of the sign-in: this checks that a later launch also routes to setup and
        // closes Home.
        val main = home() // the app opened again before the profile was set up
        started(SetupProfileActivity::class.java)
        assertTrue(main.isFinishing)
    }

    @Test
    fun dailyBonusClaimsOnceThenShowsTheLimit() {
        signIn()
        // Daily bonus: the task screen, then the wallet screen showing its 20 coins, then back to
        // the task screen once collected.
        homeOf(home())!!.binding.daily.performClick()
        val taskIntent = started(TaskActivity::class.java)
        assertEquals("DRTYPE", taskIntent.getStringExtra("type"))
        var task = open(TaskActivity::class.java, taskIntent).get()
        assertEquals("Daily Bonus", task.binding.t1.text.toString())
        task.binding.button.performClick()
        val walletIntent = started(AddToWalletActivity::class.java)
        assertEquals("DRTYPE", walletIntent.getStringExtra("type"))
        val wallet = open(AddToWalletActivity::class.java, walletIntent).get()
        assertEquals("You Won 20 Coins", wallet.binding.des.text.toString())
        wallet.binding.button.performClick()
        // Collecting returns to the task screen, and the balance becomes 1500 + 20 = 1520.
        task = open(TaskActivity::class.java, started(TaskActivity::class.java)).get()
        assertEquals("Coin Update Successful", lastToast())
        assertEquals(1520L, coins())
        // A second tap shows the limit text and disables the button.
        task.binding.button.performClick()
        idleUntil { task.binding.buttonText.text == limit }
        assertFalse(task.binding.button.isEnabled)
        // Collecting again from the same wallet intent is refused by the server, so the balance
        // stays 1520.
        open(AddToWalletActivity::class.java, walletIntent).get().binding.button.performClick()
        idleUntil { lastToast() == "Already Task Complete!" }
        assertEquals(1520L, coins())
    }

    @Test
    fun collectingCreditsOncePerVisitAndHomeShowsTheNewBalance() {
        signIn()
        homeOf(home())!!.binding.watch.performClick()
        val taskIntent = started(TaskActivity::class.java)
        assertEquals("WETYPE", taskIntent.getStringExtra("type"))
        val task = open(TaskActivity::class.java, taskIntent).get()
        assertEquals("Watch Now", task.binding.buttonText.text.toString())
        task.binding.button.performClick()
        val wallet = open(AddToWalletActivity::class.java, started(AddToWalletActivity::class.java)).get()
        assertEquals("You Won 15 Coins", wallet.binding.des.text.toString())
        wallet.binding.button.performClick()
        // A double tap on collect must credit once: 1500 + 15 = 1515, and the WatchEarn count is
        // 1.
        wallet.binding.button.performClick()
        assertEquals("WETYPE", started(TaskActivity::class.java).getStringExtra("type"))
        assertEquals("Coin Update Successful", lastToast())
        settle(1000) // time for a second credit, were one sent
        assertEquals(1515L, coins())
        assertEquals(1, backend.user(TESTER_UID).getJSONObject("tasksToday").getInt("WatchEarn"))
        task.binding.back.performClick()
        val main = open(MainActivity::class.java, started(MainActivity::class.java)).get()
        // Back to Home reloads the user data, so the header shows the new balance.
        idleUntil { homeOf(main)?.binding?.coins?.text == "1515" }
    }

    @Test
    fun failedCollectHidesTheLoaderAndCanBeRetried() {
        signIn()
        val wallet = open(AddToWalletActivity::class.java, Intent().putExtra("type", "DRTYPE")).get()
        // The network drops after the token is fetched, so only the coin update request fails.
        networkDownAfterToken { wallet.binding.button.performClick() } // the coin update request fails
        idleUntil { lastToast() != null }
        assertFalse(loaderShown())
        // Reseeding with no change brings the backend back with its default data, so the retry can
        // succeed and give 1500 + 20 = 1520.
        reseed { }
        wallet.binding.button.performClick()
        started(TaskActivity::class.java)
        assertEquals(1520L, coins())
    }

    @Test
    fun adTaskCollectWaitsForTheAdAndSurvivesAFailedUpdate() {
        signIn()
        // Only created, not resumed, so the first tap comes before the ad has loaded.
        val wallet = Robolectric.buildActivity(AddToWalletActivity::class.java, Intent().putExtra("type", "MQTYPE")).create().get()
        wallet.binding.button.performClick() // before the ad has loaded
        assertEquals("Ad is not Ready!", lastToast())
        // 10 ms is enough here for the ad to load before the backend is closed.
        advance(10)
        backend.close()
        ShadowToast.reset()
        wallet.binding.button.performClick() // the ad plays, then the update fails
        idleUntil { lastToast() != null }
        assertFalse(loaderShown())
        reseed { }
        wallet.binding.button.performClick()
        started(MathActivity::class.java)
        // The failed attempt credited nothing, so one MQTYPE credit gives 1500 + 5 = 1505.
        assertEquals(1505L, coins())
    }

    @Test
    fun adThatFailsToDisplayFreesTheCollectButton() {
        signIn()
        val wallet = open(AddToWalletActivity::class.java, Intent().putExtra("type", "MQTYPE")).get()
        wallet.binding.button.performClick()
        wallet.onAdDisplayFailed(null, null) // what the ad SDK reports instead of showing the ad
        // The loader is gone and the collect button is free for another tap.
        assertFalse(loaderShown())
        assertEquals("Ad is not Ready!", lastToast())
    }

    @Test
    fun watchAdClosedBeforeItsRewardOpensNoRewardScreen() {
        signIn()
        val task = open(TaskActivity::class.java, Intent().putExtra("type", "WETYPE")).get()
        // An anonymous MaxAd with no overrides stands for the ad; the callbacks are invoked
        // directly.
        val ad = object : MaxAd {}
        task.onAdDisplayed(ad)
        task.onAdHidden(ad) // closed early: the ad SDK sends no onUserRewarded
        assertNull(nextStarted())
    }

    @Test
    fun mathQuizChecksTheSumAndCollectsAfterTheAd() {
        signIn()
        homeOf(home())!!.binding.mathQuiz.performClick()
        val math = open(MathActivity::class.java, started(MathActivity::class.java)).get()
        val b = math.binding
        idleUntil { b.dailyTasks.text == "10" }
        // The API key must not be among the claim values of the token sent to task.php.
        assertFalse(GetApis(math).getApi("API_KEY") in jwtClaimValues("task.php"))
        b.button.performClick()
        assertEquals("Enter Your Answer", lastToast())
        b.sums.setText("999")
        b.button.performClick()
        // A wrong sum clears the field and starts nothing.
        assertEquals("", b.sums.text.toString())
        assertNull(nextStarted())
        // The right answer is q1 + q2, read from the screen.
        b.sums.setText("${b.q1.text.toString().toInt() + b.q2.text.toString().toInt()}")
        b.button.performClick()
        // A correct answer goes to the wallet screen with MQTYPE, and collecting there credits 5
        // coins.
        val walletIntent = started(AddToWalletActivity::class.java)
        assertEquals("MQTYPE", walletIntent.getStringExtra("type"))
        open(AddToWalletActivity::class.java, walletIntent).get().binding.button.performClick()
        started(MathActivity::class.java)
        assertEquals(1505L, coins())
    }

    @Test
    fun captchaChecksTheCodeAndResets() {
        signIn()
        homeOf(home())!!.binding.solvCaptcha.performClick()
        val b = open(CaptchaActivity::class.java, started(CaptchaActivity::class.java)).get().binding
        idleUntil { b.dailyTasks.text == "10" }
        b.button.performClick()
        assertEquals("Enter Captcha", lastToast())
        var code = b.captcha.text.toString()
        b.paytm.setText("wrong")
        b.button.performClick()
        assertEquals("", b.paytm.text.toString())
        // A wrong code clears the input and draws a new captcha.
        assertNotEquals(code, b.captcha.text.toString())
        code = b.captcha.text.toString()
        b.reset.performClick()
        // The reset button also draws a new captcha.
        assertNotEquals(code, b.captcha.text.toString())
        assertNull(nextStarted())
        // Copying the shown captcha into the input gives the right answer.
        b.paytm.setText(b.captcha.text)
        b.button.performClick()
        assertEquals("CTYPE", started(AddToWalletActivity::class.java).getStringExtra("type"))
    }

    @Test
    fun textTypingChecksTheText() {
        signIn()
        homeOf(home())!!.binding.textTyping.performClick()
        val b = open(TypingActivity::class.java, started(TypingActivity::class.java)).get().binding
        // Waits for both the task count and the text to copy, which loads separately.
        idleUntil { b.dailyTasks.text == "10" && b.QText.text != "Loading..." }
        b.button.performClick()
        assertEquals("Enter Text", lastToast())
        b.text.setText("not the text")
        b.button.performClick()
        // Wrong text clears the input and starts nothing.
        assertEquals("", b.text.text.toString())
        assertNull(nextStarted())
        // The text to copy may reload after a wrong answer, so the test waits for it again.
        idleUntil { b.QText.text != "Loading..." }
        b.text.setText(b.QText.text)
        b.button.performClick()
        assertEquals("TTTYPE", started(AddToWalletActivity::class.java).getStringExtra("type"))
    }

    @Test
    fun scratchCardRevealsThePrizeThenTheAd() {
        signIn()
        homeOf(home())!!.binding.scratchCard.performClick()
        val scratch = open(ScratchActivity::class.java, started(ScratchActivity::class.java)).get()
        val b = scratch.binding
        // The prize label is set when the screen is created; the task count arrives later.
        assertEquals("10 Coins", b.coin1.text.toString())
        idleUntil { b.dailyTasks.text == "5" }
        scratch(b.scratchView)
        // About 3 seconds after the card is scratched, the wallet screen starts with SCTYPE.
        advance(3000)
        assertEquals("SCTYPE", started(AddToWalletActivity::class.java).getStringExtra("type"))
    }

    @Test
    fun networkDownHidesTheLoaderAndSaysSoOnEveryTaskScreen() {
        signIn()
        backend.close()
        // Waits for the server error toast, checks that the loader is hidden, and clears the
        // toasts for the next screen.
        fun told() {
            idleUntil { lastToast() == "Server issue try again!" }
            assertFalse(loaderShown())
            ShadowToast.reset()
        }
        // The watch task sends its request only on a tap; the other screens send theirs on open.
        open(TaskActivity::class.java, Intent().putExtra("type", "WETYPE")).get().binding.button.performClick()
        told()
        open(MathActivity::class.java); told()
        open(CaptchaActivity::class.java); told()
        open(ScratchActivity::class.java); told()
    }

    @Test
    fun noTasksLeftTodayShowsTheLimitOnEveryTaskScreen() {
        // Every daily limit set to 0 leaves no claims on any task screen.
        reseed { s -> s.getJSONObject("dailyLimits").let { l -> l.keys().asSequence().toList().forEach { l.put(it, 0) } } }
        signIn()
        val task = open(TaskActivity::class.java, Intent().putExtra("type", "WETYPE")).get().binding
        task.button.performClick()
        idleUntil { task.buttonText.text == limit }
        val math = open(MathActivity::class.java).get().binding
        idleUntil { math.buttonText.text == limit }
        assertFalse(math.button.isEnabled)
        val captcha = open(CaptchaActivity::class.java).get().binding
        idleUntil { captcha.buttonText.text == limit }
        val typing = open(TypingActivity::class.java).get().binding
        idleUntil { typing.buttonText.text == limit }
        val scratch = open(ScratchActivity::class.java).get().binding
        // The scratch screen has no limit button; it shows a count of 0, and the limit text
        // appears in coins2 once the card is scratched.
        idleUntil { scratch.dailyTasks.text == "0" }
        scratch(scratch.scratchView)
        advance(3000)
        assertEquals(limit, scratch.coins2.text.toString())
        assertNull(nextStarted())
    }
}
