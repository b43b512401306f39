/*
 * Shows the signed-in user's profile: photo, name and email from the current Firebase user, the
 * app's version name, and coins, referral count, join value and referral code from the
 * GetData.getUserData callback. The Telegram and help buttons open URLs that Firebase Remote
 * Config fills in asynchronously, so until that fetch completes they hold empty strings. The share
 * button sends refrCode, which is set only when UserData arrives. Each navigation button starts
 * another activity and then finishes this one, so this screen does not stay on the back stack.
 */
package com.renlanex.renlanex.ui.Activitys

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Helper.Loading
import com.renlanex.renlanex.Helper.OpenLink
import com.renlanex.renlanex.Helper.ShareText
import com.renlanex.renlanex.Interfaces.OnGetUserData
import com.renlanex.renlanex.Managers.Api.GET.GetData
import com.renlanex.renlanex.databinding.ActivityProfileBinding
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject

class ProfileActivity : AppCompatActivity() {
    lateinit var binding: ActivityProfileBinding
   lateinit var colors: Colors
   lateinit var loading: Loading
    /**
     * Set from the "refercode" field in UserData, so a share tap before the data loads sends an
     * empty string.
     */
    var refrCode = ""

    /**
     * telegram, contact and privacy are copied from Remote Config keys of the same names in the
     * fetch completion listener below.
     */
    var telegram = ""
    var contact = ""
    var privacy = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        colors = Colors(this)
        colors.Profile_Color()

        loading = Loading(this@ProfileActivity)
        // Stays visible until the UserData or DataError callback hides it.
        loading.ShowLoading(true)

        // Starts MainActivity and finishes, the same as the system back handling in onBackPressed.
        binding.back.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    MainActivity::class.java
                )
            )
            finish()
        }

        binding.share.setOnClickListener { ShareText(this).share(refrCode) }
        binding.telegram.setOnClickListener {
            OpenLink(this).openChromeCustomTabUrl(
                telegram
            )
        }
        binding.help.setOnClickListener {
            OpenLink(this).openChromeCustomTabUrl(
                contact
            )
        }
        binding.Privacy.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    PrivacyActivity::class.java
                )
            )
            finish()
        }
        // Signs out before opening mAuthActivity, and finishing means back cannot return to the
        // signed-out user's profile.
        binding.logout.setOnClickListener {
            val firebaseAuth = FirebaseAuth.getInstance()
            firebaseAuth.signOut()
            startActivity(
                Intent(
                    applicationContext,
                    mAuthActivity::class.java
                )
            )
            finish()
        }
        binding.his.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    HistoryActivity::class.java
                ).putExtra("page", "home")
            )
            finish()
        }
        // Reads this app's own version name; if NameNotFoundException is thrown it is only logged,
        // and binding.v keeps its layout text.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            binding.v.text = version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        binding.rate.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // Builds the Play Store details URL from this app's package name.
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            startActivity(intent)
        }
        // Requires a signed-in Firebase user, because the !! on the next line throws when
        // currentUser is null.
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        Glide.with(this@ProfileActivity).load(firebaseUser!!.photoUrl).into(binding.icon)
        binding.name.text = firebaseUser.displayName
        binding.email.text = firebaseUser.email
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The completion listener runs whether the fetch succeeds or fails, and getString then
        // returns whatever values are currently active.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            telegram = mFirebaseRemoteConfig.getString("telegram")
            contact = mFirebaseRemoteConfig.getString("contact")
            privacy = mFirebaseRemoteConfig.getString("privacy")
        }
        GetData(this@ProfileActivity).getUserData(object : OnGetUserData {
            override fun TokenError(error: String) {
                TODO("Not yet implemented")
            }

            override fun DataError(jsonObject: JSONObject) {
                loading.ShowLoading(false)
                Toast.makeText(this@ProfileActivity, "Server issue try again!", Toast.LENGTH_SHORT).show()
            }
            // JSONObject.getString throws JSONException when a key is missing, so any absent key
            // stops the method before the overlay is hidden.
            override fun UserData(jsonObject: JSONObject) {
                binding.coins.text = jsonObject.getString("coins")
                binding.refers.text = jsonObject.getString("allRefers")
                binding.time.text = jsonObject.getString("join")
                refrCode = jsonObject.getString("refercode")
                loading.ShowLoading(false)
            }
        })
    }

    /**
     * Replaces the default back behaviour with the same navigation as the back button.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(
            Intent(
                applicationContext,
                MainActivity::class.java
            )
        )
        finish()
    }
}
