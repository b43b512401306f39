/*
 * Reads the values stored under keys U, P and O through GetApis and passes them, in that order, to
 * the callback as users, payment and offers.
 */
package com.renlanex.renlanex.Helper.Bot

import android.content.Context
import com.renlanex.renlanex.Helper.GetApis

class BotsApi(val context: Context) {
    fun GetApi(onGetApi: OnGetBotApi) {
        val getApis = GetApis(context)
        val u = getApis.getApi("U")
        val p = getApis.getApi("P")
        val o = getApis.getApi("O")

        onGetApi.Api(u, p, o)
    }

    interface OnGetBotApi {
        fun Api(users: String, payment: String, offers: String)
    }
}
