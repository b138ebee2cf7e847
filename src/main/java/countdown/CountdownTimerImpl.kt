package countdown

import android.os.CountDownTimer

/** Ticks every second with the whole seconds left, then finishes. */
class CountdownTimerImpl(
    millisInFuture: Long,
    onTick: (Long) -> Unit,
    onFinish: () -> Unit
) : CountDownTimer(millisInFuture, 1000L) {
    private val tick = onTick
    private val finish = onFinish

    override fun onTick(millisUntilFinished: Long) = tick(millisUntilFinished / 1000)

    override fun onFinish() = finish()
}
