package app.sounds.ui

import app.ui3.makeInvisible
import app.ui3.scaleDown
import com.garrolor.funny.prank.sounds.ui.sounds.QuickSoundFragment

/**
 * The quick sound's countdown finish (QuickSoundFragment.onFinishedTimer).
 */
class TimerFinishedHandler(val fragment: QuickSoundFragment) : Function0<Unit> {
    override operator fun invoke() {
        fragment.isReadyToPlay = true
        run {
            val modeSpinner = fragment.binding.spinner
            // Puts the mode spinner back on its first entry once the timer ends.
            modeSpinner.setSelection(0)
        }
        val countdownText = fragment.binding.tvCountdown
        countdownText.makeInvisible()
        fragment.soundPlayer.resume()
        // The vibrate setting is read when the timer finishes, not when it started.
        fragment.vibratorController.vibrate(fragment.vibrateSettingViewModel.isVibrateOn())
        fragment.binding.rippleBackground.startRipple()
        val photoButton = fragment.binding.ivPhoto
        photoButton.scaleDown()
    }
}
