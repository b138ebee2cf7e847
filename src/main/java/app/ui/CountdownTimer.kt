/*
 * Wraps `CountDownTimer` with one-second ticks, passing the remaining time as whole minutes and
 * seconds.
 */
package app.ui

import android.os.CountDownTimer

class CountdownTimer(
    millisInFuture: Long,
    val tickCallback: (Long, Long) -> Unit,
    val finishCallback: () -> Unit,
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // With 125000 ms left this passes 2 minutes and 5 seconds.
        tickCallback(
            millisUntilFinished / (1000 * 60),
            (millisUntilFinished % (1000 * 60)) / 1000
        )
    }

    override fun onFinish() {
        finishCallback()
    }
}
