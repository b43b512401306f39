/*
 * Holds one notification with Int id and live fields and four string fields.
 */
package com.renlanex.renlanex.Model

data class NotificationList(

    var id:Int,
    var title:String,
    var message:String,
    var live:Int,
    var img:String,
    var time:String

)
