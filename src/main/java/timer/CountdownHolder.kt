package timer

import android.os.CountDownTimer

/** The ringing countdown of the incoming call screen, kept where every stop can cancel it. */
object CountdownHolder {
    var timer: CountDownTimer? = null
}
