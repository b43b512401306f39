/*
 * Drives the offers, promo code, wallet, history, refer, notification, profile, privacy, block,
 * VPN and maintenance screens under Robolectric, and checks both what they show and what reaches
 * BackendServer. Each test signs in through helpers inherited from AppTest, then opens a screen
 * with open(...) or by tapping a bottom tab through tab(). It then polls with idleUntil until the
 * asynchronous load has landed, and only then asserts. Server state is read back through
 * backend.user and backend.botMessages, so the coin totals and statuses checked here come from
 * BackendServer's handlers. Failures are produced by backend.close() or networkDownAfterToken, and
 * the activities a screen starts are read back with started, nextStarted and awaitStarted.
 */
package com.renlanex.renlanex

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.renlanex.renlanex.Adapters.OfferAdapter
import com.renlanex.renlanex.ui.Activitys.*
import com.renlanex.renlanex.ui.Fragments.*
import com.renlanor.taskjoy.Adapters.NotificationAdapters
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 11-13 and 15-21: offers, promo code, wallet, history, refer, notifications, profile, privacy, block, VPN, maintenance. */
@RunWith(RobolectricTestRunner::class)
class OffersWalletAccountTest : AppTest() {
    /**
     * A getter, so each use asks RuntimeEnvironment again for the application of the test being
     * run rather than holding one from when the class was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** MainActivity, with notifications already allowed so that it asks for nothing. */
    private fun main(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return open(MainActivity::class.java).get()
    }

    /** Taps a bottom tab of main and returns the fragment it shows. */
    private inline fun <reified F : Fragment> tab(main: MainActivity, button: View): F {
        button.performClick()
        // The cast below runs only after idleUntil has seen an F in R.id.frame, so it is not
        // reached while the previous tab's fragment is still there.
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.frame) is F }
        return main.supportFragmentManager.findFragmentById(R.id.frame) as F
    }

    @Test
    fun offersTabOpensAnOfferWhoseButtonStartsItAndReportsIt() {
        // The uid is kept because both the offer link and the stored offer record are keyed by it.
        val uid = signIn().uid
        val main = main()
        val offers = tab<OffersFragment>(main, main.binding.offerButton)
        val list = offers.binding.recycler
        // Five offers must be listed, and the first row is read only once it is laid out, hence
        // the scroll and the second wait.
        idleUntil { list.adapter?.itemCount == 5 }
        list.scrollToPosition(0)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0) as OfferAdapter.ViewHolder
        assertEquals("Install Woost Shop", row.title.text.toString())
        // button2 of a row starts ShowOfferActivity, and started(...) hands back that intent so
        // the screen opens with the extras the row put on it.
        row.button2.performClick()
        val offer = open(ShowOfferActivity::class.java, started(ShowOfferActivity::class.java)).get()
        idleUntil { offer.des.isNotEmpty() } // load_Offer refreshed the screen
        // The expected link carries the signed-in uid as sub and the offer id as p1, so a link
        // built for another user or offer fails here.
        val link = "https://track.example/woost?sub=$uid&p1=OFF-WOOST-1"
        for (n in 1..2) { // new, then "Offer In Pending": both open the link and report it
            offer.binding.button.performClick()
            val view = awaitStarted()
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(link, view.dataString)
            // The report count must reach n on each pass: the first tap gets "Offer Started" from
            // offerHistory and the second gets "Offer In Pending", and a report is expected either
            // way.
            idleUntil { backend.botMessages("offers").size == n }
        }
        // Index 0 is the report from the first tap, and it must name the offer id and the offer's
        // description text.
        val message = backend.botMessages("offers")[0]
        assertTrue(message, message.contains("OFF-WOOST-1") && message.contains("Install the app and open it once."))
        // offerHistory recorded the start as pending in offersStarted, which userSnapshot exposes
        // under offers, keyed by offer id.
        assertEquals("pending", backend.user(uid).getJSONObject("offers").getString("OFF-WOOST-1"))
    }

    @Test
    fun offersShowOnceOnReturnAndTheirReplyAfterLeavingIsHarmless() {
        signIn()
        // Granted here rather than through main() because the ActivityController is needed below
        // to drive the lifecycle down to destroy.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = open(MainActivity::class.java)
        val main = screen.get()
        val offers = tab<OffersFragment>(main, main.binding.offerButton)
        idleUntil { offers.binding.recycler.adapter?.itemCount == 5 }
        // Kept so that a change of identity can tell when the offers view has been rebuilt.
        val first = offers.binding
        tab<WalletFragment>(main, main.binding.walletButton)
        main.onBackPressed() // back to the offers: their view is made again and loads them again
        // Waiting for a different binding object, not just a loaded list, proves the view was made
        // again before the activity is torn down.
        idleUntil { offers.binding !== first }
        screen.pause().stop().destroy() // the user leaves before they arrive
        // After destroy, the late reply still fills the fragment's adapter with all five offers,
        // and reaching this line means that delivery threw nothing.
        idleUntil { offers.binding.recycler.adapter != null }
        assertEquals(5, offers.binding.recycler.adapter!!.itemCount)
    }

    @Test
    fun completedAndFailedOffersAreToastedAndNotOpened() {
        signIn()
        // offerHistory gives these two toasts only for starts recorded as completed or failed, so
        // the seed must hold these offers for the tester in those states.
        for ((id, toast) in listOf("OFF-MOB-2" to "Offer Already Completed.", "OFF-ADZ-3" to "Offer is Failed")) {
            val intent = Intent(app, ShowOfferActivity::class.java).putExtra("offerid", id).putExtra("button2_color", "#2E7D32")
            for (key in listOf("link", "title", "icon_url", "short_description", "description", "network")) intent.putExtra(key, "x")
            open(ShowOfferActivity::class.java, intent).get().binding.button.performClick()
            idleUntil { lastToast() == toast }
        }
        // Neither tap opened a link or started anything else, and no offers report was posted.
        assertNull(nextStarted())
        assertTrue(backend.botMessages("offers").isEmpty())
    }

    @Test
    fun promoCodeFromHomeIsUpperCasedAndAddsItsCoinsOnce() {
        signIn()
        val main = main()
        // The home fragment is the one shown first in R.id.frame, and its promo button starts
        // PromoCodeActivity.
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.frame) is HomePageFragment }
        (main.supportFragmentManager.findFragmentById(R.id.frame) as HomePageFragment).binding.promo.performClick()
        val promo = open(PromoCodeActivity::class.java, started(PromoCodeActivity::class.java)).get()
        promo.binding.refer.setText("welcome50")
        // The field upper-cases lower-case input as it is typed, so the code sent already matches
        // promoCodes' upper-case keys; promoCode upper-cases it again on the server.
        assertEquals("WELCOME50", promo.binding.refer.text.toString())
        promo.binding.button.performClick()
        idleUntil { lastToast() == "Successfully Promo Code Applied!" }
        // The tester starts at 1500, so 1550 means the code credited 50 through credit().
        assertEquals(1550, backend.user(TESTER_UID).getInt("coins"))
        promo.binding.button.performClick()
        // A second apply finds the uid in promoUsedBy, so promoCode refuses it and the balance
        // stays at 1550.
        idleUntil { lastToast() == "Promo Code Already Used!" }
        assertEquals(1550, backend.user(TESTER_UID).getInt("coins"))
    }

    @Test
    fun promoCodeEmptyOrUnknownIsRefused() {
        signIn()
        val promo = open(PromoCodeActivity::class.java).get()
        // The IME Done action submits like the button; an empty field is refused without a
        // request, so the toast is there at once and needs no wait.
        promo.binding.refer.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("Enter PromoCode!!", lastToast())
        promo.binding.refer.setText("nosuch")
        promo.binding.refer.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // An unknown code misses promoCodes and gets "Invalid Promo Code!", which leaves the
        // balance at 1500.
        idleUntil { lastToast() == "Invalid Promo Code!" }
        assertEquals(1500, backend.user(TESTER_UID).getInt("coins"))
    }

    @Test
    fun promoCodeRequestFailingHidesTheLoaderAndSaysSo() {
        signIn()
        val promo = open(PromoCodeActivity::class.java).get()
        // The telegram button gaining a listener is the sign waited on, so the tap reaches a
        // screen whose setup has already run.
        idleUntil { promo.binding.telegram.hasOnClickListeners() }
        promo.binding.refer.setText("welcome50")
        networkDownAfterToken { promo.binding.button.performClick() } // the network drops before the code is sent
        idleUntil { lastToast() == "Server issue try again!" }
        // The loader is the latest dialog, and it must be dismissed after the failure rather than
        // left up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1500, backend.user(TESTER_UID).getInt("coins"))
    }

    @Test
    fun walletTabShowsCoinsAndOpensHistoryAndRedeem() {
        // Gives the first seeded user 35 coins for today. BackendServer fills a missing todayDate
        // with today, so rollDay keeps these 35 unless the seed names another day.
        reseed { it.getJSONArray("users").getJSONObject(0).put("todayCoins", 35) }
        signIn()
        val main = main()
        val wallet = tab<WalletFragment>(main, main.binding.walletButton)
        idleUntil { wallet.binding.todayCoins.text.toString() == "35" }
        assertEquals("1500", wallet.binding.coins.text.toString())
        // b4 and his both open HistoryActivity, but with different page extras, which choose the
        // tab it opens on.
        wallet.binding.b4.performClick()
        assertEquals("wallet", started(HistoryActivity::class.java).getStringExtra("page"))
        wallet.binding.his.performClick()
        assertEquals("home", started(HistoryActivity::class.java).getStringExtra("page"))
        wallet.binding.button.performClick()
        // For the redeem button, only that Redeems_MActivity was started is checked.
        started(Redeems_MActivity::class.java)
    }

    @Test
    fun walletAndReferWithTheServerDownHideTheLoadingAndSaySo() {
        signIn()
        // Closing the server before MainActivity opens makes every request in this test fail.
        backend.close()
        val main = main()
        // Each lambda opens one tab, so the same failure check runs first for the wallet tab and
        // then for the refer tab.
        for (open in listOf({ tab<WalletFragment>(main, main.binding.walletButton) }, { tab<ReferFragment>(main, main.binding.referButton) })) {
            // Clears the previous tab's toast so the check cannot pass on it.
            ShadowToast.reset()
            open()
            idleUntil { lastToast() == "Server issue try again!" && !ShadowDialog.getLatestDialog().isShowing }
        }
    }

    @Test
    fun historyTabsLoadTheirTypeOrTheNoDataView() {
        signIn()
        val h = open(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java).putExtra("page", "home")).get().binding
        // rows first waits for the loader to go. No titles means the no-data view must show in
        // place of the list; otherwise every title must be visible and no-data must be hidden.
        fun rows(vararg titles: String) {
            idleUntil { h.loading.visibility == View.GONE }
            if (titles.isEmpty()) return assertTrue(h.nodata.isShown && !h.recycler.isShown)
            idleUntil { visibleText(h.recycler).containsAll(titles.toList()) }
            assertFalse(h.nodata.isShown)
        }
        rows("Paytm Redeem ₹10", "-1000") // page "home" opens on Redeems (W)
        // The sign follows the type: +20 on an E row here, against -1000 on a W row above.
        h.all.performClick(); rows("Daily Reward", "+20") // E
        h.Refers.performClick(); rows() // R: none
        // "Failed" is the status shown for the offer whose start is recorded as failed.
        h.offers.performClick(); rows("Mob Games Signup", "Theadzplug Survey", "Failed") // O
        h.Redeems.performClick(); rows("Paytm Redeem ₹10")
    }

    @Test
    fun historyWithTheServerDownHidesTheSpinnerAndSaysSo() {
        signIn()
        backend.close()
        val h = open(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java).putExtra("page", "home")).get().binding
        idleUntil { lastToast() == "Server issue try again!" }
        // The spinner must be gone once the failure toast is up, not left turning.
        assertFalse(h.loading.isShown)
    }

    @Test
    fun referTabShowsCodeAndTiersCopiesAndShares() {
        signIn()
        // Stored with commit() before MainActivity opens, so the values are on disk when the refer
        // fragment reads them.
        app.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit().putInt("refer_coins0", 50)
            .putInt("refer_coins1", 20).putInt("refer_coins2", 15).putInt("refer_coins3", 10).commit()
        val main = main()
        val refer = tab<ReferFragment>(main, main.binding.referButton).binding
        idleUntil { refer.refer.text.toString() == "TEST1234" }
        // Tier 1 shows refer_coins1 (20), while tiers 2 and 3 are summed, 15 + 10 = 25;
        // refer_coins0 plays no part in these two lines.
        assertEquals("Friend Completes 1 Offer You Get 20 Coins Instantly", refer.referS2.text.toString())
        assertEquals("Friend Completes 2 and 3 Offer You Get 25 Coins Instantly", refer.referS3.text.toString())
        refer.copy.performClick()
        // Copy puts the bare refer code, and nothing else, on the system clipboard.
        assertEquals("TEST1234", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // Each direct share button sends ACTION_SEND to one app's package, with only the code as
        // its text.
        for ((button, pkg) in listOf(refer.whatsapps to "com.whatsapp", refer.facebook to "com.facebook.katana",
                refer.telegram to "org.telegram.messenger")) {
            button.performClick()
            val send = nextStarted()!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(pkg, send.`package`)
            assertEquals("TEST1234", send.getStringExtra(Intent.EXTRA_TEXT))
        }
        // The general share wraps the same text in a chooser, whose inner intent is read back from
        // EXTRA_INTENT.
        refer.share.performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("TEST1234", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun notificationsFromHomeShowRowsWithBannerOnlyWhereSet() {
        signIn()
        main().binding.notification.performClick()
        val n = open(NotificationActivity::class.java, started(NotificationActivity::class.java)).get().binding
        // Waiting for position 1 means both expected rows are bound before they are read.
        idleUntil { n.recycler.findViewHolderForAdapterPosition(1) != null }
        val rows = (0..1).map { n.recycler.findViewHolderForAdapterPosition(it) as NotificationAdapters.ViewHolder }
        assertEquals(listOf("Welcome!", "New Offers"), rows.map { it.title.text.toString() })
        // The banner card is hidden for the row without a banner and shown for the row with one.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.card_banner.visibility })
        assertEquals(2, n.recycler.adapter!!.itemCount) // the one no longer live is left out
    }

    @Test
    fun noLiveNotificationsShowTheNoDataView() {
        // With live set to 0 on every seeded notification, nothing is left for the app to list.
        reseed { seed -> seed.getJSONArray("notifications").let { for (i in 0 until it.length()) it.getJSONObject(i).put("live", 0) } }
        signIn()
        val n = open(NotificationActivity::class.java).get().binding
        idleUntil { n.nodata.isShown }
        // The no-data view replaces both the list and the loader.
        assertFalse(n.recycler.isShown || n.loading.isShown)
    }

    @Test
    fun profileShowsTheUserAndItsButtonsLeadOnUntilLogout() {
        // The account is built from a Google result carrying a photo URL, so the profile has an
        // icon to load; the wait below needs that icon's drawable.
        val token = GoogleSignIn.getSignedInAccountFromIntent(googleResult(TESTER)
            .putExtra(GoogleSignIn.EXTRA_PHOTO, "https://img.example/users/tester.png")).result.idToken
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
        idleUntil { FirebaseAuth.getInstance().currentUser != null }
        main().binding.profile.performClick()
        val profile = open(ProfileActivity::class.java, started(ProfileActivity::class.java)).get()
        val p = profile.binding
        // Waits on three separate loads at once: the profile fields, the contact link and the
        // icon.
        idleUntil { p.time.text.toString() == "2024-01-15" && profile.contact.isNotEmpty() && p.icon.drawable != null }
        // refers is 0 because referCount finds no user whose referredBy is the tester.
        assertEquals(listOf("Test User", TESTER, "1500", "0"), listOf(p.name, p.email, p.coins, p.refers).map { it.text.toString() })
        p.share.performClick()
        // The share chooser carries the same refer code as the refer tab.
        assertEquals("TEST1234", awaitStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        for ((button, url) in listOf(p.telegram to "https://telegram.example.com/rewardsapp",
                p.help to "https://support.example.com/contact",
                p.rate to "https://play.google.com/store/apps/details?id=com.renlanex.renlanex")) {
            // Each button opens its own URL, and only the data string of the started intent is
            // checked.
            button.performClick()
            assertEquals(url, awaitStarted().dataString)
        }
        p.Privacy.performClick()
        started(PrivacyActivity::class.java)
        p.his.performClick()
        assertEquals("home", started(HistoryActivity::class.java).getStringExtra("page"))
        p.logout.performClick()
        started(mAuthActivity::class.java)
        // Logout must both open mAuthActivity and leave FirebaseAuth with no current user.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun profileWithTheServerDownHidesTheOverlayAndSaysSo() {
        signIn()
        backend.close()
        // Opened with the server closed. The overlay is the latest dialog, and it must be
        // dismissed once the failure toast is up.
        open(ProfileActivity::class.java)
        idleUntil { lastToast() == "Server issue try again!" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun privacyLoadsTheConfiguredPageAndBackStepsThroughItsHistory() {
        val privacy = open(PrivacyActivity::class.java).get()
        val web = shadowOf(privacy.binding.web)
        // The page is loaded asynchronously, so the URL is awaited before it is compared.
        idleUntil { web.lastLoadedUrl != null }
        assertEquals("https://www.example.com/privacy-policy", web.lastLoadedUrl)
        web.pushEntryToHistory(web.lastLoadedUrl) // the page shown, then a link the user follows
        web.pushEntryToHistory("https://www.example.com/terms")
        // With two history entries, the first back calls goBack once and the activity stays open.
        privacy.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertEquals("https://www.example.com/privacy-policy", privacy.binding.web.originalUrl)
        assertFalse(privacy.isFinishing)
        // The shadow's history now sits on its first entry, so back has nowhere to go: the
        // activity starts MainActivity and finishes.
        privacy.onBackPressed()
        started(MainActivity::class.java)
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun blockedScreenButtonOpensTheContactLink() {
        val block = open(BlockActivity::class.java).get()
        // The button's listener is set asynchronously, so the tap waits for it.
        idleUntil { block.binding.button.hasOnClickListeners() }
        block.binding.button.performClick()
        val link = awaitStarted()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://support.example.com/contact", link.dataString)
    }

    @Test
    fun vpnAndMaintenanceScreensShowTheirMessage() {
        val vpn = open(VpnActivity::class.java).get()
        // The VPN check only needs the message to be contained among the visible texts, while the
        // maintenance screen must show exactly its one message.
        assertTrue(visibleText(vpn.binding.root).contains("Please turn off your VPN and open the app again."))
        val down = open(UnderMaintainceActivity::class.java).get()
        assertEquals(listOf("App is under maintenance. Please try again later."), visibleText(down.binding.root))
    }
}
