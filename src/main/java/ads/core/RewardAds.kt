package ads.core

import android.app.Activity
import android.content.Context
import app.ads.RewardedAdLoader
import app.utils.AppHelpers
import b5.AdShowCallback
import b5.RewardListener
import b5.RewardedAdProvider
import b5.RewardedLoadListener
import remote.AdsRemoteSource
import results.EarnedReward

/** The rewarded ads, one loaded provider per placement key ("reward_ads"). */
class RewardAds(private val context: Context) {

    /** The result of watching a rewarded ad: onSuccess once the reward is earned, else onError. */
    abstract class AdResultListener {
        abstract fun onSuccess(helpers: AppHelpers?)

        abstract fun onError(error: String)
    }

    val adsByKey = HashMap<String, RewardedAdProvider?>()

    /** Loads the key's first active unit; with ads off or no unit the callback hears the failure. */
    fun loadAd(activity: Activity, configKey: String, callback: RewardedLoadListener?) {
        val unit = AdsRemoteSource.getInstance(context).activeUnit(configKey)
        if (unit?.unitId == null) {
            callback?.onLoadFailed("No ads for $configKey")
            return
        }
        val loader = RewardedAdLoader(unit.unitId)
        adsByKey[configKey] = loader
        loader.loadAd(activity, callback)
    }

    /** Shows the loaded "reward_ads" ad; the reward goes to onSuccess, and the next ad loads after. */
    fun showRewardAd(activity: Activity, listener: AdResultListener) {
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
        const val KEY = "reward_ads"
    }
}
