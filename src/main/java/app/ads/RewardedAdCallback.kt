/*
 * Forwards full-screen events of a rewarded ad to an optional AdShowCallback. A show failure
 * passes on the error message, and shown and dismissed are passed as they are. It keeps no state
 * and calls each superclass method first.
 */
package app.ads

import b5.AdShowCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedAdCallback(private val callback: AdShowCallback?) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        callback?.onShowFailed(adError.message)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        callback?.onShown()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        callback?.onDismissed()
    }
}
