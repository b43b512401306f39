/*
 * Builds a 16-character random string, drawing each character independently from 62 letters and
 * digits with SecureRandom. Each call returns a new value and nothing is stored.
 */
package com.renlanex.renlanex.Helper

import java.security.SecureRandom

class TokenJWT {
    fun generateToken(): String {
        val TOKEN_LENGTH = 16

        val CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz"

        val stringBuilder = StringBuilder(TOKEN_LENGTH)

        val random = SecureRandom()

        for (i in 0 until TOKEN_LENGTH) {
            val randomIndex = random.nextInt(CHARACTERS.length)
            val randomChar = CHARACTERS[randomIndex]
            stringBuilder.append(randomChar)
        }

        return stringBuilder.toString()
    }
}
