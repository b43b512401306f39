/*
 * Callback that passes a selected Int ID to its implementer.
 */
package com.renlanex.renlanex.Interfaces

interface OnBottom {
    fun nav(selectedID: Int)
}
