package app.ads.support

import android.app.Activity
import ads.core.AdManager
import ads.core.RewardAds
import b5.RewardedAdProvider
import b5.RewardedLoadListener

/** Waits for the rewarded ad that AdUtils.showRewardAd found not ready: runs onRewardEvent and shows it once loaded. */
class RewardAdLoadCallback(
    private val onRewardEvent: Runnable,
    private val adManager: AdManager,
    private val activity: Activity,
    private val listener: RewardAds.AdResultListener
) : RewardedLoadListener {
    override fun onLoaded(provider: RewardedAdProvider) {
        onRewardEvent.run()
        adManager.showRewardAd(activity, listener)
    }

    override fun onLoadFailed(error: String) {
        listener.onError(error)
    }
}
