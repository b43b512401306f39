/*
 * Turns three app events into text messages and posts each one to one of three endpoints. Every
 * public method builds its message and hands post a lambda that keeps one of the three strings.
 * post asks BotsApi for the endpoints and sends a POST to the chosen one only inside that
 * callback. Nothing is sent until the callback runs, and the result never reaches the caller.
 */
package com.renlanex.renlanex.Helper.Bot

import android.content.Context
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener

class Send(var context: Context) {

    // New user -> users channel
    fun UserSend(email: String?) {
        // A null email still posts, as "New user: null".
        post({ users, _, _ -> users }, "New user: $email")
    }

    // Redeem request -> payment channel
    fun Redeem(coins: Long, title: String, name: String, info: String) {
        post({ _, payment, _ -> payment }, "Redeem: $title\nMethod: $name\nCoins: $coins\nInfo: $info")
    }

    // Offer opened -> offers channel
    fun Offer(coins: Long, network: String, title: String, description: String, offerId: String) {
        post(
            { _, _, offers -> offers },
            "Offer: $title\nNetwork: $network\nCoins: $coins\nOffer ID: $offerId\nDescription: $description"
        )
    }

    // Posts the message as form field "text" to the channel that pick chooses; the answer is ignored.
    private fun post(pick: (String, String, String) -> String, msg: String) {
        // Each message builds its own BotsApi and callback, and the request is made only from
        // inside that callback.
        BotsApi(context).GetApi(object : BotsApi.OnGetBotApi {
            override fun Api(users: String, payment: String, offers: String) {
                // The library is initialised right before every request, not once for the app.
                AndroidNetworking.initialize(context)
                AndroidNetworking.post(pick(users, payment, offers))
                    .addBodyParameter("text", msg)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(object : StringRequestListener {
                        override fun onResponse(response: String?) {
                        }

                        override fun onError(anError: ANError) {
                        }
                    })
            }
        })
    }
}
