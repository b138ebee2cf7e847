/*
 * Relays full-screen events of a rewarded interstitial to an optional AdShowCallback. On show
 * failure or dismissal it first clears the owner's ad, so isLoaded is already false when the
 * callback runs, and showAd reports a load error until a new ad is stored.
 */
package app.ads

import b5.AdShowCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedInterstitialCallback(
    private val callback: AdShowCallback?,
    private val owner: RewardedInterstitialAdLoader
) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        owner.rewardedInterstitialAd = null
        callback?.onShowFailed(adError.message)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        callback?.onShown()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        owner.rewardedInterstitialAd = null
        callback?.onDismissed()
    }
}
