/*
 * Starts a long one-shot vibration when asked and the device has a vibrator, using the effect API
 * on Android O and later, and stops it through cancel.
 */
package garrolor.media

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class VibratorController(context: Context) {

    /**
     * Looked up on first use, so building the controller does not touch the system service.
     */
    private val vibratorService: Vibrator by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    fun getVibrator(): Vibrator {
        return vibratorService
    }

    fun vibrate(vibration: Boolean) {
        if (vibration && getVibrator().hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 300000 ms is five minutes; call cancel to stop earlier.
                getVibrator().vibrate(VibrationEffect.createOneShot(300000, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                getVibrator().vibrate(300000)
            }
        }
    }

    fun cancel() {
        getVibrator().cancel()
    }
}
