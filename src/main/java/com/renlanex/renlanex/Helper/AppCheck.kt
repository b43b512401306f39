/*
 * Checks the device for any package from a fixed list before an activity goes on, and reports the
 * verdict through an OnappCheck callback. checkApp tests the packages in a fixed order using the
 * private available lookup. The first match finishes the passed activity, shows a toast naming the
 * app to uninstall and reports false, and later entries are not checked. Only when none is
 * installed does it report true.
 */
package com.renlanex.renlanex.Helper

import android.app.Activity
import android.content.pm.PackageManager
import android.widget.Toast
import com.renlanex.renlanex.Interfaces.OnappCheck

class AppCheck(var context: Activity) {
    /**
     * The callback runs exactly once per call, synchronously: with false for the first package
     * found, or with true when no branch matches. Callers never get one call per detected package.
     */
    fun checkApp(appCheck: OnappCheck) {
        if (available("com.oasisfeng.island")) {
            // finish() only asks the activity to close, so the toast and the callback below still
            // run on the same call.
            context.finish()
            Toast.makeText(
                context,
                "First Uninstall Island Apps To Use Box Reward",
                Toast.LENGTH_SHORT
            ).show()
            appCheck.app(false)
        } else if (available("com.truedevelopersstudio.automatictap.autoclicker")) {
            context.finish()
            Toast.makeText(
                context,
                "First Uninstall Auto Clicker - Automatic tap Apps To Use Box Reward",
                Toast.LENGTH_SHORT
            ).show()
            appCheck.app(false)
        } else if (available("autoclicker.clicker.autoclickerapp.autoclickerforgames")) {
            context.finish()
            Toast.makeText(
                context,
                "First Uninstall Auto Tapper: Auto Clicker Apps To Use Box Reward",
                Toast.LENGTH_SHORT
            ).show()
            appCheck.app(false)
        } else if (available("com.excelliance.multiaccount")) {
            context.finish()
            Toast.makeText(
                context,
                "First Uninstall 2Accounts - Dual Apps To Use Box Reward",
                Toast.LENGTH_SHORT
            ).show()
            appCheck.app(false)
        } else if (available("com.excean.parallelspace")) {
            context.finish()
            Toast.makeText(
                context,
                "First Uninstall Parallel App Apps To Use Box Reward",
                Toast.LENGTH_SHORT
            ).show()
            appCheck.app(false)
        } else if (available("com.excelliance.multiaccounts")) {
            context.finish()
            Toast.makeText(
                context,
                "First Uninstall Multiple Accounts Apps To Use Box Reward",
                Toast.LENGTH_SHORT
            ).show()
            appCheck.app(false)
        } else if (available("com.rise.automatic.autoclicker.clicker")) {
            context.finish()
            Toast.makeText(
                context,
                "First Uninstall Click Assistant - Auto Clicker Apps To Use Box Reward",
                Toast.LENGTH_SHORT
            ).show()
            appCheck.app(false)
        } else if (available("uit.quocnguyen.autoclicker")) {
            context.finish()
            Toast.makeText(
                context,
                "First Uninstall Auto Clicker Apps To Use Box Reward",
                Toast.LENGTH_SHORT
            ).show()
            appCheck.app(false)
        } else if (available("com.singlecellsoftware.sand")) {
            context.finish()
            Toast.makeText(
                context,
                "First Uninstall Sand! Apps To Use Box Reward",
                Toast.LENGTH_SHORT
            ).show()
            appCheck.app(false)
        } else if (available("bin.mt.plus")) {
            context.finish()
            Toast.makeText(
                context,
                "First Uninstall mt manager! Apps To Use Box Reward",
                Toast.LENGTH_SHORT
            ).show()
            appCheck.app(false)
        } else if (available("com.guoshi.httpcanary")) {
            context.finish()
            Toast.makeText(
                context,
                "First Uninstall Http canary! Apps To Use Box Reward",
                Toast.LENGTH_SHORT
            ).show()
            appCheck.app(false)
        }else {
            // Reached only when every lookup above threw NameNotFoundException.
            appCheck.app(true)
        }
    }

    /**
     * Asks the package manager for the package's info with no flags and treats any returned value
     * as installed. The NameNotFoundException thrown for an unknown name becomes false. Any other
     * exception is not caught and passes out of checkApp.
     */
    private fun available(name: String): Boolean = try {
        context.packageManager.getPackageInfo(name, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
