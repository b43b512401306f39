/*
 * Walks the redeem flow under Robolectric, from the method menu in Redeems_MActivity, through the
 * options grid in Redeem_Show_Activity, to SendPaymentActivity and PaymentDoneActivity. The
 * helpers method, rows and pick are chained. Each taps a view, asserts which activity the started
 * intent names, and opens that activity with the same intent so its extras carry over. The outcome
 * is read back from BackendServer through backend.user and backend.botMessages, whose redeemCoins
 * handler decides the balances and messages asserted here.
 */
package com.renlanex.renlanex

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.renlanex.renlanex.Model.RedeemList
import com.renlanex.renlanex.ui.Activitys.HistoryActivity
import com.renlanex.renlanex.ui.Activitys.PaymentDoneActivity
import com.renlanex.renlanex.ui.Activitys.Redeem_Show_Activity
import com.renlanex.renlanex.ui.Activitys.Redeems_MActivity
import com.renlanex.renlanex.ui.Activitys.SendPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.renlanor.taskjoy.Adapters.RedeemAdapters
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast


@RunWith(RobolectricTestRunner::class)
class RedeemTest : AppTest() {
    /** Taps a method button on Redeems_MActivity and opens the Redeem_Show_Activity it starts. */
    private fun method(button: (Redeems_MActivity) -> View, type: String): Redeem_Show_Activity {
        // A fresh menu is opened on each call, so every case in the loop below starts from the
        // same screen.
        val menu = open(Redeems_MActivity::class.java).get()
        button(menu).performClick()
        val next = nextStarted()!!
        // Checking the component class, and not only the extra, catches a button that starts some
        // other screen.
        assertEquals(Redeem_Show_Activity::class.java.name, next.component!!.className)
        assertEquals(type, next.getStringExtra("type"))
        return open(Redeem_Show_Activity::class.java, next).get()
    }

    private fun rows(show: Redeem_Show_Activity, n: Int): List<View> {
        // childCount counts the row views attached to the recycler, not the adapter's items.
        idleUntil { show.binding.recycler.childCount == n }
        return (0 until n).map { show.binding.recycler.getChildAt(it) }
    }

    /**
     * A wrong id makes findViewById give null, and reading its text then throws.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps a row's button and opens the SendPaymentActivity it starts. */
    private fun pick(row: View): SendPaymentActivity {
        row.findViewById<View>(R.id.button).performClick()
        val next = nextStarted()!!
        assertEquals(SendPaymentActivity::class.java.name, next.component!!.className)
        return open(SendPaymentActivity::class.java, next).get()
    }

    @Test
    fun paytmRedeemTakesCoinsReportsAndShowsDone() {
        signIn()
        val show = method({ it.binding.paytm }, "paytm")
        assertEquals("Redeem Coins With Paytm", show.binding.name.text.toString())
        val rows = rows(show, 2)
        // The options are laid out two to a row.
        assertEquals(2, (show.binding.recycler.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("₹10", "1000 Coins"), listOf(rows[0].text(R.id.rs), rows[0].text(R.id.coins)))
        val pay = pick(rows[0])
        // The chosen option's id and cost travel to the payment screen as extras, the id as an Int
        // and the coins as a Long.
        assertEquals(1, pay.intent.getIntExtra("id", 0))
        assertEquals(1000L, pay.intent.getLongExtra("coins", 0))
        // The account field is filled from the tester's stored paytm number and is locked against
        // editing.
        idleUntil { pay.binding.paytm.text.toString() == "9876543210" }
        assertFalse(pay.binding.paytm.isEnabled)

        pay.binding.button.performClick()
        val done = awaitStarted()
        assertEquals(PaymentDoneActivity::class.java.name, done.component!!.className)
        open(PaymentDoneActivity::class.java, done)
        val user = backend.user(TESTER_UID)!!
        // The tester's 1500 minus the option's 1000 leaves 500.
        assertEquals(500L, user.getLong("coins"))
        // transactionsOf sorts newest first, so index 0 is the redeem just made.
        val tx = user.getJSONArray("transactions").getJSONObject(0)
        // redeemCoins stores the method type in Method and the entered account in paymentdetails.
        assertEquals(listOf("W", "Pending", "paytm", "9876543210"),
            listOf(tx.getString("type"), tx.getString("status"), tx.getString("Method"), tx.getString("paymentdetails")))
        idleUntil { backend.botMessages("payment").isNotEmpty() }
        val msg = backend.botMessages("payment").single()
        assertTrue(msg, msg.contains("Coins: 1000") && msg.contains("Info: 9876543210"))

        // the Redeems tab HistoryActivity opens on (page "home", as MainActivity sends)
        val history = open(HistoryActivity::class.java, Intent().putExtra("page", "home")).get()
        // Two rows: the new redeem and the W row already in the seed.
        idleUntil { history.binding.recycler.childCount == 2 }
        // The title is built by redeemCoins as the upper-cased type, then " Redeem ", then rs, so
        // this ₹10 paytm option gives "PAYTM Redeem 10".
        assertTrue(visibleText(history.binding.recycler).containsAll(listOf(tx.getString("title"), "Pending", "-1000")))
    }

    @Test
    fun eachMethodShowsItsPriceAndPrefillsItsAccountField() {
        val me = signIn()
        // button, type, first option's price on the grid and on the payment screen, prefilled account
        val cases = listOf<Pair<(Redeems_MActivity) -> View, List<String>>>(
            { m: Redeems_MActivity -> m.binding.upi } to listOf("upi", "₹10", "₹10", ""),
            { m: Redeems_MActivity -> m.binding.googlePlay } to listOf("play", "₹10", "₹10", me.email!!),
            { m: Redeems_MActivity -> m.binding.ff } to listOf("ff", "100", "100 DIAMONDS", ""),
            { m: Redeems_MActivity -> m.binding.bgmi } to listOf("uc", "60", "60 UC", ""),
            { m: Redeems_MActivity -> m.binding.flipkart } to listOf("flipkart", "₹25", "₹25", me.email!!),
            { m: Redeems_MActivity -> m.binding.amazon } to listOf("amazon", "₹10", "₹10", me.email!!),
        )
        for ((button, expected) in cases) {
            // Kotlin Lists destructure by position through component1 to component4.
            val (type, gridRs, payRs, account) = expected
            val row = rows(method(button, type), 2)[0]
            // type is passed as the failure message, so a failing assert names the method.
            assertEquals(type, gridRs, row.text(R.id.rs))
            val pay = pick(row)
            assertEquals(type, payRs, pay.binding.rs.text.toString())
            assertEquals(type, account, pay.binding.paytm.text.toString())
            // Unlike paytm, these account fields stay editable.
            assertTrue(type, pay.binding.paytm.isEnabled)
            if (account == "") {
                // empty field: the hint as its error, nothing sent
                pay.binding.button.performClick()
                // The expected text is read from the intent's hint extra, so it follows whatever
                // hint the option passed on.
                assertEquals(type, pay.intent.getStringExtra("hint"), pay.binding.paytm.error.toString())
            }
        }
        // No case got as far as a redeem: the balance is untouched and nothing further was
        // started.
        assertEquals(1500L, backend.user(TESTER_UID)!!.getLong("coins"))
        assertNull(nextStarted())
    }

    @Test
    fun aRowReboundFromPaytmToAnotherMethodLosesTheWhiteTint() {
        signIn()
        // Two options, paytm then upi, in one adapter, so the same holder can be bound to each in
        // turn.
        val adapter = RedeemAdapters(arrayListOf(RedeemList(1, "paytm", 1000, 10, 1), RedeemList(2, "upi", 1000, 10, 1)))
        // The parent has a real activity context so that the row layout can inflate.
        val row = adapter.onCreateViewHolder(FrameLayout(open(Redeems_MActivity::class.java).get()), 0)
        adapter.onBindViewHolder(row, 0)
        assertNotNull(row.icon.colorFilter)
        adapter.onBindViewHolder(row, 1) // the same row scrolled on to the UPI option
        // Rebinding must clear the paytm colour filter, because a recycled holder keeps whatever
        // the last bind set.
        assertNull(row.icon.colorFilter)
    }

    @Test
    fun methodWithNoOptionsShowsNoData() {
        reseed { seed ->
            val all = seed.getJSONArray("redeems")
            // Removing from the end keeps the lower indexes valid while the loop runs.
            for (i in all.length() - 1 downTo 0) if (all.getJSONObject(i).getString("type") == "upi") all.remove(i)
        }
        signIn()
        val show = method({ it.binding.upi }, "upi")
        // With no upi option, redeems answers status false with an empty list, which the screen
        // shows as no-data in place of the list and the loader.
        idleUntil { show.binding.nodata.visibility == View.VISIBLE }
        assertEquals(View.GONE, show.binding.loading.visibility)
        assertEquals(View.GONE, show.binding.recycler.visibility)
    }

    @Test
    fun methodFailingOnTheNetworkHidesTheSpinnerAndSaysSo() {
        signIn()
        val intent = Intent().putExtra("type", "paytm").putExtra("data", "Redeem Coins With Paytm")
        // The block's value is returned as the activity, which is only created here; its options
        // request then fails.
        val show = networkDownAfterToken { Robolectric.buildActivity(Redeem_Show_Activity::class.java, intent).create().get() }
        idleUntil { lastToast() == "Server issue try again!" }
        assertEquals(View.GONE, show.binding.loading.visibility)
    }

    @Test
    fun paymentScreenFailuresHideTheOverlayAndSaySo() {
        signIn()
        val pay = pick(rows(method({ it.binding.paytm }, "paytm"), 2)[0])
        idleUntil { pay.binding.paytm.text.toString() == "9876543210" }
        networkDownAfterToken { pay.binding.button.performClick() } // the redeem request fails
        idleUntil { lastToast() == "Server issue try again!" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Toasts are cleared between the three cases so each wait sees only its own failure.
        ShadowToast.reset()
        pay.binding.button.performClick() // no token
        idleUntil { lastToast() == "Server issue try again!" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        ShadowToast.reset()
        open(SendPaymentActivity::class.java, pay.intent) // the paytm number cannot load
        idleUntil { lastToast() == "Server issue try again!" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tooFewCoinsTakesNothingAndToastsTheServerMessage() {
        signIn()
        // The list is kept as text, so any added or changed transaction shows up as a mismatch.
        val before = backend.user(TESTER_UID)!!.getJSONArray("transactions").toString()
        // Row 1 is the second upi option, whose cost is more than the tester's 1500 coins.
        val pay = pick(rows(method({ it.binding.upi }, "upi"), 2)[1])
        pay.binding.paytm.setText("tester@upi")
        pay.binding.button.performClick()
        // Any toast ends the wait, so a different message fails on the assert below rather than
        // timing out.
        idleUntil { lastToast() != null }
        // redeemCoins names the option's cost, 5000 here, and takes no coins.
        assertEquals("Not Enough Coins! You need 5000 coins.", lastToast())
        val user = backend.user(TESTER_UID)!!
        assertEquals(1500L, user.getLong("coins"))
        assertEquals(before, user.getJSONArray("transactions").toString())
        assertTrue(backend.botMessages("payment").isEmpty())
        assertNull(nextStarted())
        // The payment screen stays open, so the user can try again.
        assertFalse(pay.isFinishing)
    }
}
