/*
 * Mutable data class for one transaction; coins is a String here, unlike OfferList's Long.
 */
package com.renlanor.taskjoy.Model

data class TransactionsList(
    var id: Int,
    var title: String,
    var time: String,
    var coins: String,
    var uid: String,
    var type: String,
    var tnxid: String,
    var status: String,
    var offer_id: String,
    var Method: String,
    var paymentdetails: String
)
