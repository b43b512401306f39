/*
 * Shows one offer's details and, when its button is tapped, checks the user's history for that
 * offer before opening the offer link. onCreate first fills the views from intent extras.
 * load_Offer then fetches the same offer from the server and overwrites the views and the fields
 * coin, network, offerTitle and des. offerHistory reads those fields when it reports the offer
 * through Send, so the report carries server values only after load_Offer's response has arrived.
 * Both requests first obtain a token through GetToken.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.renlanex.renlanex.AdsManagers.ApplovinAds
import com.renlanex.renlanex.Helper.Bot.Send
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.GetToken
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Interfaces.OnGetToken
import com.renlanex.renlanex.databinding.ActivityShowOfferBinding
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import org.json.JSONObject

class ShowOfferActivity : AppCompatActivity() {
    lateinit var binding : ActivityShowOfferBinding
    /**
     * Sent as the offerid body parameter in both requests, so it selects the offer fetched and the
     * history entry checked.
     */
    var offer_id = ""
    var link = ""
    var network = ""
    /**
     * Gives this property's setter the JVM name setTitle.
     */
    @set:JvmName("setTitle")
    var offerTitle = ""
    var des = ""
    /**
     * Shown as "+coin", and divided by 100 for the rupee amount.
     */
    var coin : Long = 0
    var icon_url = ""
    var short_description = ""
    var description = ""
    /**
     * Must be a string that Color.parseColor accepts, such as "#RRGGBB", because it is parsed
     * unchecked when the button background is built.
     */
    var button2_color = ""
    lateinit var loading: Loading
    lateinit var applovinAds: ApplovinAds
    lateinit var color: Colors
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        color = Colors(this).apply {
            Top_Bar_Color()
        }
        loading = Loading(this)
        applovinAds = ApplovinAds(this)


        // When an extra is absent, getStringExtra gives null and toString turns it into the text
        // "null", which is then stored and, for offer_id, sent to the server.
        offer_id = intent.getStringExtra("offerid").toString()
        link = intent.getStringExtra("link").toString()
        network = intent.getStringExtra("network").toString()
        offerTitle = intent.getStringExtra("title").toString()
        icon_url = intent.getStringExtra("icon_url").toString()
        short_description = intent.getStringExtra("short_description").toString()
        description = intent.getStringExtra("description").toString()
        // A missing coins extra falls back to 0, which displays as "+0" and "+₹0.0".
        coin = intent.getLongExtra("coins", 0)
        button2_color = intent.getStringExtra("button2_color").toString()
        binding.offerName.setText(offerTitle)
        binding.title.setText(offerTitle)
        Glide.with(this).load(icon_url).into(binding.offerIcon)
        binding.des.setText(short_description)
        binding.des2.setText(description)
        binding.coins.setText("+"+coin)
        // The rupee figure is coins divided by 100 as a Double: 250 coins gives 2.5, shown as
        // "+₹2.5", and 200 coins shows as "+₹2.0".
        val cointorupee = coin.toDouble()
        val rs = cointorupee/100
        binding.rs.setText("+₹"+rs)
        // An anonymous GradientDrawable subclass exposes getIns, which sets the corner radius,
        // stroke and fill on itself and returns itself, so the configured drawable can be assigned
        // in one expression. With radius 100 and stroke width 0, only the rounded fill in
        // button2_color is visible.
        binding.button.background = object : GradientDrawable() {
            fun getIns(
                radius: Int,
                strokeWidth: Int,
                strokeColor: Int,
                fillColor: Int
            ): GradientDrawable {
                this.cornerRadius = radius.toFloat()
                this.setStroke(strokeWidth, strokeColor)
                this.setColor(fillColor)
                return this
            }
        }.getIns(100,0,Color.parseColor(button2_color),Color.parseColor(button2_color))

        // Rather than returning to whatever lies below in the task, this opens MainActivity and
        // closes this screen; onBackPressed does the same.
        binding.back.setOnClickListener {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        }

        // All three callbacks are empty, so a native ad click, load or load failure changes
        // nothing on this screen.
        applovinAds.createNativeAd(binding.applovin,object  : ApplovinAds.AppLovinNativeCallBack {
            override fun onNativeAdClicked(ad: MaxAd) {
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
            }
        })
        // The indicator shown here is hidden by offerHistory's response, error or token-error
        // callback.
        binding.button.setOnClickListener {
            loading.ShowLoading(true)
            offerHistory()
        }
        load_Offer()


    }
    override fun onBackPressed() {
        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()
    }

    /**
     * Requests this offer by id and, on a true status, replaces the details taken from the intent
     * with the server's values.
     */
    fun load_Offer(){
        GetToken(this).token(object :OnGetToken{
            override fun token(token: String) {
                AndroidNetworking.initialize(this@ShowOfferActivity)
                // Posts the token, a fixed live value of "public" and the offer id.
                AndroidNetworking.post("https://rewards.example/api/getoffers.php")
                    .addBodyParameter("token",token)
                    .addBodyParameter("live","public")
                    .addBodyParameter("offerid",offer_id)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(response: JSONObject?)
                        {
                            loading.ShowLoading(false)
                            // When status is false, the only effect is the hidden loading
                            // indicator; the intent values stay on screen.
                            val status = response!!.getBoolean("status")

                            if (status){

                                val offers = response.getJSONArray("offers")
                                // Each entry in offers writes to the same views and fields, so
                                // with several entries the last one's values remain.
                                for (i in 0..offers.length()-1){
                                    val jsonObject = offers.getJSONObject(i)

                                    binding.offerName.setText(jsonObject.getString("title"))
                                    binding.title.setText(jsonObject.getString("title"))
                                    // offerTitle, des, coin and network set here are what
                                    // offerHistory later passes to Send.
                                    offerTitle = jsonObject.getString("title")
                                    Glide.with(this@ShowOfferActivity).load(jsonObject.getString("icon_url")).into(binding.offerIcon)
                                    binding.des.setText(jsonObject.getString("short_description"))
                                    binding.des2.setText(jsonObject.getString("description"))
                                    des = jsonObject.getString("description")

                                    binding.coins.setText("+"+jsonObject.getString("coins"))
                                    // The same coins value is read as a Double for the rupee text
                                    // and as a Long for the coin field, so "150" gives "+₹1.5" and
                                    // coin 150.
                                    val cointorupee = jsonObject.getDouble("coins")
                                    coin = jsonObject.getLong("coins")
                                    network = jsonObject.getString("network")
                                    val rs = cointorupee/100

                                    binding.rs.setText("+₹"+rs)

                                    // Rebuilds the button background as in onCreate, using the
                                    // server's button2_color.
                                    binding.button.background = object :GradientDrawable(){
                                        fun getIns(radius:Int,strokeWidth:Int,strokeColor:Int,fillColor:Int): GradientDrawable {
                                            this.cornerRadius = radius.toFloat()
                                            this.setStroke(strokeWidth,strokeColor)
                                            this.setColor(fillColor)
                                            return this
                                        }
                                    }.getIns(100,0,Color.parseColor(jsonObject.getString("button2_color")),Color.parseColor(jsonObject.getString("button2_color")))

                                }
                            }
                        }
                        override fun onError(anError: ANError?) {
                        }
                    })
            }
            override fun tokenError(tokenErrorString: String?) {
                loading.ShowLoading(false)
            }
        })
    }
    /**
     * Asks the server for this user's history with the offer, then decides whether to open the
     * offer link, show a message, or do nothing.
     */
    fun offerHistory(){
        GetToken(this).token(object :OnGetToken{
            override fun token(token: String) {
                // A signed-in Firebase user is required, because its uid is sent with the offer
                // id.
                val user = FirebaseAuth.getInstance().currentUser
                AndroidNetworking.initialize(this@ShowOfferActivity)
                AndroidNetworking.post("https://rewards.example/api/offer-history.php")
                    .addBodyParameter("token", token)
                    .addBodyParameter("uid", user!!.uid)
                    .addBodyParameter("offerid", offer_id)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(response: JSONObject?)
                        {
                            loading.ShowLoading(false)
                            // The data object is read before status is checked, so the response
                            // must include data whether or not status is true.
                            val data = response!!.getJSONObject("data")
                            val status = response.getBoolean("status")
                            // A true status opens link in a viewer app through ACTION_VIEW and
                            // reports the offer through Send.
                            if (status) {

                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.data = Uri.parse(link)
                                startActivity(intent)
                                // des is set by load_Offer, which runs when the screen opens.
                                Send(this@ShowOfferActivity).Offer(coin,network,offerTitle,des,offer_id)
                            } else {
                                // Messages are compared as exact strings, trailing period
                                // included. "Offer In Pending" is handled like a true status, the
                                // completed and failed messages are shown as a toast, and any
                                // other message only hides the loading indicator.
                                if ( data.getString("mess") == "Offer In Pending") {
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.data = Uri.parse(link)
                                    startActivity(intent)
                                    Send(this@ShowOfferActivity).Offer(coin,network,offerTitle,des,offer_id)
                                }else if ( data.getString("mess")  == "Offer Already Completed.") {
                                    Toast.makeText(
                                        this@ShowOfferActivity,
                                        data.getString("mess"),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }else if ( data.getString("mess")  == "Offer is Failed") {
                                    Toast.makeText(
                                        this@ShowOfferActivity,
                                        data.getString("mess"),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                        override fun onError(anError: ANError?) {
                            // A failed request only hides the indicator; nothing is opened or
                            // shown.
                            loading.ShowLoading(false)
                        }
                    })
            }
            override fun tokenError(tokenErrorString: String?) {
                loading.ShowLoading(false)
            }
        })
    }
}
