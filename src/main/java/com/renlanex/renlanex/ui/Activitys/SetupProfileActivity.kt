/*
 * Collects the number typed in the paytm field and an optional referral code, and posts them as
 * the user's profile setup. On create it requests a token only as a check: a token error shows a
 * toast and closes the screen, while a token that arrives is ignored. The button requires the
 * number field; Update_Profile then requests a fresh token and posts it with the current Firebase
 * user's uid. If data.status is true, MainActivity opens and this screen finishes; otherwise the
 * server's mess is shown as a toast.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.GetToken
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Interfaces.OnGetToken
import com.renlanex.renlanex.databinding.ActivitySetupProfileBinding
import com.google.firebase.auth.FirebaseAuth

import org.json.JSONObject

class SetupProfileActivity : AppCompatActivity() {
    lateinit var binding: ActivitySetupProfileBinding
    lateinit var loading: Loading

    lateinit var colors: Colors

    var api = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loading = Loading(this)
        colors = Colors(this)
        colors.Color()
        // The token is fetched only to detect failure early; a token that arrives is not stored or
        // used.
        GetToken(this).token(object : OnGetToken {
            override fun token(token: String?) {
            }

            override fun tokenError(error: String?) {
                Toast.makeText(
                    this@SetupProfileActivity,
                    "Server issue try again!",
                    Toast.LENGTH_SHORT
                ).show()
                loading.ShowLoading(false)
                // Finishing here closes setup before the user can enter anything.
                finish()
            }

        })

        binding.button.setOnClickListener {
            if (binding.paytm.text.toString().isEmpty()){
                Toast.makeText(this, "Enter Your Paytm Number!", Toast.LENGTH_SHORT).show()
            }else{
                // An empty refer field is sent as an empty refercode, so the server always
                // receives that parameter.
                if (binding.refer.text.toString().isEmpty()){
                    Update_Profile(binding.paytm.text.toString(),"")
                }else{
                    Update_Profile(binding.paytm.text.toString(), binding.refer.text.toString())
                }
            }
        }


    }

    fun Update_Profile(number:String,refercode:String){
        loading.ShowLoading(true)
        // The user is read before the token request, and the !! in the callback throws if nobody
        // was signed in at that moment.
        val user= FirebaseAuth.getInstance().currentUser
        GetToken(this).token(object : OnGetToken{
            override fun token(token: String?) {
                AndroidNetworking.initialize(this@SetupProfileActivity)
                // HIGH priority asks the networking library to run this request ahead of
                // lower-priority queued ones.
                AndroidNetworking.post("https://rewards-api.example/api/setup_profile.php")
                    .addBodyParameter("token",token)
                    .addBodyParameter("uid", user!!.uid)
                    .addBodyParameter("paytm",number)
                    .addBodyParameter("refercode",refercode)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener{
                        override fun onResponse(response: JSONObject?) {
                            // Logs the whole raw response under the tag "myapp".
                            Log.d("myapp","setup $response")
                            val jsonObject = response!!.getJSONObject("data")
                            // Unlike the redeem call, status here is read from inside data rather
                            // than from the top-level response.
                            if (jsonObject.getBoolean("status")){
                                loading.ShowLoading(false)
                                startActivity(Intent(applicationContext, MainActivity::class.java))
                                finish()
                            }else{
                                // Both branches hide the overlay and show mess as the toast text;
                                // for example, a mess of "invalid" appears as "invalid".
                                if (jsonObject.getString("mess") == "invalid"){
                                    loading.ShowLoading(false)
                                    Toast.makeText(this@SetupProfileActivity, jsonObject.getString("mess"), Toast.LENGTH_SHORT).show()
                                }else{
                                    loading.ShowLoading(false)
                                    Toast.makeText(this@SetupProfileActivity, jsonObject.getString("mess"), Toast.LENGTH_SHORT).show()
                                }
                                Log.d("myApp_data","SetUp_Profile $response ")
                            }
                        }

                        override fun onError(anError: ANError?) {
                            loading.ShowLoading(false)
                            Toast.makeText(this@SetupProfileActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                        }
                    })
            }

            // A token failure during submit also finishes the activity, discarding what the user
            // entered.
            override fun tokenError(error: String?) {
                Toast.makeText(
                    this@SetupProfileActivity,
                    "Server issue try again!",
                    Toast.LENGTH_SHORT
                ).show()
                loading.ShowLoading(false)
                finish()
            }

        })
    }

}
