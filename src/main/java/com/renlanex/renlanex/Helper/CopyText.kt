/*
 * Puts a string on the system clipboard as plain text and confirms it with a short toast.
 */
package com.renlanex.renlanex.Helper

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

class CopyText(var activity: Activity) {
    fun copy(text: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label "text" only describes the clip; the content copied is the text argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
    }
}
