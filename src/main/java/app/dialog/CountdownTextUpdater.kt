package app.dialog

import android.widget.TextView
import com.garrolor.funny.prank.sounds.R

/**
 * Shows the remaining countdown in the dialog's text.
 */
class CountdownTextUpdater(private val dialog: RewardInterstitialDialog) :
    (Long, Long) -> Unit {

    override fun invoke(minutes: Long, seconds: Long) {
        val countdownText: TextView? = dialog.binding?.captionText
        // After onDestroyView the binding is null, so countdown ticks change nothing.
        if (countdownText != null) {
            // The text shows seconds formatted by dialog_reward_format_text.
            countdownText.text = dialog.context?.getString(
                    R.string.dialog_reward_format_text,
                    seconds
            )
        }
    }
}
