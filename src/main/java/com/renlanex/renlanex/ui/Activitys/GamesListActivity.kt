/*
 * Shows one of two remote game catalogues in a RecyclerView, chosen by the "page" extra that
 * GamesActivity sends. "G" runs gameZop and "A" runs atmeGames; any other value makes no request
 * and leaves the list empty. Each loader sends an asynchronous GET, parses the "games" array of
 * the JSON reply into model objects appended to a list held by the activity, then installs a
 * reversed LinearLayoutManager and an adapter over that list. A request error only shows a toast.
 * Both back paths reopen GamesActivity, because that screen finished itself when it opened this
 * one.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Model.AtmeGameList
import com.renlanex.renlanex.Model.GamesList
import com.renlanex.renlanex.databinding.ActivityGamesListBinding
import com.renlanor.taskjoy.Adapters.AtmeGameAdapters
import com.renlanor.taskjoy.Adapters.GamesAdapters

import java.util.ArrayList

import org.json.JSONObject

class GamesListActivity : AppCompatActivity() {
    lateinit var binding:ActivityGamesListBinding
    lateinit var colors:Colors
    var page = ""

    var gamesList = ArrayList<GamesList>()
    var atmeGameList = ArrayList<AtmeGameList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGamesListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        colors = Colors(this)
        colors.Top_Bar_Color()

        // A missing extra becomes the string "null" through toString, so neither branch below
        // matches and nothing loads.
        page = intent.getStringExtra("page").toString()

        binding.back.setOnClickListener{
           startActivity(Intent(applicationContext, GamesActivity::class.java))
            finish()
        }

        if (page=="G"){
            gameZop()
        }

        if (page=="A"){
            atmeGames()
        }

    }

    override fun onBackPressed() {
        // The default back handling runs first, then GamesActivity is started explicitly, because
        // it is no longer on the back stack.
        super.onBackPressed()
        startActivity(Intent(applicationContext, GamesActivity::class.java))
        finish()
    }
    /**
     * Each entry must carry code, url, a name object whose "en" string is used, colorMuted,
     * colorVibrant, a numeric rating and gamePlays; org.json throws JSONException if any of these
     * is missing or has the wrong type.
     */
    fun gameZop(){
        AndroidNetworking.initialize(this)
        AndroidNetworking.get("https://pub.gamezop.com/v3/games?id=YOUR_GAMEZOP_ID")
            .setPriority(Priority.HIGH)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    val result = response.getJSONArray("games")
                    val length = result.length()
                    // The range 0..<length covers indices 0 to length-1, so a reply with an empty
                    // array adds nothing but still installs an adapter over the empty list.
                    for (i in 0..<length) {
                        val obj = result.getJSONObject(i)
                        val code: String = obj.getString("code")
                        val url: String = obj.getString("url")
                        val names: JSONObject = obj.getJSONObject("name")
                        val name = names.getString("en")
                        val colorMuted: String = obj.getString("colorMuted")
                        val colorVibrant: String = obj.getString("colorVibrant")
                        val rating: Double = obj.getDouble("rating")
                        val gamePlays: String = obj.getString("gamePlays")
                        val model = GamesList(code, url, name, colorMuted, colorVibrant, rating, gamePlays)
                        gamesList.add(model)
                    }
                    val linearLayoutManager = LinearLayoutManager(this@GamesListActivity)
                    // With reverseLayout, item 0 is laid out at the bottom. For a reply of games
                    // A, B, C, the order therefore reads C, B, A from top to bottom.
                    linearLayoutManager.reverseLayout = true
                    linearLayoutManager.stackFromEnd = true
                    binding.recycler.setLayoutManager(linearLayoutManager)
                    // The adapter wraps the same list object that the loop appended to.
                    binding.recycler.adapter = GamesAdapters(gamesList)
                }

                override fun onError(anError: ANError) {
                    // Only a toast is shown, with no retry, and the recycler keeps no adapter.
                    Toast.makeText(this@GamesListActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                }
            })
    }
    /**
     * Works like gameZop against a second endpoint. Each entry is read from the string keys URL,
     * Gamename, Thumb and Players, and a missing key throws JSONException.
     */
    fun atmeGames(){
        AndroidNetworking.initialize(this)
        AndroidNetworking.get("https://api.gamehub.example/users/games.php")
            .setPriority(Priority.HIGH)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    val result = response.getJSONArray("games")
                    val length = result.length()
                    for (i in 0..<length) {
                        val obj = result.getJSONObject(i)
                        val url: String = obj.getString("URL")
                        val gameName: String = obj.getString("Gamename")
                        val thumb: String = obj.getString("Thumb")
                        val players: String = obj.getString("Players")
                        val model = AtmeGameList(url, gameName, thumb, players)
                        atmeGameList.add(model)
                    }
                    val linearLayoutManager = LinearLayoutManager(this@GamesListActivity)
                    linearLayoutManager.reverseLayout = true
                    linearLayoutManager.stackFromEnd = true
                    binding.recycler.setLayoutManager(linearLayoutManager)
                    binding.recycler.adapter = AtmeGameAdapters(atmeGameList)
                }

                override fun onError(anError: ANError) {
                    // As in gameZop, a failed request only shows a toast and leaves the recycler
                    // empty.
                    Toast.makeText(this@GamesListActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                }
            })
    }
}
