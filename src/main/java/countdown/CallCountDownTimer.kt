package countdown

import android.os.CountDownTimer

/** The length of a call: a tick every second, then the end. */
class CallCountDownTimer(
    millisInFuture: Long,
    private val onSecond: () -> Unit,
    private val onEnd: () -> Unit
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) = onSecond()

    override fun onFinish() = onEnd()
}
