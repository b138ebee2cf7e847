package app.dialog

import app.ui3.logEvent

/**
 * Runs when the countdown finishes: reports it, calls the close callback,
 * stops the timer and closes the dialog window.
 */
class FinishTimerAction(val dialog: RewardInterstitialDialog) : () -> Unit {

    override fun invoke() {
        dialog.logEvent("finish_timer_countdown", null)
        // The callback is optional. When it is null, only the timer and the window are closed.
        dialog.onCloseCallback?.invoke()
        dialog.cancelTimer()
        dialog.getDialog()?.dismiss()
    }
}
