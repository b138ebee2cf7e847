package b5

import android.app.Activity
import android.content.Context
import com.veltelix.ads.NativeAdView
import results.EarnedReward

/** A native ad source: loads one ad, then binds it into a NativeAdView. */
interface NativeAdProvider {
    fun loadAd(context: Context, loadListener: AdLoadListener?): NativeAdProvider

    fun populateAdView(adView: NativeAdView)
}

interface AdLoadListener {
    fun onLoaded(provider: NativeAdProvider)

    fun onLoadFailed()
}

/** Events of a rewarded full-screen ad while it is shown. */
interface AdShowCallback {
    fun onShown()

    fun onShowFailed(error: String)

    fun onDismissed()
}

interface RewardedAdProvider {
    fun loadAd(activity: Activity, listener: RewardedLoadListener?): RewardedAdProvider

    fun showAd(activity: Activity, showCallback: AdShowCallback?, rewardListener: RewardListener?)

    fun isLoaded(): Boolean
}

interface RewardedLoadListener {
    fun onLoaded(provider: RewardedAdProvider)

    fun onLoadFailed(error: String)
}

/** A rewarded interstitial, loaded from outside (RewardedInterstitialLoadCallback). */
interface InterstitialAdProvider {
    fun showAd(activity: Activity, showCallback: AdShowCallback?, rewardListener: RewardListener?)

    fun isLoaded(): Boolean
}

interface RewardedInterstitialLoadListener {
    fun onLoaded(provider: InterstitialAdProvider)

    fun onLoadFailed(error: String)
}

/** Told when the user has earned a rewarded ad's reward. */
interface RewardListener {
    fun onReward(reward: EarnedReward)
}
