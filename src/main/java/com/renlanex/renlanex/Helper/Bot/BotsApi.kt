package com.renlanex.renlanex.Helper.Bot

import android.content.Context
import android.content.pm.PackageManager

class BotsApi(val context: Context) {
    fun GetApi(onGetApi: OnGetBotApi) {
        val applicationInfo2 = context!!.packageManager
            .getApplicationInfo(context!!.packageName, PackageManager.GET_META_DATA)
        val u = applicationInfo2.metaData.get("U").toString()

        val applicationInfo5 = context!!.packageManager
            .getApplicationInfo(context!!.packageName, PackageManager.GET_META_DATA)
        val p = applicationInfo5.metaData.get("P").toString()

        val applicationInfo8 = context!!.packageManager
            .getApplicationInfo(context!!.packageName, PackageManager.GET_META_DATA)
        val o = applicationInfo8.metaData.get("O").toString()

        onGetApi.Api(u, p, o)
    }

    interface OnGetBotApi {
        fun Api(users: String, payment: String, offers: String)
    }
}
