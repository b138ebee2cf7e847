package app.sounds.ui

import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.QuickSoundFragment
import runtime.lambda.FunctionReference

class QuickSoundTimerFunction(receiver: Any) :
    FunctionReference(
        2,
        receiver,
        QuickSoundFragment::class.java,
        "updateTextTimer",
        "updateTextTimer(JJ)V"
    ),
    Function2<Long, Long, Unit> {
    /**
     * Each tick marks the fragment not ready and writes p1 and p2 into the countdown text;
     * getString needs an attached fragment.
     */
    override fun invoke(p1: Long, p2: Long) {
        (receiver as QuickSoundFragment).run {
            isReadyToPlay = false
            binding.tvCountdown.text = getString(R.string.title_format_timer, p1, p2)
        }
    }
}
