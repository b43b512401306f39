package com.renlanex.renlanex.Helper

import java.security.SecureRandom

class TokenCap {
    fun generateToken(length: Int): String {
        val CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz"

        val stringBuilder = StringBuilder(length)

        val random = SecureRandom()

        for (i in 0 until length) {
            val randomIndex = random.nextInt(CHARACTERS.length)
            val randomChar = CHARACTERS[randomIndex]
            stringBuilder.append(randomChar)
        }

        return stringBuilder.toString()
    }
}
