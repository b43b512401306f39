/*
 * Signs a user in with Google and then Firebase, and registers each first-time account with a
 * remote server before letting it go on. The button calls signInToGoogle, whose result comes back
 * through onActivityResult and is passed to firebaseAuthWithGoogle. That method picks the next
 * screen: returning users go to MainActivity, and new users go through a token fetch and a profile
 * POST. The loading dialog is shown once the sign-in result arrives, and each later outcome hides
 * it again. onCreate must build mGoogleSignInClient and mAuth before the button is pressed.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.renlanex.renlanex.Helper.Bot.Send
import com.renlanex.renlanex.Helper.CheckVPN
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.GetToken
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Interfaces.OnGetToken
import com.renlanex.renlanex.Managers.Api.POST.SetProfile
import com.renlanex.renlanex.R
import com.renlanex.renlanex.databinding.ActivityMauthBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

import java.util.Objects

class mAuthActivity : AppCompatActivity() {

    /**
     * Stays null until onCreate builds it, and signInToGoogle dereferences it with !!.
     */
    var mGoogleSignInClient: GoogleSignInClient? = null
    lateinit var mAuth: FirebaseAuth
    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result from other
     * results.
     */
    var RC_SIGN_IN = 101
    lateinit var binding: ActivityMauthBinding
    lateinit var loading: Loading
    lateinit var setProfile: SetProfile
    lateinit var colors: Colors
    var tokens = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMauthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When a VPN is reported, VpnActivity is started and this screen finishes, but the setup
        // below still runs before it closes because finish() does not return early.
        val checkVPN = CheckVPN().isVPN
        if (checkVPN) {
            startActivity(Intent(applicationContext, VpnActivity::class.java))
            finish()
        }

        setProfile = SetProfile(this)

        colors = Colors(this)
        colors.Color()
        loading = Loading(this)

        // The ID token is requested so firebaseAuthWithGoogle can turn it into a Firebase
        // credential, and the email is requested so it is available to UserSend and the profile
        // POST.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        mAuth = FirebaseAuth.getInstance()

        binding.welcometext.text = "${getString(R.string.welcome_to)} ${getString(R.string.app_name)}"

        binding.button.setOnClickListener {
            signInToGoogle()
        }
    }

    /**
     * Only RC_SIGN_IN results are handled here, and any other request code is ignored after the
     * super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // The work runs about 100 ms later on the main thread, and the loading dialog appears
            // there before the account is read.
            Handler().postDelayed({
                loading.ShowLoading(true)
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // A cancelled or failed Google sign-in throws ApiException: it is logged and
                    // the loading dialog is hidden.
                    val acc = task.getResult(ApiException::class.java)
                    firebaseAuthWithGoogle(acc!!)
                } catch (e: ApiException) {
                    Log.w("ContentValues", "Google sign in failed", e)
                    loading.ShowLoading(false)
                }
            }, 100)
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase sign-in. On success, it routes the user by
     * whether Firebase reports the account as new. If the sign-in fails, it stays on this screen
     * with a toast so the button can be pressed again.
     */
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        Log.d("ContentValues", "firebaseAuthWithGoogle:" + acct.id)
        // Only the ID token is passed, and the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // isNewUser decides the branch: a first sign-in must be registered with the
                    // server, and an existing account skips straight to MainActivity.
                    if (Objects.requireNonNull(task.result.additionalUserInfo)!!.isNewUser) {
                        val user = mAuth.currentUser
                        // The device's ANDROID_ID is posted as the device parameter, and one
                        // server reply below reports the device as already registered.
                        val android_id = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
                        val send = Send(this)
                        // Called before the token is fetched, so it runs whether or not
                        // registration later succeeds.
                        send.UserSend(user!!.email)

                        // GetToken answers through exactly one of the two callbacks below: token()
                        // posts the profile, and tokenError() drops the account.
                        GetToken(this).token(object : OnGetToken{
                            override fun token(token: String) {
                                // The networking library is initialised right before its first use
                                // here.
                                AndroidNetworking.initialize(this@mAuthActivity)
                                AndroidNetworking.post("https://rewards-server.example/api/setprofile.php")
                                    .addBodyParameter("token", token)
                                    .addBodyParameter("name", user.displayName)
                                    .addBodyParameter("email", user.email)
                                    .addBodyParameter("icon", user.photoUrl.toString())
                                    .addBodyParameter("uid", user.uid)
                                    .addBodyParameter("device", android_id)
                                    .setPriority(Priority.HIGH)
                                    .build().getAsString(object : StringRequestListener {
                                        override fun onResponse(response: String?) {
                                            Log.d("myApp_data", "$response")
                                            // The match is exact, including the leading space, so
                                            // a reply of "ok" without the space falls to the else
                                            // branch and deletes the account.
                                            if (response == " ok") {
                                                startActivity(
                                                    Intent(
                                                        applicationContext,
                                                        SetupProfileActivity::class.java
                                                    )
                                                )
                                                // The next screen is started before this one
                                                // finishes, and then the dialog is hidden.
                                                finish()
                                                loading.ShowLoading(false)
                                            } else if (response == " Already Device Registered!") {
                                                // The refused account is dropped, as on a token
                                                // error, so it is not kept unregistered.
                                                user.delete()
                                                // Unlike the else branch, this path also closes the
                                                // screen, and the server's own text is shown in the
                                                // toast.
                                                loading.ShowLoading(false)
                                                finish()
                                                Toast.makeText(
                                                    this@mAuthActivity,
                                                    "$response",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            } else {
                                                // Any other reply drops the new account as on a
                                                // token error, and leaves this screen open.
                                                user.delete()
                                                // Unlike the device case, this reply keeps the
                                                // screen open, so the user can try again from the
                                                // button.
                                                Toast.makeText(this@mAuthActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
                                                loading.ShowLoading(false)
                                                Log.d("myApp_data", "$response")
                                            }
                                        }

                                        // A failed request is handled as a token error.
                                        override fun onError(anError: ANError?) {
                                            // The error object's text is passed on, but tokenError
                                            // only uses it as a signal.
                                            tokenError(anError.toString())
                                        }
                                    })
                            }

                            // Deletes the signed-in Firebase user so an unregistered account is
                            // not kept, then closes the screen. After deletion, a later sign-in
                            // with the same Google account is again reported as new and retries
                            // registration.
                            override fun tokenError(error: String) {
                                val user = mAuth.currentUser
                                user!!.delete()
                                Toast.makeText(
                                    this@mAuthActivity,
                                    "Server issue try again!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                loading.ShowLoading(false)
                                finish()
                            }

                        })

                    } else {
                        // A returning user needs no registration, so the dialog is hidden and
                        // MainActivity replaces this screen.
                        loading.ShowLoading(false)
                        startActivity(
                            Intent(
                                applicationContext,
                                MainActivity::class.java
                            )
                        )
                        finish()
                    }

                } else {
                    // The Firebase sign-in failed, so the screen stays open with a toast and the
                    // user can retry.
                    loading.ShowLoading(false)
                    Toast.makeText(this, "Server issue try again!", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Opens the Google account picker, and its result returns to onActivityResult under
     * RC_SIGN_IN.
     */
    fun signInToGoogle() {
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }


}
