/*
 * Holds one entry's url, name, icon and gamePlays as mutable strings.
 */
package com.renlanex.renlanex.Model

data class AtmeGameList (
    var url: String,
    var name:String,
    var icon:String,
    var gamePlays: String
)
