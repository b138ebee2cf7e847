/*
 * Loads and shows one rewarded ad at a time. loadAd remembers the listener and starts an
 * asynchronous load; on success the ad is stored, given a paid-event listener and reported. showAd
 * uses up the stored ad, so isLoaded stays false until another load succeeds.
 */
package app.ads

import android.app.Activity
import b5.AdShowCallback
import b5.RewardListener
import b5.RewardedAdProvider
import b5.RewardedLoadListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import app.sounds.ui.MultiCallback
import app.ui.PaidEventListener

class RewardedAdLoader(val adUnitId: String?) : RewardedAdProvider {

    var rewardedAd: RewardedAd? = null
    /**
     * The anonymous load callback reads this field when the result arrives, so a later loadAd call
     * redirects a pending earlier result to the newer listener.
     */
    var loadCallback: RewardedLoadListener? = null

    /**
     * Shows only when both a unit id and a loaded ad exist. Otherwise the error goes to
     * showCallback.
     */
    override fun showAd(activity: Activity, showCallback: AdShowCallback?, rewardListener: RewardListener?) {
        if (adUnitId != null && rewardedAd != null) {
            // Installed before show so that the show, failure and dismissal events reach this
            // call's showCallback.
            rewardedAd?.fullScreenContentCallback = RewardedAdCallback(showCallback)
            rewardedAd?.show(activity, MultiCallback(rewardListener))
            // An ad shows once: the next show needs a new load.
            rewardedAd = null
        } else {
            showCallback?.onShowFailed("No ads in ads pool")
        }
    }

    override fun loadAd(activity: Activity, listener: RewardedLoadListener?): RewardedAdProvider {
        loadCallback = listener
        // The listener is kept even without a unit id, but no load starts and it is never called.
        adUnitId ?: return this

        RewardedAd.load(activity, adUnitId, AdRequestBuilder().build(), object : RewardedAdLoadCallback() {

            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                // The paid-event listener is attached before onLoaded, so revenue events are
                // tracked even if the listener shows the ad at once.
                rewardedAd?.onPaidEventListener = PaidEventListener(ad)
                loadCallback?.onLoaded(this@RewardedAdLoader)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failed load also drops any ad still held from an earlier success.
                rewardedAd = null
                loadCallback?.onLoadFailed(loadAdError.message)
            }
        })
        return this
    }

    override fun isLoaded(): Boolean {
        return rewardedAd != null
    }

    companion object
}
