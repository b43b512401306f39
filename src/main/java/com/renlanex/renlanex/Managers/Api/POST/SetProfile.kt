/*
 * Sends the signed-in Firebase user's profile and this device's ANDROID_ID to the server, and
 * checks which account the device is registered to. Both calls fetch a token through GetToken,
 * then POST form parameters and parse the reply's data object. The status and mess fields in that
 * object decide which callback runs. Token, network and JSON parsing failures all end in the
 * listener's Error callback.
 */
package com.renlanex.renlanex.Managers.Api.POST

import android.app.Activity
import android.provider.Settings
import android.util.Log
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.renlanex.renlanex.Helper.GetToken
import com.renlanex.renlanex.Interfaces.OnCheckDevice
import com.renlanex.renlanex.Interfaces.OnGetToken
import com.renlanex.renlanex.Interfaces.OnSetProfile
import com.google.firebase.auth.FirebaseAuth
import org.json.JSONException
import org.json.JSONObject

class SetProfile(var context:Activity) {


    /**
     * Posts name, email, photo URL, uid and device id. SetProfile() gets data.mess when
     * data.status is true, and Error() gets it otherwise.
     */
    fun Upload_Data(onSetProfile: OnSetProfile) {

        // The user and android_id are read before the token request starts, and the callback uses
        // these captured values.
        val user= FirebaseAuth.getInstance().currentUser

        val android_id = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )


        // getToken
        GetToken(context).token(object : OnGetToken{
            override fun token(token: String) {


                AndroidNetworking.initialize(context)
                // user!! throws if no one is signed in, and a null photoUrl is sent as the string
                // "null" through toString().
                AndroidNetworking.post("https://app-server.example/api/setprofile.php")
                    .addBodyParameter("token", token)
                    .addBodyParameter("name", user!!.displayName)
                    .addBodyParameter("email", user.email)
                    .addBodyParameter("icon", user.photoUrl.toString())
                    .addBodyParameter("uid", user.uid)
                    .addBodyParameter("device", android_id)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {

                        override fun onResponse(response: JSONObject?) {




                                try{
                                    // status is read from data here, not from the top-level
                                    // response as in Coins. A null response makes !! throw
                                    // NullPointerException, which is not a JSONException.
                                    val data = response!!.getJSONObject("data")

                                        Log.d("myApp_data",data.getString("mess"))
                                        if (data.getBoolean("status")) {
                                            onSetProfile.SetProfile(data.getString("mess"))
                                        }else{
                                            onSetProfile.Error(data.getString("mess"))
                                        }

                                }catch (e:JSONException){
                                    // A missing data, mess or status key ends up here with the
                                    // parser's message.
                                    onSetProfile.Error(e.message.toString())
                                }
                        }


                        override fun onError(error: ANError) {
                            onSetProfile.Error(error.message.toString())
                        }
                    })

            }

            override fun tokenError(error: String) {
                onSetProfile.Error(error)
            }

        })


    }

    /**
     * Asks the server about this device. NextPage runs when the returned uid matches the signed-in
     * user, AlreadyRegistered when it differs, DataNotFound when mess is "No Data", and Error
     * otherwise.
     */
    fun Check_Device(onCheckDevice:OnCheckDevice) {

        // getToken
        GetToken(context).token(object : OnGetToken{
            override fun token(token: String) {



                val android_id = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // This is read inside the token callback, so the check below uses whoever is
                // signed in when the token arrives. It throws if nobody is.
                val user=FirebaseAuth.getInstance().currentUser!!

                AndroidNetworking.initialize(context)
                // Only the token and device id are sent, and the uid comparison happens on the
                // client from the server's reply.
                AndroidNetworking.post("https://app-server.example/api/checkdevice.php")
                    .addBodyParameter("token", token)
                    .addBodyParameter("device", android_id)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {

                        override fun onResponse(response: JSONObject?) {




                            try{
                                val data = response!!.getJSONObject("data")

                                Log.d("myApp_data",data.getString("mess"))

                                if (data.getBoolean("status")) {
                                            // For example, if the server returns status true with
                                            // uid "abc" and the signed-in uid is "abc",
                                            // NextPage("Done") runs. Any other uid gives
                                            // AlreadyRegistered, whose message starts with a
                                            // space.
                                            if (data.getString("uid") == user.uid){
                                                // device registered to this user
                                                onCheckDevice.NextPage("Done")
                                            }else {
                                                // device registered to another user
                                                onCheckDevice.AlreadyRegistered(" Device Already Registered!")
                                            }
                                }else{
                                    // Only the exact mess "No Data" goes to DataNotFound, and any
                                    // other failure message goes to Error unchanged.
                                    if( data.getString("mess")== "No Data"){

                                        onCheckDevice.DataNotFound("No Data")

                                    }else {
                                        onCheckDevice.Error(data.getString("mess"))
                                    }
                                }

                            }catch (e:JSONException){
                                onCheckDevice.Error(e.message.toString())
                            }
                        }


                        override fun onError(error: ANError) {
                            // A null transport error message arrives as "null".
                            onCheckDevice.Error(error.message.toString())
                        }
                    })

            }

            override fun tokenError(error: String) {
                // Token failures never reach the request and are reported through Error.
                onCheckDevice.Error(error)
            }

        })

    }
}
