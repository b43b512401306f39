/*
 * Shows one redeem option passed in through the launching Intent and submits it to the server as a
 * coin redemption. onCreate copies the extras into the fields, fills the labels and prefills the
 * input field. When type is "paytm" the prefill comes from the user data request; for titles other
 * than the three named ones it is the signed-in Firebase user's email. The submit button and the
 * keyboard's Done action both check that the input is not empty and then call redeemCoins, which
 * fetches a token before posting; success opens PaymentDoneActivity. Both the toolbar back button
 * and the system back return to Redeems_MActivity and finish this screen.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.renlanex.renlanex.Helper.Bot.Send
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.GetToken
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Interfaces.OnGetToken
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.renlanex.renlanex.Managers.Api.GET.GetData
import com.renlanex.renlanex.R
import com.renlanex.renlanex.databinding.ActivitySendPaymentBinding
import com.google.firebase.auth.FirebaseAuth

import org.json.JSONObject

class SendPaymentActivity : AppCompatActivity() {
    lateinit var binding: ActivitySendPaymentBinding
    lateinit var colors: Colors
    lateinit var loading: Loading
    /**
     * Shown on the redeem button and passed to Send after a successful redemption; defaults to 0
     * when the extra is absent.
     */
    var coins:Long = 0
    /**
     * Chooses where the input is prefilled from, and whether the icon is tinted white.
     */
    var type = ""
    var title:String = ""
    var rs:Int = 0
    var hint = ""
    /**
     * Sent to the server as redeem_id; 0 when the extra is missing.
     */
    var id = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        colors = Colors(this)
        colors.Top_Bar_Color()
        loading = Loading(this)

        // getStringExtra gives null for a missing key, and toString on that null yields the text
        // "null", so these fields never hold null but may hold "null".
        type = intent.getStringExtra("type").toString()
        title = intent.getStringExtra("title").toString()
        hint = intent.getStringExtra("hint").toString()
        coins = intent.getLongExtra("coins",0)
        rs = intent.getIntExtra("rs",0)
        id = intent.getIntExtra("id",0)

        binding.titleName.text = "$title Redeem"
        binding.title.text = title
        binding.buttonText.text = "Redeem With $coins"
        // The unit label follows title. For example, rs 60 shows "60 DIAMONDS" for "Free Fire",
        // "60 UC" for "BGMI", and "₹60" for any other title.
        if (title == "Free Fire") {
            binding.rs.text ="$rs DIAMONDS"
        }else if (title == "BGMI"){
            binding.rs.text = "$rs UC"
        }else {
            binding.rs.text ="\u20b9$rs"
        }
        // The same hint text is reused below as the error message when the field is left empty.
        binding.paytm.hint = hint


        // Send Redeem Request
        binding.button.setOnClickListener {
            if (binding.paytm.text.toString().isEmpty()){
                binding.paytm.error = hint
            }else{
                redeemCoins()
            }
        }

        // Returning false leaves the action unconsumed, so the framework's default handling of
        // Done still runs after this check.
        binding.paytm.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    if (binding.paytm.text.toString().isEmpty()){
                        binding.paytm.error = hint
                    }else{
                        redeemCoins()
                    }
                }
                return false
            }
        })

        if (type == "paytm"){
            // Context.getColor(int) needs API 23, hence the version check; older devices keep the
            // icon untinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.icon.setColorFilter(
                    getColor(R.color.white))
            }
            // The overlay is hidden in UserData or DataError, whichever arrives.
            loading.ShowLoading(true)
            GetData(this).getUserData(object : OnGetUserData{
                override fun UserData(jsonObject: JSONObject) {
                    loading.ShowLoading(false)
                    // In both cases the field is disabled and filled with paytm_num from the user
                    // data, so the user cannot edit the value here.
                    if (jsonObject.getBoolean("paytm")){
                        binding.paytm.isEnabled = false
                        binding.paytm.setText(jsonObject.getString("paytm_num"))
                    }else{
                        binding.paytm.isEnabled = false
                        binding.paytm.setText(jsonObject.getString("paytm_num"))
                    }
                }

                override fun DataError(jsonObject: JSONObject) {
                    loading.ShowLoading(false)
                    Toast.makeText(this@SendPaymentActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                }

                override fun TokenError(error: String) {
                }
            })
        }else{
            // The !! throws if no Firebase user is signed in.
            if (title != "Free Fire" && title != "BGMI" && title != "UPI"){
                val user= FirebaseAuth.getInstance().currentUser
                binding.paytm.setText(user!!.email)
            }
        }

        // img is expected to be a drawable resource id, with 0 when the extra is missing.
        binding.icon.setImageDrawable(getDrawable(intent.getIntExtra("img",0)))

        binding.back.setOnClickListener {
            startActivity(Intent(applicationContext, Redeems_MActivity::class.java))
            finish()
        }

    }

    override fun onBackPressed() {
        startActivity(Intent(applicationContext, Redeems_MActivity::class.java))
        finish()
    }

    /**
     * Gets a token first, then posts the redeem with the entered info. The loading overlay is
     * hidden when a response or a failure arrives.
     */
    fun redeemCoins(){
        loading.ShowLoading(true)
        GetToken(this).token(object : OnGetToken{
            override fun token(token: String?) {
                val user= FirebaseAuth.getInstance().currentUser
                // The networking library is initialized again before every request.
                AndroidNetworking.initialize(this@SendPaymentActivity)
                AndroidNetworking.post("https://rewards-api.example/api/redeem-coins.php")
                    .addBodyParameter("token", token)
                    .addBodyParameter("redeem_id", id.toString())
                    .addBodyParameter("uid", user!!.uid)
                    .addBodyParameter("info", binding.paytm.text.toString())
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener{
                        override fun onResponse(response: JSONObject?) {
                            loading.ShowLoading(false)
                            // data is read before status, and both the success and failure paths
                            // take their message from data.mess.
                            var jsonObject = response!!.getJSONObject("data")
                            if (response.getBoolean("status")){
                                // Success requires status true and mess "Done". The redemption is
                                // reported through Send with the title passed twice, and then the
                                // done screen replaces this one. With status true and any other
                                // mess, nothing on screen changes.
                                if (jsonObject.getString("mess") == "Done") {

                                    Send(this@SendPaymentActivity).Redeem(coins,
                                        title,
                                        title,
                                        binding.paytm.text.toString())
                                    startActivity(Intent(applicationContext, PaymentDoneActivity::class.java))
                                    finish()
                                }
                            }else{
                                // When status is false, a mess of "Error" or "Invalid" shows
                                // nothing; any other mess is shown as a toast.
                                if (jsonObject.getString("mess") == "Error" || jsonObject.getString("mess") == "Invalid"){

                                }else{
                                    Toast.makeText(
                                        this@SendPaymentActivity,
                                        jsonObject.getString("mess"),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                        override fun onError(anError: ANError?) {
                            loading.ShowLoading(false)
                            Toast.makeText(this@SendPaymentActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                        }
                    })
            }

            override fun tokenError(error: String?) {
                loading.ShowLoading(false)
                Toast.makeText(this@SendPaymentActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }

        })
    }
}
