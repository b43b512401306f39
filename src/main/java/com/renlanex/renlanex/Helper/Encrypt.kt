/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lower-case hex characters.
 */
package com.renlanex.renlanex.Helper

import java.security.MessageDigest

class Encrypt {
    fun MD5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(digest.size * 2)
        for (b in digest) {
            // toInt sign-extends, so the mask is needed: byte -1 becomes 255 and prints as ff, not
            // ffffffff.
            hex.append(String.format("%02x", b.toInt() and 0xff))
        }
        return hex.toString()
    }
}
