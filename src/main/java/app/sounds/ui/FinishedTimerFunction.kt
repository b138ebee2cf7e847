package app.sounds.ui

import android.view.View
import app.remoteconfig.ConfigFacade
import app.ui3.logEvent
import app.ui3.scaleDown
import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment
import runtime.lambda.FunctionReference

class FinishedTimerFunction(
    receiver: Any
) : FunctionReference(
    0,
    receiver,
    PlaySoundFragment::class.java,
    "onFinishedTimer",
    "onFinishedTimer()V"
), Function0<Unit> {
    override fun invoke() {
        (receiver as PlaySoundFragment).run {
            // Logs the notification event only when categoryId is nonzero.
            if (categoryId != 0) {
                logEvent("event_play_sound_from_noti", null)
            }
            canStartSound = true
            // A missing config value counts as false, so modeSpinner is reset instead of
            // defaultSpinner.
            if (ConfigFacade().getBoolean("config_enable_related_sounds") ?: false) {
                binding?.defaultSpinner?.setSelection(0)
            } else {
                binding?.modeSpinner?.setSelection(0)
            }
            binding?.titleText?.visibility = View.GONE
            // The player is reset before the current sound is set and played again.
            soundPlayer.reset()
            timerController.update(timerLazy.value)
            binding?.rippleView?.animateRipple()
            playSoundViewModel.setCurrentGarroLor(garroLor2)
            playSoundViewModel.play()
            binding?.backButton?.let { scaleDown(it) }
            markFirstTimeUse()
        }
    }
}
