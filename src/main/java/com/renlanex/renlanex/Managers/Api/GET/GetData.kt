/*
 * Sends POST requests to a remote API and routes the parsed replies into an OnGetUserData
 * callback. getUserData and getTask use Volley with form parameters built from the current
 * Firebase user. Data and User first obtain a token through GetToken, then post with Fast Android
 * Networking. A true status field leads to UserData; a false status, a parse failure or a
 * transport failure leads to DataError; TokenError is used only when the token step fails. All
 * four methods need a signed-in Firebase user, because each dereferences currentUser with !!.
 */
package com.renlanex.renlanex.Managers.Api.GET

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.renlanex.renlanex.Helper.GetApis
import com.renlanex.renlanex.Helper.GetToken
import com.renlanex.renlanex.Helper.TokenJWT
import com.renlanex.renlanex.Interfaces.OnGetToken
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.google.firebase.auth.FirebaseAuth

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the Context used to build request queues, show toasts and read API settings; no other
 * state is kept between calls.
 */
class GetData(var context: Context) {
    /**
     * Posts the current user's uid to data.php and forwards the reply's nested data object on
     * success.
     */
    fun getUserData(onGetUserData: OnGetUserData) {
        // A new request queue is created on every call rather than shared.
        val queue = Volley.newRequestQueue(context)
        val url = "https://service.example/api/data.php"
        // Anonymous subclass so getParams can supply the form body when Volley sends the request.
        val stringRequest: StringRequest = object : StringRequest(Method.POST, url,
            Response.Listener { response ->
                Log.d("myapp", response)
                try {
                    val jsonObject = JSONObject(response)
                    // getBoolean throws JSONException when status is missing or not convertible to
                    // a boolean, which lands in the catch below.
                    if (jsonObject.getBoolean("status")) {
                        // Only the nested data object, not the whole reply, reaches UserData.
                        val data = jsonObject.getJSONObject("data")
                        onGetUserData.UserData(data)
                    } else {
                        // On a false status the whole reply is passed, so the caller can read
                        // whatever fields the server sent.
                        onGetUserData.DataError(jsonObject)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Parse failures and network errors are both reported in one shape: a new
                    // JSONObject with the message under mess.
                    onGetUserData.DataError(JSONObject().put("mess", e.message))
                }
            },
            Response.ErrorListener { onGetUserData.DataError(JSONObject().put("mess", it.toString())) }) {
            // Volley calls this while dispatching the request, so currentUser is read at send time
            // rather than when the request is built.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                val user = FirebaseAuth.getInstance().currentUser
                // Requires a signed-in user; with none, !! throws here.
                val uId = user!!.uid
                params["uid"] = uId
                return params
            }
        }
        queue.add(stringRequest)
    }

    /**
     * Same flow as getUserData against task.php, but it authenticates with a short-lived signed
     * token instead of a raw uid.
     */
    fun getTask(onGetUserData: OnGetUserData) {
        val queue = Volley.newRequestQueue(context)
        val url = "https://service.example/api/task.php"
        val stringRequest: StringRequest = object : StringRequest(Method.POST, url,
            Response.Listener { response ->
                Log.d("myapp", response)
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.getBoolean("status")) {
                        val data = jsonObject.getJSONObject("data")
                        onGetUserData.UserData(data)
                    } else {
                        onGetUserData.DataError(jsonObject)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onGetUserData.DataError(JSONObject().put("mess", e.message))
                }
            },
            Response.ErrorListener { onGetUserData.DataError(JSONObject().put("mess", it.toString())) }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                val user = FirebaseAuth.getInstance().currentUser
                // Seconds since the epoch; for example, time 1000 gives an expire claim of 1010,
                // ten seconds later.
                val time = System.currentTimeMillis() / 1000
                // Signed token valid for ten seconds
                val jws = Jwts.builder()
                    .claim("expire", time + 10)
                    .claim("uid", user!!.uid)
                    .signWith(SignatureAlgorithm.HS256, GetApis(context).getApi("API_KEY"))
                    .compact()
                // user is non-null here, because the !! above would already have thrown.
                Log.d("myapp", "uid " + user.uid)
                // The JWS part is signed with HS256 using the value GetApis returns for API_KEY,
                // so it only verifies against that same key.
                params["token"] = "ey" + TokenJWT().generateToken() + "." + jws
                return params
            }
        }
        queue.add(stringRequest)
    }

    /**
     * Fetches user_data.php after obtaining a token and returns only the nested object named by
     * data; for example, data "profile" passes reply.getJSONObject("profile").
     */
    fun Data(data: String, onGetUserData: OnGetUserData) {
        // The request is sent only from the token callback, so nothing is posted if GetToken
        // fails.
        GetToken(context).token(object : OnGetToken {
            override fun token(token: String) {
                val user = FirebaseAuth.getInstance().currentUser
                // initialize runs on every call, before the request is built, as the library
                // requires.
                AndroidNetworking.initialize(context)
                AndroidNetworking.post("https://service.example/api/user_data.php")
                    .addBodyParameter("token", token)
                    .addBodyParameter("uid", user!!.uid)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(jsonObject: JSONObject) {
                            try {
                                if (jsonObject.getBoolean("status")) {
                                    // Throws JSONException when the reply has no object under the
                                    // requested key; the catch reports it as DataError.
                                    val requested = jsonObject.getJSONObject(data)
                                    onGetUserData.UserData(requested)
                                    Log.d("myApp_data", requested.toString())
                                } else {
                                    // On a false status the error payload is read from data; if it
                                    // is absent, the catch reports the exception instead.
                                    val errorData = jsonObject.getJSONObject("data")
                                    onGetUserData.DataError(errorData)
                                    Log.d("myApp_data", errorData.toString())
                                }
                            } catch (e: JSONException) {
                                // UserData declares JSONException, so an exception thrown by the
                                // caller's handler also ends up here as DataError.
                                onGetUserData.DataError(JSONObject().put("mess", e.message))
                            }
                        }

                        // Transport and HTTP failures arrive here; the ANError message is wrapped
                        // under mess.
                        override fun onError(anError: ANError) {
                            Log.d("myApp_data", anError.message.toString())
                            onGetUserData.DataError(JSONObject().put("mess", anError.message))
                        }
                    })
            }

            // A token failure shows a toast and then reports TokenError, and no request is made.
            override fun tokenError(error: String) {
                Toast.makeText(context, "Server issue try again!", Toast.LENGTH_SHORT).show()
                onGetUserData.TokenError(error)
            }
        })
    }

    /**
     * Same token and request flow as Data, but the entire reply goes to UserData instead of one
     * nested object.
     */
    fun User(onGetUserData: OnGetUserData) {
        GetToken(context).token(object : OnGetToken {
            override fun token(token: String) {
                val user = FirebaseAuth.getInstance().currentUser
                AndroidNetworking.initialize(context)
                AndroidNetworking.post("https://service.example/api/user_data.php")
                    .addBodyParameter("token", token)
                    .addBodyParameter("uid", user!!.uid)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(object : JSONObjectRequestListener {
                        override fun onResponse(jsonObject: JSONObject) {
                            try {
                                if (jsonObject.getBoolean("status")) {
                                    // The whole reply, status field included, is passed on.
                                    onGetUserData.UserData(jsonObject)
                                    Log.d("myApp_data", jsonObject.toString())
                                } else {
                                    val errorData = jsonObject.getJSONObject("data")
                                    onGetUserData.DataError(errorData)
                                    Log.d("myApp_data", errorData.toString())
                                }
                            } catch (e: JSONException) {
                                onGetUserData.DataError(JSONObject().put("mess", e.message))
                            }
                        }

                        // Unlike in Data, the error is reported without being logged first.
                        override fun onError(anError: ANError) {
                            onGetUserData.DataError(JSONObject().put("mess", anError.message))
                        }
                    })
            }

            override fun tokenError(error: String) {
                Toast.makeText(context, "Server issue try again!", Toast.LENGTH_SHORT).show()
                onGetUserData.TokenError(error)
            }
        })
    }
}
