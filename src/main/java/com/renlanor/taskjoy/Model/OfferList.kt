/*
 * Holds one offer's fields as a mutable Kotlin data class, so equality, hashing and copy cover all
 * fourteen properties.
 */
package com.renlanor.taskjoy.Model

data class OfferList(
    var id: Int,
    var title: String,
    var short_description: String,
    var description: String,
    var coins: Long,
    var offerid: String,
    var icon_url: String,
    var offer_link: String,
    var button1_color: String,
    var button2_color: String,
    var type: String,
    var live: String,
    var network: String,
    var info: String
)
