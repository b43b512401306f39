/*
 * Single-method callback that reports a Boolean result to its implementer.
 */
package com.renlanex.renlanex.Interfaces

interface OnappCheck {
    fun app(app: Boolean)
}
