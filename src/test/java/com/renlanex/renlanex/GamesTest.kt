/*
 * Drives the games screens end to end under Robolectric, from the home game button or a games
 * card, through a list of games, into the game screen and its timed play. The helpers build on
 * each other: list opens the cards screen and the list it starts, play taps one row and runs the
 * clock until the reward view shows, and started checks each intent that is queued along the way.
 * The tests then check the backend's coin balance and daily task count, the refusal and error
 * messages, and the error callback of the user data request.
 */
package com.renlanex.renlanex

import android.content.Intent
import android.view.View
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.renlanex.renlanex.Managers.Api.GET.GetData
import com.renlanex.renlanex.ui.Activitys.GameOpenActivity
import com.renlanex.renlanex.ui.Activitys.GamesActivity
import com.renlanex.renlanex.ui.Activitys.GamesListActivity
import com.renlanex.renlanex.ui.Activitys.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GamesTest : AppTest() {
    /**
     * Throws away every queued started intent, so the next started() or nextStarted() sees only
     * intents from the step that follows.
     */
    private fun drain() { while (nextStarted() != null) Unit }

    /**
     * Takes the next started intent and fails unless it targets cls and, when page is given,
     * carries that "page" extra; the intent is returned so the caller can open the activity with
     * it.
     */
    private fun started(cls: Class<*>, page: String? = null): Intent {
        val next = nextStarted()!!
        assertEquals(cls.name, next.component!!.className)
        if (page != null) assertEquals(page, next.getStringExtra("page"))
        return next
    }

    /** Taps a GamesActivity card and opens the GamesListActivity it starts, with n rows shown. */
    private fun list(card: (GamesActivity) -> View, page: String, n: Int): GamesListActivity {
        val games = open(GamesActivity::class.java).get()
        card(games).performClick()
        val list = open(GamesListActivity::class.java, started(GamesListActivity::class.java, page)).get()
        // The rows arrive asynchronously, so the main looper runs until exactly n rows are laid
        // out.
        idleUntil { list.binding.recycler.childCount == n }
        return list
    }

    /** Taps the row titled name and opens GameOpenActivity; plays until the reward view shows. */
    private fun play(list: GamesListActivity, name: String, url: String, page: String): GameOpenActivity {
        val rv = list.binding.recycler
        (0 until rv.childCount).map { rv.getChildAt(it) }.single { name in visibleText(it) }.performClick()
        val next = started(GameOpenActivity::class.java, page)
        assertEquals(url, next.getStringExtra("url"))
        val game = open(GameOpenActivity::class.java, next).get()
        // Waits for the coin label to read "10" before moving the clock, so the timers start from
        // a loaded screen.
        idleUntil { game.binding.coins.text.toString() == "10" }
        // Drops the intents started while the screen loaded, so the next one read is the game's
        // browser tab.
        drain()
        // After 4000 ms the game url is opened with ACTION_VIEW.
        advance(4000)
        val tab = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW to url, tab.action to tab.dataString)
        // A further 91,500 ms is still too early: the reward view stays hidden.
        advance(1500 + 90_000)
        assertEquals(View.GONE, game.binding.wincoins.visibility)
        // Another 12,000 ms (107,500 ms after the drain in all) fills the progress bar to 100 and
        // shows the reward view.
        advance(12_000)
        assertEquals(100, game.binding.progressBar.progress)
        assertEquals(View.VISIBLE, game.binding.wincoins.visibility)
        return game
    }

    @Test
    fun gameButtonToGamezopGameCreditsOnceAndReturnsToList() {
        signIn()
        val main = open(MainActivity::class.java).get()
        drain()
        main.binding.gameButton.performClick()
        started(GamesActivity::class.java)
        val list = list({ it.binding.game }, "G", 3)
        val game = play(list, "Cricket Hero", "https://static.gamezop.com/SkhljT2fdgb/index.html", "G")
        // The second tap checks that a claim credits only once: 1500 seeded coins plus the 10
        // shown on the screen gives 1510, and the Game count is 1.
        game.binding.reward.performClick()
        game.binding.reward.performClick()
        idleUntil { game.isFinishing }
        started(GamesListActivity::class.java, "G")
        // Half a second of real time lets any second credit request reach the backend before the
        // balance is read.
        val settle = System.currentTimeMillis() + 500
        idleUntil { System.currentTimeMillis() > settle }
        val user = backend.user(TESTER_UID)!!
        assertEquals(1510L, user.getLong("coins"))
        assertEquals(1, user.getJSONObject("tasksToday").getInt("Game"))
    }

    @Test
    fun gameCoinsRefusedHidesTheLoaderAndSaysSo() {
        signIn("stranger@example.com") // an account the server has no data for
        // Opens the game screen directly; its coin request is refused, so the test expects the
        // error toast and a closed loader dialog.
        open(GameOpenActivity::class.java, Intent().putExtra("url", "https://static.gamezop.com/SkhljT2fdgb/index.html").putExtra("page", "G"))
        idleUntil { lastToast() == "Server issue try again!" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun atmeCardListsGamehubGamesWhoseRowsOpenWithPageA() {
        signIn()
        val list = list({ it.binding.game1 }, "A", 2)
        // Each row shows the game's name and its player count.
        assertTrue(visibleText(list.binding.recycler).containsAll(listOf("Ludo Star", "31000 Players")))
        // Back from the game screen returns to the list, still with page "A".
        play(list, "Carrom Pool", "https://api.gamehub.example/play/carrom", "A").binding.back.performClick()
        started(GamesListActivity::class.java, "A")
    }

    @Test
    fun quizAndAtmeSiteCardsOpenTheirRemoteConfigLinks() {
        signIn()
        val games = open(GamesActivity::class.java).get()
        // The cards get their click listeners only once their links have loaded, so the taps wait
        // for that.
        idleUntil { games.binding.game0.hasOnClickListeners() }
        for ((card, url) in listOf(games.binding.game0 to "https://quiz.example.com/play",
            games.binding.game2 to "https://atme.example.com/games")) {
            card.performClick()
            val tab = nextStarted()!!
            assertEquals(Intent.ACTION_VIEW to url, tab.action to tab.dataString)
        }
    }

    @Test
    fun secondGameClaimTheSameDayIsRefusedWithTheServerMessage() {
        // A Game limit of 1 lets the first claim credit and refuses the second, so the balance
        // ends at 1500 + 10 = 1510 and not 1520.
        reseed { it.getJSONObject("dailyLimits").put("Game", 1) }
        signIn()
        for (claim in 1..2) {
            val game = play(list({ it.binding.game }, "G", 3), "Fruit Slicer", "https://static.gamezop.com/HkTQJhTXqRS/index.html", "G")
            game.binding.reward.performClick()
            idleUntil { game.isFinishing }
            started(GamesListActivity::class.java, "G")
            // The first claim shows no toast; only the refused second one shows the server's
            // message.
            assertEquals(if (claim == 1) null else "Already Task Complete!", lastToast())
        }
        assertEquals(1510L, backend.user(TESTER_UID)!!.getLong("coins"))
        // The refused claim starts nothing beyond the list screen.
        assertNull(nextStarted())
    }

    @Test
    fun userDataWithoutTheAskedKeyIsADataError() {
        signIn()
        var error: JSONObject? = null
        // Asks for a key the user data lacks; only DataError records anything, so the wait below
        // ends only through that callback.
        GetData(RuntimeEnvironment.getApplication()).Data("no_such_key", object : OnGetUserData {
            override fun UserData(jsonObject: JSONObject) {}
            override fun DataError(jsonObject: JSONObject) { error = jsonObject }
            override fun TokenError(error: String) {}
        })
        idleUntil { error != null }
    }
}
