/*
 * Holds the endpoint URLs the networking helpers call. All but one are built at compile time by
 * appending a script name to the private base, so changing API_LINK moves every endpoint except
 * gamesApi, which is a separate full address. GetToken posts to Token and Captcha fetches from
 * Captcha.
 */
package com.renlanex.renlanex.Helper

object APIs {
    private const val API_LINK = "https://api.service.example/api"
    const val Token = "$API_LINK/gettoken.php"
    const val Check_Device = "$API_LINK/checkdevice.php"
    const val Set_Up_Profile = "$API_LINK/setup_profile.php"
    const val User_Data = "$API_LINK/user_data.php"
    const val Register = "$API_LINK/setprofile.php"
    const val Offers = "$API_LINK/getoffers.php"
    const val PromoCode = "$API_LINK/redeem_promocode.php"
    const val Captcha = "$API_LINK/captcha.php"
    const val UpdateCoins = "$API_LINK/coins.php"
    const val GetBanner = "$API_LINK/banners.php"
    const val getredeem = "$API_LINK/redeems.php"
    const val GetNotification = "$API_LINK/notification.php"
    const val Transactions = "$API_LINK/transactions.php"
    /**
     * Not built from API_LINK, so it keeps its own host and query parameter when the base changes.
     */
    const val gamesApi = "https://pub.gamezop.com/v3/games?id=YOUR_GAMEZOP_ID"

    const val task = "$API_LINK/task.php"
    const val taskCoins = "$API_LINK/task-coins.php"
    const val history = "$API_LINK/history.php"
    const val offerHistory = "$API_LINK/offer-history.php"
    const val userDatas = "$API_LINK/data.php"
    const val redeemCoins =  "$API_LINK/redeem-coins.php"
}
