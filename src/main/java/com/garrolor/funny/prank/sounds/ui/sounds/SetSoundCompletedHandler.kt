/*
 * Runs once setting a quick sound finishes. It hides the progress view and its backdrop whatever
 * the outcome, and logs success only when the result is true.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import android.view.View
import app.ui3.logEvent

class SetSoundCompletedHandler(private val fragment: QuickSoundFragment) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        fragment.binding.progress.visibility = View.GONE
        fragment.binding.backgroundView.visibility = View.GONE
        if (result) {
            fragment.logEvent("event_load_data_quick_sound_success", null)
        }
    }
}
