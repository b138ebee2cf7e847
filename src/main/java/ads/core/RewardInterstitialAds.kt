package ads.core

import android.app.Activity
import android.content.Context
import app.ads.AdRequestBuilder
import app.ads.RewardedInterstitialAdLoader
import app.ads.RewardedInterstitialLoadCallback
import b5.AdShowCallback
import b5.RewardListener
import b5.InterstitialAdProvider
import b5.RewardedInterstitialLoadListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import remote.AdsRemoteSource
import results.EarnedReward

/** The rewarded interstitials, one loaded provider per placement key ("reward_interstitial"). */
class RewardInterstitialAds(private val context: Context) {

    val adsByKey = HashMap<String, InterstitialAdProvider?>()

    /** Loads the key's first active unit; with ads off or no unit the callback hears the failure. */
    fun loadAd(activity: Activity, configKey: String, callback: RewardedInterstitialLoadListener?) {
        val unit = AdsRemoteSource.getInstance(context).activeUnit(configKey)
        if (unit?.unitId == null) {
            callback?.onLoadFailed("No ads for $configKey")
            return
        }
        val loader = RewardedInterstitialAdLoader(unit.unitId)
        adsByKey[configKey] = loader
        RewardedInterstitialAd.load(activity, unit.unitId, AdRequestBuilder().build(),
            RewardedInterstitialLoadCallback(loader, callback))
    }

    /** Shows the loaded "reward_interstitial" ad; the reward goes to onSuccess, and the next ad loads after. */
    fun showRewardInterstitialAd(activity: Activity, listener: RewardAds.AdResultListener) {
        val provider = adsByKey[KEY]
        if (provider == null || !provider.isLoaded()) {
            listener.onError("No ads in ads pool")
            return
        }
        adsByKey.remove(KEY)
        provider.showAd(activity, object : AdShowCallback {
            override fun onShown() {}

            override fun onShowFailed(error: String) {
                listener.onError(error)
            }

            override fun onDismissed() {
                loadAd(activity, KEY, null)
            }
        }, object : RewardListener {
            override fun onReward(reward: EarnedReward) {
                listener.onSuccess(null)
            }
        })
    }

    companion object {
        const val KEY = "reward_interstitial"
    }
}
