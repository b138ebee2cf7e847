package app.ads.support

import android.app.Activity
import ads.core.AdManager
import ads.core.RewardAds
import b5.InterstitialAdProvider
import b5.RewardedInterstitialLoadListener

/** Waits for the rewarded interstitial that AdUtils.showRewardInterstitial found not ready: runs onRewardEvent and shows it once loaded. */
class AdLoadCallback(
    private val onRewardEvent: Runnable,
    private val adManager: AdManager,
    private val activity: Activity,
    private val listener: RewardAds.AdResultListener
) : RewardedInterstitialLoadListener {
    override fun onLoaded(provider: InterstitialAdProvider) {
        onRewardEvent.run()
        adManager.showRewardInterstitialAd(activity, listener)
    }

    override fun onLoadFailed(error: String) {
        listener.onError(error)
    }
}
