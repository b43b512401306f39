/*
 * Plain mutable data holder for one redeem entry's id, type, coins, rs and live values.
 */
package com.renlanex.renlanex.Model

data class RedeemList (

    var id               : Int,
    var type             : String,
    var coins            : Long,
    var rs               : Int,
    var live             : Int

)
