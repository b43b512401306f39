/*
 * Main screen that hosts four tabs in one frame, sends the user to VpnActivity whenever CheckVPN
 * reports a VPN, subscribes to a messaging topic named after the signed-in user, asks for
 * notification permission, and runs the Play in-app update check. onCreate calls checkUpdate
 * first, which builds appUpdateManager and registers listener; requestUpdate, resume and
 * notifyUser use both later, and onDestroy unregisters the listener. Bottom_Navigation wires the
 * tab buttons to an OnBottom callback whose index openFragment turns into a fragment. The header
 * buttons each start another activity and finish this one.
 */
package com.renlanex.renlanex.ui.Activitys

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.renlanex.renlanex.R
import com.renlanex.renlanex.Helper.CheckVPN
import com.renlanex.renlanex.Helper.Colors
import com.renlanex.renlanex.Interfaces.OnBottom
import com.renlanex.renlanex.databinding.ActivityMainBinding
import com.renlanex.renlanex.ui.Fragments.HomePageFragment
import com.renlanex.renlanex.ui.Fragments.OffersFragment
import com.renlanex.renlanex.ui.Fragments.ReferFragment
import com.renlanex.renlanex.ui.Fragments.WalletFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Covers deprecated APIs used below, such as Resources.getColor(int) and onActivityResult.
 */
@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity() {
    /**
     * Tags the notification permission request so onRequestPermissionsResult can recognise its
     * answer.
     */
    private var PERMISSION_REQUEST_CODE = 2222
    /**
     * Assigned in onCreate before any view access, and every view below is reached through it.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var colors: Colors
    lateinit var firebaseMessaging: FirebaseMessaging
    /**
     * Created in checkUpdate, which onCreate calls first, and then shared by requestUpdate,
     * resume, notifyUser and onDestroy.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Built and registered in checkUpdate, and unregistered in onDestroy.
     */
    private lateinit var listener: InstallStateUpdatedListener
    /**
     * Tags the update flow result in onActivityResult. It is kept apart from
     * PERMISSION_REQUEST_CODE, which tags the permission result.
     */
    private val UPDATE_REQUEST_CODE = 17326

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before the VPN check, so the listener is registered even when this activity
        // finishes right away. onDestroy still unregisters it in that case.
        checkUpdate()

        // finish() does not return from onCreate, so the subscription and the click handlers below
        // are still set up before the activity closes.
        if (CheckVPN().isVPN) {
            startActivity(Intent(this@MainActivity.applicationContext, VpnActivity::class.java))
            finish()
        }
        // Each header button follows the same pattern: start the target screen, then finish this
        // one so it is not left underneath.
        binding.notification.setOnClickListener {
            startActivity(
                Intent(
                    this@MainActivity.applicationContext, NotificationActivity::class.java
                )
            )
            finish()
        }
        binding.gameButton.setOnClickListener {
            startActivity(Intent(this@MainActivity.applicationContext, GamesActivity::class.java))
            finish()
        }
        //=========Notification===================
        val user = FirebaseAuth.getInstance().currentUser
        firebaseMessaging = FirebaseMessaging.getInstance()
        // The !! throws NullPointerException when no user is signed in, so this screen expects a
        // signed-in user. Each user gets a topic named after their uid.
        firebaseMessaging.subscribeToTopic(user!!.uid).addOnCompleteListener {}
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (!notificationPermissionGranted() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS,
            ), PERMISSION_REQUEST_CODE
        )

        // Bottom_Navigation
        Bottom_Navigation(object : OnBottom {
            // Maps the tab index to a fragment: 0 home, 1 offers, 2 wallet, 3 refer. Any other
            // value opens nothing.
            override fun nav(check: Int) {
                if (check == 0) openFragment(HomePageFragment())
                if (check == 1) openFragment(OffersFragment())
                if (check == 2) openFragment(WalletFragment())
                if (check == 3) openFragment(ReferFragment())
            }
        })

        //        States Bar
        colors = Colors(this)
        colors.Home_Color()

        binding.History.setOnClickListener {

            val i = Intent()
            i.setClass(this@MainActivity.applicationContext, HistoryActivity::class.java)
            // HistoryActivity receives the extra "page" with value "home".
            i.putExtra("page", "home")
            startActivity(i)
            finish()
        }
        binding.profile.setOnClickListener {
            startActivity(
                Intent(
                    this@MainActivity.applicationContext, ProfileActivity::class.java
                )
            )
            finish()
        }

    }

    /**
     * Posts the swap to the main looper, so the transaction commits about 30 ms after the call,
     * not during it. Each call replaces what is in R.id.frame and adds a back stack entry. For
     * example, startup home followed by offers and then wallet gives three entries, and Back steps
     * through them in reverse.
     */
    private fun openFragment(fragment: Fragment) {
        Handler(Looper.getMainLooper()).postDelayed({
            val manager: FragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.replace(R.id.frame, fragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }, 30)

    }

    /**
     * Opens the home tab and marks its icon first. Each tab button then calls onBottom.nav with
     * its index and resets all four icons, giving the tapped tab its "_2" drawable and the others
     * their plain one. Tapping the current tab builds a fresh fragment again.
     */
    fun Bottom_Navigation(onBottom: OnBottom) {
        openFragment(HomePageFragment())
        binding.iconHome.setImageDrawable(getDrawable(R.drawable.home_2))
        binding.iconOffer.setImageDrawable(getDrawable(R.drawable.offer_1))
        binding.iconWallet.setImageDrawable(getDrawable(R.drawable.wallet_1))
        binding.iconRefer.setImageDrawable(getDrawable(R.drawable.refer_1))
        binding.homeButton.setOnClickListener {
            onBottom.nav(0)
            binding.iconHome.setImageDrawable(getDrawable(R.drawable.home_2))
            binding.iconOffer.setImageDrawable(getDrawable(R.drawable.offer_1))
            binding.iconWallet.setImageDrawable(getDrawable(R.drawable.wallet_1))
            binding.iconRefer.setImageDrawable(getDrawable(R.drawable.refer_1))
        }
        binding.offerButton.setOnClickListener {
            onBottom.nav(1)
            binding.iconHome.setImageDrawable(getDrawable(R.drawable.home1))
            binding.iconOffer.setImageDrawable(getDrawable(R.drawable.offer_2))
            binding.iconWallet.setImageDrawable(getDrawable(R.drawable.wallet_1))
            binding.iconRefer.setImageDrawable(getDrawable(R.drawable.refer_1))
        }

        binding.walletButton.setOnClickListener {
            onBottom.nav(2)
            binding.iconHome.setImageDrawable(getDrawable(R.drawable.home1))
            binding.iconOffer.setImageDrawable(getDrawable(R.drawable.offer_1))
            binding.iconWallet.setImageDrawable(getDrawable(R.drawable.wallet_2))
            binding.iconRefer.setImageDrawable(getDrawable(R.drawable.refer_1))
        }

        binding.referButton.setOnClickListener {
            onBottom.nav(3)
            binding.iconHome.setImageDrawable(getDrawable(R.drawable.home1))
            binding.iconOffer.setImageDrawable(getDrawable(R.drawable.offer_1))
            binding.iconWallet.setImageDrawable(getDrawable(R.drawable.wallet_1))
            binding.iconRefer.setImageDrawable(getDrawable(R.drawable.refer_2))
        }

    }

    /**
     * Repeats the VPN check on every start, so coming back to this screen with a VPN active also
     * redirects.
     */
    override fun onStart() {
        super.onStart()
        if (CheckVPN().isVPN) {
            startActivity(Intent(this@MainActivity.applicationContext, VpnActivity::class.java))
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is read because the request asks for exactly one permission.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    /**
     * onCreate pairs this with the API 33 check, so the request is made only on versions where the
     * permission is requested at runtime.
     */
    fun notificationPermissionGranted(): Boolean {
        return (ActivityCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED)
    }

    //-------------------------------------------------Check Update --------------------------------------------------
    private fun checkUpdate() {
        // Called for each install state change. Only DOWNLOADED acts, by showing the restart
        // snackbar.
        listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Log.d("InstallDownloded", "InstallStatus sucsses")
                //CHECK THIS if AppUpdateType.FLEXIBLE, otherwise you can skip
                notifyUser()
            }
        }
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Registers the listener.
        appUpdateManager.registerListener(listener)
        // Returns a task with the current update info.
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        // Only the success result is handled. If the info task fails, no update flow starts and
        // nothing is logged.
        appUpdateInfo.addOnSuccessListener { info ->
            val response = ("packageName :" + info.packageName() + ", " + "availableVersionCode :" + info.availableVersionCode() + ", " + "updateAvailability :" + info.updateAvailability() + ", " + "installStatus :" + info.installStatus() + ", " + "")
            Log.e("appUpdateInfo :", response)
            // The immediate flow starts only when Play reports an update and allows IMMEDIATE for
            // it. An update already in progress resumes that flow.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                requestUpdate(info)
                Log.d("UpdateAvailable", "update is there ")
            } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                Log.d("Update", (UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS).toString())
                requestUpdate(info)
            } else {
                Log.e("NoUpdateAvailable", "update is not there ")
            }
        }
    }

    private fun requestUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            // Opens the full-screen immediate update. Its outcome comes back to onActivityResult
            // tagged with UPDATE_REQUEST_CODE.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE
            )
            // Asks for fresh update info right after the flow starts, and shows the restart
            // snackbar if a download is already complete.
            resume()
        } catch (e: IntentSender.SendIntentException) {
            // Thrown when the update intent cannot be sent. It is only printed, and the check is
            // not retried until onCreate runs again.
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are handled only by super.
        if (requestCode == UPDATE_REQUEST_CODE) {
            when (resultCode) {
                RESULT_OK -> if (resultCode != RESULT_OK) {
                    Log.d("RESULT_OK  :", resultCode.toString())
                }
                RESULT_CANCELED -> if (resultCode != RESULT_CANCELED) {
                    Log.d("RESULT_CANCELED  :", resultCode.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The RuntimeException catch also absorbs UninitializedPropertyAccessException if
            // appUpdateManager or listener was never assigned.
            appUpdateManager.unregisterListener(listener)
        } catch (ignored: RuntimeException) {
        }
    }

    private fun notifyUser() {
        // LENGTH_INDEFINITE keeps the bar on screen until the user taps its action or it is
        // dismissed.
        val snackbar = Snackbar.make(
            findViewById(android.R.id.content),
            "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction("RESTART") {
            //CHECK THIS if AppUpdateType.FLEXIBLE, otherwise you can skip
            appUpdateManager.completeUpdate()
        }
        snackbar.setActionTextColor(resources.getColor(R.color.color1))
        snackbar.show()
    }

    /**
     * Shares notifyUser with the install listener, so a download that finished before the listener
     * saw it still gets the restart prompt.
     */
    private fun resume() {
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->

                // If the update is downloaded but not installed,
                // notify the user to complete the update.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    notifyUser()
                }
            }
    }

}
