/*
 * Holds a game entry's string fields and a Double rating, all of them mutable.
 */
package com.renlanex.renlanex.Model

data class GamesList (

    var code: String,
    var url: String,
    var name:String,
    var colorMuted: String,
    var colorVibrant: String,
    var rating: Double,
    var gamePlays: String
)
