package ads.core

import adapi.InterstitialAdController
import adapi.InterstitialLoadCallback
import adapi.InterstitialShowCallback
import android.app.Activity
import android.content.Context
import app.ads.AdmobInterstitialAd
import remote.AdUnit
import remote.AdsRemoteSource
import splash.SplashCallback

/**
 * The interstitials, one loaded ad per placement key. A placement shows its preloaded ad (or the
 * backup placement's) and loads the next; a "direct" placement loads when asked and shows then.
 * The Runnable of a show always runs once, after the ad or at once when there is none.
 */
class InterstitialAds(private val context: Context) {

    private val loaded = HashMap<String, InterstitialAdController>()

    /** The placement whose ad stands in when a placement has none loaded. */
    @JvmField
    var backupPlacement: String? = null

    val enabled: Boolean
        get() = AdsRemoteSource.getInstance(context).isEnabled()

    private fun unitsFor(configKey: String): MutableList<AdUnit> {
        if (!enabled) return ArrayList()
        return AdsRemoteSource.getInstance(context).config()?.adUnits?.get(configKey)
            ?.filter { it.active && it.unitId != null }.orEmpty().toMutableList()
    }

    /** Loads the key's active units in order until one fills; the callback hears the outcome. */
    fun load(activity: Activity, configKey: String, callback: InterstitialLoadCallback?) {
        loadFromList(activity, configKey, unitsFor(configKey), callback)
    }

    private fun loadFromList(
        activity: Activity,
        configKey: String,
        list: MutableList<AdUnit>,
        callback: InterstitialLoadCallback?
    ) {
        val unit = list.firstOrNull()
        if (unit == null) {
            callback?.onAdFailed()
            return
        }
        AdmobInterstitialAd(unit.unitId).loadAd(activity, object : InterstitialLoadCallback {
            override fun onAdLoaded(controller: InterstitialAdController) {
                loaded[configKey] = controller
                callback?.onAdLoaded(controller)
            }

            override fun onAdFailed() {
                list.remove(unit)
                loadFromList(activity, configKey, list, callback)
            }
        })
    }

    fun loadAndShow(activity: Activity, configKey: String, run: Runnable) {
        var key = configKey
        var controller = loaded.remove(key)
        if (controller == null && backupPlacement != null) {
            key = backupPlacement!!
            controller = loaded.remove(key)
        }
        if (!enabled || controller == null) {
            run.run()
            if (enabled) load(activity, configKey, null)
            return
        }
        val shownKey = key
        controller.show(activity, object : InterstitialShowCallback {
            override fun onAdShown() {}

            override fun onAdFailedToShow(error: String) {
                run.run()
                load(activity, shownKey, null)
            }

            override fun onAdDismissed() {
                run.run()
                load(activity, shownKey, null)
            }
        })
    }

    fun loadAndShowDirect(activity: Activity, configKey: String, run: Runnable) {
        load(activity, configKey, SplashCallback(activity, run))
    }
}
