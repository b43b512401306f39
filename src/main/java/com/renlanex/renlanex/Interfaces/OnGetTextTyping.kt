/*
 * Single-method callback that passes a text string to its implementer.
 */
package com.renlanex.renlanex.Interfaces

interface OnGetTextTyping {
    fun text(text: String)
}
