package app.sounds.ui

import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment
import runtime.lambda.FunctionReference

class UpdateTextTimerFunction(
    receiver: Any
) : FunctionReference(
    2,
    receiver,
    PlaySoundFragment::class.java,
    "updateTextTimer",
    "updateTextTimer(JJ)V"
), Function2<Long, Long, Unit> {
    /**
     * Each tick clears canStartSound; with no context, the title text is set to null.
     */
    override fun invoke(p1: Long, p2: Long) {
        (receiver as PlaySoundFragment).run {
            canStartSound = false
            binding?.titleText?.text =
                context?.getString(R.string.title_format_timer, p1, p2)
        }
    }
}
