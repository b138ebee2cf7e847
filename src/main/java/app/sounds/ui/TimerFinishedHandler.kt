package app.sounds.ui

import app.binding.ItemPlayerBinding
import app.ui3.makeInvisible
import app.ui3.scaleDown
import app.viewmodel.PremiumStatusViewModel
import com.garrolor.funny.prank.sounds.ui.sounds.QuickSoundFragment
import runtime.lambda.FunctionReference

/**
 * Bound reference to QuickSoundFragment.onFinishedTimer; the receiver must be a
 * QuickSoundFragment, otherwise the cast in invoke throws ClassCastException.
 */
class TimerFinishedHandler(receiver: Any) : FunctionReference(0, receiver, QuickSoundFragment::class.java, "onFinishedTimer", "onFinishedTimer()V"), Function0<Unit> {
    override operator fun invoke() {
        val fragment = receiver as QuickSoundFragment
        fragment.isReadyToPlay = true
        run {
            val modeSpinner = (fragment.binding as ItemPlayerBinding).modeSpinner
            val selection = 0
            // Puts the mode spinner back on its first entry once the timer ends.
            modeSpinner.setSelection(selection)
        }
        val countdownText = (fragment.binding as ItemPlayerBinding).tvCountdown
        makeInvisible(countdownText)
        fragment.soundPlayer.start()
        // Premium status is read when the timer finishes, not when it started.
        fragment.countdownController.onFinished((fragment.settingsStore.value as PremiumStatusViewModel).isPremium())
        (fragment.binding as ItemPlayerBinding).rippleView.startRipple()
        val photoButton = (fragment.binding as ItemPlayerBinding).ivPhoto
        scaleDown(photoButton)
    }
}
