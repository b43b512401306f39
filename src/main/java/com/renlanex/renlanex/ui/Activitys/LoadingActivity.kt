/*
 * Runs the splash flow: it styles the screen, starts the ad helper and asks AppCheck whether the
 * app may continue. When AppCheck passes, Remote Config is fetched. The UnderMaintaince flag sends
 * the user to UnderMaintainceActivity; otherwise getCoins posts a signed token and stores the
 * returned reward settings in the "DATA" preferences. One second later it routes to mAuthActivity
 * or MainActivity, depending on whether Firebase has a signed-in user. Separately, a VPN check can
 * redirect to VpnActivity, and the device is subscribed to the "all" messaging topic.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.renlanex.renlanex.AdsManagers.SaymanRifat
import com.renlanex.renlanex.Helper.AppCheck
import com.renlanex.renlanex.Helper.CheckVPN
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.GetApis
import com.renlanex.renlanex.Helper.TokenJWT
import com.renlanex.renlanex.Interfaces.OnappCheck
import com.renlanex.renlanex.databinding.ActivityLoadingBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import org.json.JSONException
import org.json.JSONObject

class LoadingActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoadingBinding
    /**
     * tokenJWT is assigned in onCreate before any callback can reach getCoins, whose getParams
     * depends on it.
     */
    lateinit var tokenJWT: TokenJWT
    /**
     * Assigned only on the success path of getCoins, from the "DATA" preferences file.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var firebaseMessaging: FirebaseMessaging
    lateinit var colors: Colors
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadingBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.name.setText("Box" + "\n" + "Reward")
        tokenJWT = TokenJWT()
        colors = Colors(this)
        colors.Color()
        SaymanRifat().SaymanRifatAd(applicationContext)
        // AppCheck reports its result through the OnappCheck callback. The code after this call
        // does not depend on that result, so it runs whatever AppCheck reports.
        AppCheck(this).checkApp(object : OnappCheck {
            override fun app(check: Boolean) {
                // A false result takes no action in this callback.
                if (check) {
                    //GetFirebaseRemoteConfig
                    val config = FirebaseRemoteConfig.getInstance()
                    // The listener runs whether the fetch succeeds or fails. On failure,
                    // getBoolean reads the active or default value, and false leads to getCoins.
                    config.fetchAndActivate().addOnCompleteListener {
                        if (config.getBoolean("UnderMaintaince")) {
                            val intent = Intent()
                            intent.setClass(applicationContext, UnderMaintainceActivity::class.java)
                            startActivity(intent)
                            finish()
                        }else{
                            getCoins()
                        }

                    }
                }
            }

        })

        //VPN
        val isVPN = CheckVPN().isVPN()
        // When a VPN is detected, the user is sent to VpnActivity and this screen finishes.
        if (isVPN) {
            val intent = Intent(
                applicationContext,
                VpnActivity::class.java
            )
            startActivity(intent)
            finish()
        }

        //Subscribe General
        firebaseMessaging = FirebaseMessaging.getInstance()
        // The completion listener is empty, so the result of the subscription is never looked at.
        firebaseMessaging.subscribeToTopic("all").addOnCompleteListener {

        }
        // A minimum fetch interval of 0 lets each fetchAndActivate go to the server instead of
        // reusing cached values. The setting is applied asynchronously.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

    }


    /**
     * Fetches the reward settings and, when status is true, stores them for other screens before
     * moving on. A false status, a parse error or a network error only shows a toast, leaving the
     * user on this screen.
     */
    fun getCoins() {
        val requestQueue = Volley.newRequestQueue(this)
        val stringRequest: StringRequest =
            object : StringRequest(
                Request.Method.POST,
                "https://app-server.example/api/task-coins.php",
                Response.Listener { response ->
                    Log.d("myapp", response)
                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getBoolean("status")) {
                            // The six task strings and four refer_coins ints are all required; a
                            // missing key throws JSONException before apply, so none of them are
                            // saved.
                            val data = jsonObject.getJSONObject("data")
                            sharedPreferences =
                                getSharedPreferences("DATA", MODE_PRIVATE)
                            val editor = sharedPreferences.edit()
                            editor.putString("DRTYPE", data.getString("DailyReward"))
                            editor.putString("WETYPE", data.getString("WatchEarn"))
                            editor.putString("MQTYPE", data.getString("MathQuiz"))
                            editor.putString("TTTYPE", data.getString("TextTyping"))
                            editor.putString("CTYPE", data.getString("SolveCaptcha"))
                            editor.putString("SCTYPE", data.getString("ScratchCard"))
                            editor.putInt("refer_coins0", data.getInt("refer_coins0"))
                            editor.putInt("refer_coins1", data.getInt("refer_coins1"))
                            editor.putInt("refer_coins2", data.getInt("refer_coins2"))
                            editor.putInt("refer_coins3", data.getInt("refer_coins3"))
                            // apply writes to disk asynchronously, but the in-memory preferences
                            // already hold the new values for the next screen.
                            editor.apply()
                            // Waits 1000 ms on the main looper, then chooses mAuthActivity when
                            // FirebaseAuth has no current user and MainActivity otherwise.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if ((FirebaseAuth.getInstance().currentUser == null)) {
                                    val intent = Intent()
                                    intent.setClass(
                                        applicationContext,
                                        mAuthActivity::class.java
                                    )
                                    startActivity(intent)
                                    finish()
                                } else {
                                    val intent = Intent()
                                    intent.setClass(
                                        applicationContext,
                                        MainActivity::class.java
                                    )
                                    startActivity(intent)
                                    finish()
                                }
                            }, 1000)
                        } else {
                            Toast.makeText(this@LoadingActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Toast.makeText(this@LoadingActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                    }
                },
                Response.ErrorListener { Toast.makeText(this@LoadingActivity, "Server issue try again!", Toast.LENGTH_SHORT).show() }) {
                // The token is rebuilt each time Volley asks for the body, so expire follows the
                // moment of sending; for example, current = 1000 gives expire = 1010.
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> =
                        HashMap()
                    // Short-lived signed token, valid for 10 seconds
                    val current = System.currentTimeMillis() / 1000L
                    val encoded = Jwts.builder()
                        .claim("expire", current+10)
                        .signWith(SignatureAlgorithm.HS256, GetApis(this@LoadingActivity).getApi("API_KEY"))
                        .compact()
                    // The token parameter joins, in this order, the fixed "ey" prefix, TokenJWT's
                    // output, a dot, and the HS256-signed JWT built above.
                    params["token"] = "ey" + tokenJWT.generateToken() + "." + encoded
                    return params
                }
            }
        requestQueue.add(stringRequest)
    }
}
