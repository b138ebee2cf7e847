package app.sounds.ui

import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment

/** The player's countdown tick (PlaySoundFragment's updateTextTimer). */
class UpdateTextTimerFunction(
    val fragment: PlaySoundFragment
) : Function2<Long, Long, Unit> {
    /**
     * Each tick clears canStartSound; with no context, the countdown text is set to null.
     */
    override fun invoke(minutes: Long, seconds: Long) {
        fragment.run {
            canStartSound = false
            _binding?.tvCountdown?.text =
                context?.getString(R.string.title_format_timer, minutes, seconds)
        }
    }
}
