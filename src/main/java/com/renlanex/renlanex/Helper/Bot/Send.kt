package com.renlanex.renlanex.Helper.Bot

import android.content.Context
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener

class Send(var context: Context) {

    // New user -> users channel
    fun UserSend(email: String?) {
        BotsApi(context).GetApi(object : BotsApi.OnGetBotApi {
            override fun Api(users: String, payment: String, offers: String) {
                val msg = "New user: $email"
                AndroidNetworking.initialize(context)
                AndroidNetworking.post(users)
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

    // Redeem request -> payment channel
    fun Redeem(coins: Long, title: String, name: String, info: String) {
        BotsApi(context).GetApi(object : BotsApi.OnGetBotApi {
            override fun Api(users: String, payment: String, offers: String) {
                val msg = "Redeem: $title\n" +
                        "Method: $name\n" +
                        "Coins: $coins\n" +
                        "Info: $info"
                AndroidNetworking.initialize(context)
                AndroidNetworking.post(payment)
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

    // Offer opened -> offers channel
    fun Offer(coins: Long, network: String, title: String, description: String, offerId: String) {
        BotsApi(context).GetApi(object : BotsApi.OnGetBotApi {
            override fun Api(users: String, payment: String, offers: String) {
                val msg = "Offer: $title\n" +
                        "Network: $network\n" +
                        "Coins: $coins\n" +
                        "Offer ID: $offerId\n" +
                        "Description: $description"
                AndroidNetworking.initialize(context)
                AndroidNetworking.post(offers)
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
