/*
 * Requests a token from the server by posting an MD5 hash of the current time, formatted with a
 * pattern fetched through GetApis. The result arrives asynchronously through OnGetToken. token()
 * gets the token string when data.status is true. tokenError() gets a message in every other case:
 * a false status, malformed JSON or a network failure.
 */
package com.renlanex.renlanex.Helper

import android.content.Context
import android.content.Intent
import android.util.Log
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.renlanex.renlanex.Interfaces.OnGetToken
import com.renlanex.renlanex.ui.Activitys.VpnActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

class GetToken(var context: Context) {
    fun token(onGetToken: OnGetToken) {
        //get - key
        val tKey = GetApis(context).getApi("T")

        // The pattern comes from GetApis under key T, so the hashed value depends on that stored
        // pattern. A pattern SimpleDateFormat cannot parse throws IllegalArgumentException here,
        // before any request is sent.
        val dateFormat =
            SimpleDateFormat(tKey)
        val date = Date()
        // A fixed zone makes the formatted time the same whatever zone the device is set to.
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"))
        val time = dateFormat.format(date)

        val vpn = CheckVPN().isVPN()
        // When the VPN check is true, the VPN screen is started, but the token request below is
        // still sent.
        if(vpn){
            context.startActivity(Intent(context, VpnActivity::class.java))
        }

        AndroidNetworking.initialize(context)
        AndroidNetworking.post(APIs.Token)
            .addBodyParameter(
                "TOKEN",
                Encrypt().MD5(time)
            )
            .setPriority(Priority.HIGH)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    Log.d("myApp_data", response.toString())

                    try {
                        val data: JSONObject = response!!.getJSONObject("data")
                        val status: Boolean = data.getBoolean("status")
                        if (status) {

                            onGetToken.token(
                                data.getString(
                                    "token",
                                )
                            )

                        } else {
                            // On a false status, the value under the token key is passed on as the
                            // error text.
                            onGetToken.tokenError(
                                data.getString(
                                    "token",
                                )
                            )

                        }
                    } catch (e: JSONException) {
                        // A missing data object, status field or token key ends up here.
                        onGetToken.tokenError(e.message.toString())
                    }

                }

                override fun onError(anError: ANError) {
                    onGetToken.tokenError(anError.message.toString())
                }
            })
    }
}
