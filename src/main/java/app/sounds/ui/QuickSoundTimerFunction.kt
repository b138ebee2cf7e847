package app.sounds.ui

import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.QuickSoundFragment

/** The quick sound's countdown tick (QuickSoundFragment's updateTextTimer). */
class QuickSoundTimerFunction(val fragment: QuickSoundFragment) :
    Function2<Long, Long, Unit> {
    /**
     * Each tick marks the fragment not ready and writes minutes and seconds into the countdown text;
     * getString needs an attached fragment.
     */
    override fun invoke(minutes: Long, seconds: Long) {
        fragment.run {
            isReadyToPlay = false
            binding.tvCountdown.text = getString(R.string.title_format_timer, minutes, seconds)
        }
    }
}
