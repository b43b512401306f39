/*
 * Shows the user's notifications in a list: after GetToken supplies a token, a POST to the
 * notification endpoint returns a JSON array. Each entry becomes a NotificationList item, and the
 * whole list goes to NotificationAdapters in a reversed LinearLayoutManager. Three views
 * (recycler, loading, nodata) are toggled so that normally one of them is visible: the spinner
 * during the request, then either the list or the empty view. Back and the back button both return
 * to MainActivity.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.GetToken
import com.renlanex.renlanex.Interfaces.OnGetToken
import com.renlanex.renlanex.Model.NotificationList
import com.renlanex.renlanex.databinding.ActivityNotificationBinding
import com.renlanor.taskjoy.Adapters.NotificationAdapters

import java.util.ArrayList

import androidx.recyclerview.widget.LinearLayoutManager

import org.json.JSONObject

class NotificationActivity : AppCompatActivity() {
    lateinit var binding: ActivityNotificationBinding
    lateinit var colors: Colors
    /**
     * Filled in onResponse and handed whole to the adapter; nothing in this file clears it.
     */
    var notificationList = ArrayList<NotificationList>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        colors = Colors(this)
        colors.Top_Bar_Color()
        loadNotification()
        binding.back.setOnClickListener {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()
    }

    /**
     * Starts with only the spinner visible; the request waits for the token callback, so a token
     * failure never reaches the network.
     */
    fun loadNotification() {
        binding.recycler.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.nodata.visibility = View.GONE
        GetToken(this).token(object : OnGetToken {
            override fun token(token: String?) {
                // AndroidNetworking is initialised inside each token callback, right before the
                // request is built.
                AndroidNetworking.initialize(this@NotificationActivity)
                // The body carries the token and a fixed live flag of "1".
                AndroidNetworking.post("https://rewards-backend.example/api/notification.php")
                    .addBodyParameter("token", token)
                    .addBodyParameter("live", "1")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(response: JSONObject) {
                            // A false status or an empty array shows the no-data view, and no
                            // entries are read.
                            val status = response.getBoolean("status")
                            if (!status || response.getJSONArray("notification").length() == 0) {
                                binding.recycler.visibility = View.GONE
                                binding.loading.visibility = View.GONE
                                binding.nodata.visibility = View.VISIBLE
                            } else {
                                val notification = response.getJSONArray("notification")
                                val size = notification.length()
                                // Every entry must hold all six keys with matching types;
                                // org.json's getInt and getString throw JSONException on a missing
                                // or mistyped key.
                                for (i in 0 until size) {
                                    val jsonObject = notification.getJSONObject(i)
                                    val id = jsonObject.getInt("id")
                                    val title = jsonObject.getString("title")
                                    val message = jsonObject.getString("message")
                                    val live = jsonObject.getInt("live")
                                    val img = jsonObject.getString("img")
                                    val time = jsonObject.getString("time")
                                    val item = NotificationList(
                                        id, title, message, live, img, time
                                    )
                                    notificationList.add(item)
                                    // These visibility changes repeat on every item, but the guard
                                    // above ensures at least one pass, so the list always ends
                                    // visible here.
                                    binding.recycler.visibility = View.VISIBLE
                                    binding.loading.visibility = View.GONE
                                    binding.nodata.visibility = View.GONE
                                }
                                val linearLayoutManager =
                                    LinearLayoutManager(this@NotificationActivity)
                                // With reverseLayout, adapter position 0 sits at the bottom, so
                                // server order [A, B, C] reads C, B, A from the top.
                                linearLayoutManager.reverseLayout = true
                                linearLayoutManager.stackFromEnd = true
                                binding.recycler.layoutManager = linearLayoutManager
                                binding.recycler
                                    .setAdapter(NotificationAdapters(notificationList))
                            }
                        }

                        // Only the spinner is hidden on a network error; the list and empty view
                        // stay gone, leaving a blank screen with a toast.
                        override fun onError(anError: ANError) {
                            binding.loading.visibility = View.GONE
                            Toast.makeText(this@NotificationActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                        }
                    })
            }

            // On a token error nothing is requested; the spinner is hidden and the user told.
            override fun tokenError(error: String?) {
                binding.loading.visibility = View.GONE
                Toast.makeText(this@NotificationActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
