/*
 * Builds random strings of a given length from 62 letters and digits, drawn with SecureRandom.
 */
package com.renlanex.renlanex.Helper

import java.security.SecureRandom

class TokenCap {
    fun generateToken(length: Int): String {
        val CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz"
        val random = SecureRandom()
        // Each position is an independent draw. A length of 0 or less gives an empty string,
        // because 1..length is then an empty range.
        return (1..length).map { CHARACTERS[random.nextInt(CHARACTERS.length)] }.joinToString("")
    }
}
