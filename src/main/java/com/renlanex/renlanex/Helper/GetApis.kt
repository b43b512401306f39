/*
 * Reads a named value from the app's manifest meta-data and returns it as a string.
 */
package com.renlanex.renlanex.Helper

import android.content.Context
import android.content.pm.PackageManager

class GetApis(var context: Context) {
    fun getApi(name: String): String {
        // metaData is only filled in when GET_META_DATA is passed.
        val applicationInfo = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return applicationInfo.metaData.get(name).toString()
    }
}
