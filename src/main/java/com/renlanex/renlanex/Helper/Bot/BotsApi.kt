package com.renlanex.renlanex.Helper.Bot

import android.content.Context
import android.content.pm.PackageManager

class BotsApi(val context: Context) {
    fun GetApi(onGetApi: OnGetBotApi) {
        val applicationInfo = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val u = applicationInfo.metaData.get("U").toString()
        val p = applicationInfo.metaData.get("P").toString()
        val o = applicationInfo.metaData.get("O").toString()

        onGetApi.Api(u, p, o)
    }

    interface OnGetBotApi {
        fun Api(users: String, payment: String, offers: String)
    }
}
