/*
 * Receives the result of a rewarded interstitial load and writes it into the owning loader. On
 * success it stores the ad and attaches a paid-event listener before calling onLoaded with the
 * owner. On failure it clears any stored ad and passes on the error message.
 */
package app.ads

import b5.RewardedInterstitialLoadListener
import app.ui.PaidEventListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class RewardedInterstitialLoadCallback(
    private val owner: RewardedInterstitialAdLoader,
    private val callback: RewardedInterstitialLoadListener?
) : RewardedInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        owner.rewardedInterstitialAd = null
        callback?.onLoadFailed(loadAdError.message)
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        super.onAdLoaded(ad)
        // This replaces any ad the owner still held, so only the newest load can be shown.
        owner.rewardedInterstitialAd = ad
        ad.setOnPaidEventListener(PaidEventListener(ad))
        callback?.onLoaded(owner)
    }
}
