/*
 * Each textTyping call builds its own list, Random and main-thread Handler, so calls share no
 * state.
 */
package com.renlanex.renlanex.Helper.Tasks

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.renlanex.renlanex.Interfaces.OnGetTextTyping
import java.util.Random

class Text(var context: Context) {

    /**
     * Picks one short sentence at random and hands it over on the main thread after the caller
     * returns, so a loading view shown right after the call is hidden by the callback.
     */
    fun textTyping(onGetTextTyping: OnGetTextTyping) {
        val texts = arrayOf(
            "Practice makes perfect",
            "Every day is a new chance",
            "Small steps lead to big results",
            "Keep calm and carry on",
            "Time is money",
            "Knowledge is power",
            "Slow and steady wins the race",
            "Honesty is the best policy",
            "Learn something new every day",
            "Dream big and work hard"
        )
        // nextInt(10) gives 0 to 9, so every index is in range and each phrase is equally likely;
        // a phrase added to the list is picked up with no other change.
        val text = texts[Random().nextInt(texts.size)]
        // post queues the callback even when the caller is already on the main thread, so the
        // callback never runs inside textTyping itself.
        Handler(Looper.getMainLooper()).post {
            onGetTextTyping.text(text)
        }
    }
}
