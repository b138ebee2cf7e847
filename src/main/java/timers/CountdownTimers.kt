package timers

import android.os.CountDownTimer

/** The running call's countdown, kept where every end of the call can cancel it. */
object CountdownTimers {
    var timer: CountDownTimer? = null
}
