/*
 * Callback with one success path carrying a JSONObject and two distinct error paths.
 */
package com.renlanex.renlanex.Interfaces

import org.json.JSONException
import org.json.JSONObject

interface OnGetUserData {
     @Throws(JSONException::class)
     fun UserData(jsonObject: JSONObject)
     fun DataError(jsonObject: JSONObject)
     fun TokenError(error: String)
}
