package app.sounds.ui

import android.view.View
import app.remoteconfig.ConfigFacade
import app.ui3.logEvent
import app.ui3.scaleUp
import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment

/** The player's countdown finish (PlaySoundFragment's onFinishedTimer): the sound plays, as a touch would. */
class FinishedTimerFunction(
    val fragment: PlaySoundFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.run {
            // Logs the notification event only when categoryId is nonzero.
            if (categoryId != 0) {
                logEvent("event_play_sound_from_noti", null)
            }
            canStartSound = true
            // A missing config value counts as false, so spinner is reset instead of
            // spinnerV2.
            if (ConfigFacade().getBoolean("config_enable_related_sounds") ?: false) {
                _binding?.spinnerV2?.setSelection(0)
            } else {
                _binding?.spinner?.setSelection(0)
            }
            _binding?.tvCountdown?.visibility = View.GONE
            vibratorController.vibrate(isVibrateOn)
            _binding?.rippleBackground?.startRipple()
            soundPlayer.resume()
            _binding?.ivPhoto?.let { it.scaleUp() }
            markFirstTimeUse()
        }
    }
}
