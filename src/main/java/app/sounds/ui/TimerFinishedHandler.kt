package app.sounds.ui

import app.binding.ItemPlayerBinding
import app.ui3.makeInvisible
import app.ui3.scaleDown
import com.garrolor.funny.prank.sounds.ui.sounds.QuickSoundFragment

/**
 * The quick sound's countdown finish (QuickSoundFragment.onFinishedTimer); the receiver must be a
 * QuickSoundFragment, otherwise the cast in invoke throws ClassCastException.
 */
class TimerFinishedHandler(val receiver: Any) : Function0<Unit> {
    override operator fun invoke() {
        val fragment = receiver as QuickSoundFragment
        fragment.isReadyToPlay = true
        run {
            val modeSpinner = (fragment.binding as ItemPlayerBinding).spinner
            val selection = 0
            // Puts the mode spinner back on its first entry once the timer ends.
            modeSpinner.setSelection(selection)
        }
        val countdownText = (fragment.binding as ItemPlayerBinding).tvCountdown
        countdownText.makeInvisible()
        fragment.soundPlayer.resume()
        // The vibrate setting is read when the timer finishes, not when it started.
        fragment.countdownController.vibrate2(fragment.settingsStore.isVibrateOn())
        (fragment.binding as ItemPlayerBinding).rippleBackground.startRipple()
        val photoButton = (fragment.binding as ItemPlayerBinding).ivPhoto
        photoButton.scaleDown()
    }
}
