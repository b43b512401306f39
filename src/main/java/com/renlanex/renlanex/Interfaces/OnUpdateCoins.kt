/*
 * Callback pairing a JSONObject success path with a string error path.
 */
package com.renlanex.renlanex.Interfaces

import org.json.JSONObject

interface OnUpdateCoins {
    fun coins(jsonObject: JSONObject)
    fun error(error: String)
}
