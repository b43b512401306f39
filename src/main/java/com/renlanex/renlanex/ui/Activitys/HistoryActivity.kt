/*
 * Shows the signed-in user's transaction history, filtered by one of four category tabs. Each tab
 * restyles all four buttons so only the chosen one gets button_color, then calls load with a
 * one-letter type code. Opening with page "wallet" or "home" preselects Redeems and loads "W".
 * load posts the uid, a limit and the type with Volley, parses the transactions array into the
 * shared transactionsList and hands that list to a new TransactionAdapters. At each stage the
 * recycler, loading and nodata views are switched so that one of them stands for the current
 * state.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.R
import com.renlanex.renlanex.databinding.ActivityHistoryBinding
import com.google.firebase.auth.FirebaseAuth
import com.renlanor.taskjoy.Adapters.TransactionAdapters
import com.renlanor.taskjoy.Model.TransactionsList
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import org.json.JSONException
import org.json.JSONObject

class HistoryActivity : AppCompatActivity() {
    lateinit var binding: ActivityHistoryBinding
    lateinit var colors: Colors
    lateinit var loading: Loading
    var page: String = ""
    /**
     * This one list object is reused across loads: load clears it before each request, and every
     * adapter built in load wraps this same instance.
     */
    var transactionsList = ArrayList<TransactionsList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Start in the loading state; load repeats the same three settings for each request.
        binding.recycler.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.nodata.visibility = View.GONE
        // A missing extra makes getStringExtra return null, and null + "" gives the text "null",
        // which matches neither branch below.
        page = intent.getStringExtra("page") + ""
        // Both "wallet" and "home" open on the Redeems tab with type "W"; the two branches differ
        // only in whether load or the styling comes first.
        if (page == "wallet") {
            load("W")
            binding.all.background = getDrawable(R.drawable.button_color2)
            binding.Refers.background = getDrawable(R.drawable.button_color2)
            binding.offers.background = getDrawable(R.drawable.button_color2)
            binding.Redeems.background = getDrawable(R.drawable.button_color)
        }
        if (page == "home") {
            binding.all.background = getDrawable(R.drawable.button_color2)
            binding.Refers.background = getDrawable(R.drawable.button_color2)
            binding.offers.background = getDrawable(R.drawable.button_color2)
            binding.Redeems.background = getDrawable(R.drawable.button_color)
            load("W")
        }
        // These helpers are created after the first load call, which is harmless because load uses
        // neither of them.
        loading = Loading(this)
        colors = Colors(this)
        colors.Top_Bar_Color()
        // Back starts a new MainActivity and finishes this one instead of returning to whatever
        // was below it on the stack.
        binding.back.setOnClickListener {
            val intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        // Each tab sets its own background to button_color and the other three to button_color2
        // before loading, so the highlight matches the type last requested: all sends "E", Refers
        // "R", offers "O" and Redeems "W".
        binding.all.setOnClickListener {
            binding.all.background = getDrawable(R.drawable.button_color)
            binding.Refers.background = getDrawable(R.drawable.button_color2)
            binding.offers.background = getDrawable(R.drawable.button_color2)
            binding.Redeems.background = getDrawable(R.drawable.button_color2)
            load("E")

        }
        binding.Refers.setOnClickListener {
            binding.all.background = getDrawable(R.drawable.button_color2)
            binding.Refers.background = getDrawable(R.drawable.button_color)
            binding.offers.background = getDrawable(R.drawable.button_color2)
            binding.Redeems.background = getDrawable(R.drawable.button_color2)
            load("R")
        }
        binding.offers.setOnClickListener {
            binding.all.background = getDrawable(R.drawable.button_color2)
            binding.Refers.background = getDrawable(R.drawable.button_color2)
            binding.offers.background = getDrawable(R.drawable.button_color)
            binding.Redeems.background = getDrawable(R.drawable.button_color2)
            load("O")
        }
        binding.Redeems.setOnClickListener {
            binding.all.background = getDrawable(R.drawable.button_color2)
            binding.Refers.background = getDrawable(R.drawable.button_color2)
            binding.offers.background = getDrawable(R.drawable.button_color2)
            binding.Redeems.background = getDrawable(R.drawable.button_color)
            load("W")
        }
    }

    /**
     * System back behaves like the on-screen back button: MainActivity is started again and this
     * activity finishes.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val intent = Intent(applicationContext, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Fetches history for one type code and rebuilds the list. Each call creates its own
     * RequestQueue, and Volley runs the listeners on the main thread, so they can change views
     * directly.
     */
    fun load(type: String) {
        binding.recycler.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.nodata.visibility = View.GONE
        // The list is cleared before sending, so entries from the previously selected type never
        // mix into the new result.
        transactionsList.clear()
        // The user is read once here, and getParams reads it later, when Volley builds the request
        // body.
        val user = FirebaseAuth.getInstance().currentUser
        val requestQueue = Volley.newRequestQueue(this)
        val stringRequest = object : StringRequest(
            Method.POST,
            "https://app-server.example/api/history.php",
            Response.Listener { response ->
                Log.d("myapp","His "+response)
                try {
                    val jsonObject = JSONObject(response)
                    // The list is shown only when status is true and the array is non-empty; a
                    // false status or zero transactions shows nodata instead. A missing status or
                    // transactions key throws JSONException and goes to the catch.
                    if (jsonObject.getBoolean("status") && jsonObject.getJSONArray("transactions").length() > 0) {
                        val jsonArray = jsonObject.getJSONArray("transactions")
                        for (i in 0 until jsonArray.length()) {
                            val json = jsonArray.getJSONObject(i)
                            // getInt and getString throw JSONException on a missing key, which
                            // ends the loop and goes to the catch block.
                            val id = json.getInt("id")
                            val title = json.getString("title")
                            val time = json.getString("time")
                            val coins = json.getString("coins")
                            val uid = json.getString("uid")
                            val type = json.getString("type")
                            val tnxid = json.getString("tnxid")
                            val status = json.getString("status")
                            val offer_id = json.getString("offer_id")
                            val method = json.getString("Method")
                            val paymentdetails = json.getString("paymentdetails")
                            val transactionsListData = TransactionsList(
                                id,
                                title,
                                time,
                                coins,
                                uid,
                                type,
                                tnxid,
                                status,
                                offer_id,
                                method,
                                paymentdetails
                            )
                            transactionsList.add(transactionsListData)
                            // These are set on every iteration, but only the first has any effect:
                            // the list view appears once any entry parses.
                            binding.recycler.visibility = View.VISIBLE
                            binding.loading.visibility = View.GONE
                            binding.nodata.visibility = View.GONE
                        }
                        // With reverseLayout, item 0 sits at the bottom, so transactions [A, B, C]
                        // read C, B, A from the top.
                        val linearLayoutManager = LinearLayoutManager(this@HistoryActivity)
                        linearLayoutManager.reverseLayout = true
                        linearLayoutManager.stackFromEnd = true
                        binding.recycler.layoutManager = linearLayoutManager
                        // A new adapter is created on each load, wrapping the same
                        // transactionsList object.
                        binding.recycler.adapter = TransactionAdapters(transactionsList)
                    } else {
                        binding.recycler.visibility = View.GONE
                        binding.loading.visibility = View.GONE
                        binding.nodata.visibility = View.VISIBLE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    binding.loading.visibility = View.GONE
                    Toast.makeText(this@HistoryActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                }
            },
            Response.ErrorListener {
                // Network and HTTP errors get the same handling as parse errors: the spinner is
                // hidden and a toast is shown.
                binding.loading.visibility = View.GONE
                Toast.makeText(this@HistoryActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }) {
            // Volley calls this while building the POST body, which sends uid, a fixed limit of
            // "10" and the requested type code.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // Uses the user captured when load() was called
                val uid = user!!.uid
                params["uid"] = uid
                params["limit"] = "10"
                params["type"] = type
                return params
            }
        }
        requestQueue.add(stringRequest)
    }
}
