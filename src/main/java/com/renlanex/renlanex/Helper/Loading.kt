/*
 * Holds one modal dialog, built together with the object, and ShowLoading opens or closes that
 * same instance.
 */
package com.renlanex.renlanex.Helper

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.renlanex.renlanex.R

class Loading(var context: Context) {
    private val dialog = Dialog(context).apply {
        // This must come before setContentView, because the window's features are fixed once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.loading)
        // A back press or an outside tap cannot close it; only ShowLoading(false) does.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun ShowLoading(show: Boolean) {
        if (show) {
            // The isShowing checks make repeated calls with the same flag do nothing.
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
