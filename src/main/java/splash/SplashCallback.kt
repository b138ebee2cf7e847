package splash

import adapi.InterstitialAdController
import adapi.InterstitialLoadCallback
import adapi.InterstitialShowCallback
import android.app.Activity

/** Shows the interstitial as soon as it loads, then runs the callback; a failed load runs it at once. */
class SplashCallback(private val activity: Activity, private val callback: Runnable) : InterstitialLoadCallback {
    override fun onAdLoaded(controller: InterstitialAdController) {
        controller.show(activity, object : InterstitialShowCallback {
            override fun onAdShown() {}

            override fun onAdFailedToShow(error: String) {
                callback.run()
            }

            override fun onAdDismissed() {
                callback.run()
            }
        })
    }

    override fun onAdFailed() {
        callback.run()
    }
}
