/*
 * Single-method callback that hands a code string to its implementer.
 */
package com.renlanex.renlanex.Interfaces

interface OnGetCaptcha {
    fun code(code: String)
}
