/*
 * Supplies captcha text in two ways. getRandomAlphaNum builds a five-character string locally.
 * Captcha fetches the server's captcha as a plain string and hands it to OnGetCaptcha.code on
 * success; a failed request never calls the callback.
 */
package com.renlanex.renlanex.Helper.Tasks

import android.content.Context
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.renlanex.renlanex.Helper.APIs
import com.renlanex.renlanex.Interfaces.OnGetCaptcha
import java.util.Random

class Captcha(var context: Context) {


    companion object {
        const val ALPHANUMERIC_CHARACTERS =
            "1234567890qwertyuiopasdfghjklzxcvbnm"
    }

    fun getRandomAlphaNum(): String {
        val rnd = Random()
        // start index leaves room for the 5 characters taken
        val randomStart = rnd.nextInt(ALPHANUMERIC_CHARACTERS.length - 4)
        // The string has 36 characters, so nextInt(32) gives starts from 0 to 31, and a start of
        // 31 takes indices 31 to 35. The result is always five adjacent characters of the fixed
        // string.
        return ALPHANUMERIC_CHARACTERS.substring(randomStart, randomStart + 5)
    }
    fun Captcha(onGetCaptcha: OnGetCaptcha){
        AndroidNetworking.initialize(context)
        AndroidNetworking.get(APIs.Captcha)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String?) {

                    onGetCaptcha.code(response.toString())
                }

                override fun onError(anError: ANError) {
                }
            })

    }

}
