/*
 * Sends a coin update of a given type to the server and reports the result through OnUpdateCoins.
 * A token is fetched through GetToken first, and only when it arrives is the POST built with the
 * token, type and current Firebase uid. The JSON reply goes to coins() on success or error() with
 * the server's message, and network and token failures also go to error().
 */
package com.renlanex.renlanex.Managers.Api.POST

import android.content.Context
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.renlanex.renlanex.Helper.GetToken
import com.renlanex.renlanex.Interfaces.OnGetToken
import com.renlanex.renlanex.Interfaces.OnUpdateCoins
import com.google.firebase.auth.FirebaseAuth
import org.json.JSONObject

class Coins(var context: Context) {



    fun update(type:String,onUpdateCoins: OnUpdateCoins) {


        // getToken


        GetToken(context).token(object : OnGetToken {
            override fun token(token: String) {

                // Needs a signed-in Firebase user, because the uid is read with !! below, which
                // throws if currentUser is null.
                val user = FirebaseAuth.getInstance().currentUser
                AndroidNetworking.initialize(context)
                AndroidNetworking.post("https://app-server.example/api/coins.php")
                    .addBodyParameter("token", token)
                    .addBodyParameter("type", type)
                    .addBodyParameter("uid", user!!.uid)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {

                        override fun onResponse(response: JSONObject?) {

                            if (response != null) {
                                if(response.getBoolean("status")){
                                    val data =response.getJSONObject("data")

                                    // coins() gets the whole response, not just data, and only
                                    // when status is true and data.mess equals "Done". Any other
                                    // mess on success, or a null response, fires no callback.
                                    if( data.getString("mess")== "Done"){

                                        onUpdateCoins.coins(response)

                                    }

                                }else{
                                    val data =response.getJSONObject("data")

                                    if( data.getString("mess")== "Already Task Complete!"){

                                        onUpdateCoins.error (data.getString("mess"))

                                    }else {
                                        onUpdateCoins.error (data.getString("mess"))
                                    }



                                }

                            }


                        }


                        override fun onError(error: ANError) {
                            // A null error message becomes the string "null" through toString().
                            onUpdateCoins.error(error.message.toString())
                        }
                    })


            }

            override fun tokenError(error: String) {
                onUpdateCoins.error(error)
            }

        })
    }
}
