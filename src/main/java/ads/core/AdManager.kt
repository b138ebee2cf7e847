/*
 * Entry point that routes ad requests to per-format helpers, each built lazily on first use from
 * the context this object was created with. Native and banner requests read the shared
 * AdsRemoteSource config, which some methods create on demand, and hide the target view when ads
 * are off or no units exist. Native ads flow from loadNative into nativeAds.providers, and
 * showNativeAdView takes them from there. App-open handling starts only after completePreload or
 * registerOpenAppManagers.
 */
package ads.core

import android.app.Activity
import android.content.Context
import android.view.View
import b5.AdLoadListener
import androidx.lifecycle.ProcessLifecycleOwner
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager
import com.veltelix.ads.NativeAdView
import remote.AdsRemoteSource

class AdManager(private val context: Context) {

    private val sdkInitializer by lazy { SdkInitializer(context) }
    private val interstitialAds by lazy { InterstitialAds(context) }
    private val openAds by lazy { OpenAds(context) }
    private val rewardAds by lazy { RewardAds(context) }
    val bannerAds by lazy { BannerAds(context) }
    private val bannerHolder by lazy { BannerHolder(context) }
    private val nativeAds by lazy { NativeAds(context) }

    /**
     * True only while a loaded native provider for this key is waiting in the map;
     * showNativeAdView removes it when it is shown.
     */
    fun hasPreloadedNativeAd(configKey: String) = nativeAds.providers.containsKey(configKey)

    /**
     * Reading either flag builds that helper on first use; the result is true if interstitial or
     * app-open ads are enabled.
     */
    fun isAdEnabled(): Boolean {
        return interstitialAds.enabled || openAds.enabled
    }

    /** True when the ad config is off, as for a premium account. */
    fun isAdsDisabled(): Boolean = !AdsRemoteSource.getInstance(context).isEnabled()

    fun getSettings() = AdsDebug.debugSettings

    fun interstitials(): InterstitialAds = interstitialAds

    fun rewarded(): RewardAds = rewardAds

    fun rewardedInterstitials(): RewardInterstitialAds = rewardInterstitialAds

    /**
     * Ends the splash preloads: the app-open managers start following the app's foreground, so
     * the app-open ad loaded next shows on the next return to the app.
     */
    fun completePreload(): AdManager = registerOpenAppManagers()

    /**
     * Hides the view when the config is missing, ads are disabled, the key has no unit list, or
     * the list is empty; otherwise shows it and passes the units to nativeAds.showAds.
     */
    fun showNativeAd(context: Context, nativeAdView: NativeAdView, configKey: String): AdManager {
        val config = nativeAds.remoteSource.config()
        if (config == null || !nativeAds.remoteSource.isEnabled()) {
            nativeAdView.visibility = View.GONE
            return this
        }
        val units = nativeAds.unitsFor(config, configKey)
        if (units == null) {
            nativeAdView.visibility = View.GONE
            return this
        }

        // showAds receives its own copy, not the config's list.
        val unitsCopy = ArrayList(units)
        if (unitsCopy.isEmpty()) {
            nativeAdView.visibility = View.GONE
        } else {
            nativeAdView.visibility = View.VISIBLE
            nativeAds.showAds(context, configKey, unitsCopy, nativeAdView)

        }

        return this
    }

    @JvmOverloads
    fun loadNative(context: Context, configKey: String, callback: AdLoadListener = NativeLoadCallback()): AdManager {
        nativeAds.load(context, configKey, callback)
        return this
    }

    private val rewardInterstitialAds by lazy { RewardInterstitialAds(context) }

    fun showInterstitial(activity: Activity, configKey: String, run: Runnable): AdManager {
        if ((AdsRemoteSource.instance == null)) {
            AdsRemoteSource.instance = AdsRemoteSource(activity)
        }

        // Only the first unit under the key decides; a missing config, key or unit gives false, so
        // the normal loadAndShow path is used.
        val direct = AdsRemoteSource.instance!!.config()
            ?.adUnits
            ?.get(configKey)
            ?.firstOrNull()
            ?.direct ?: false

        if (direct) {
            interstitialAds.loadAndShowDirect(activity, configKey, run)
        } else {
            interstitialAds.loadAndShow(activity, configKey, run)
        }
        return this
    }

    fun showNativeAdView(activity: Context, configKey: String, view: NativeAdView): AdManager {
        if ((AdsRemoteSource.instance == null)) {
            AdsRemoteSource.instance = AdsRemoteSource(activity)
        }

        if (!AdsRemoteSource.instance!!.isEnabled()) {
            view.visibility = View.GONE
            return this
        }

        // A preloaded ad is shown once and then removed, and a fresh load for the same key starts
        // at once so a later call has one ready. If the key maps to null, the view's visibility is
        // left unchanged, but the reload still happens.
        if (nativeAds.providers.containsKey(configKey)) {
            val currentProvider = nativeAds.providers[configKey]
            if (currentProvider != null) {
                view.visibility = View.VISIBLE
                currentProvider.populateAdView(view)
                nativeAds.providers.remove(configKey)
            }
            nativeAds.load(activity, configKey, null)
        } else {
            view.visibility = View.GONE
        }
        return this
    }


    fun showRewardAd(activity: Activity, listener: RewardAds.AdResultListener): AdManager {
        rewardAds.showRewardAd(activity, listener)
        return this
    }

    fun showRewardInterstitialAd(activity: Activity, listener: RewardAds.AdResultListener): AdManager {
        rewardInterstitialAds.showRewardInterstitialAd(activity, listener)
        return this
    }

    fun registerOpenAppManagers(): AdManager {
        // The app-open manager has to be set up before the observers are registered.
        AppOpenAdManager.instance!!
        // Each manager is added as an observer of the process lifecycle, so it is told when the
        // whole app moves to the foreground or background rather than a single activity.
        val admobManager = AdmobOpenAppManager.instance!!
        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.addObserver(admobManager)
        val adxManager = AdxOpenAppManager.instance!!
        lifecycleOwner.lifecycle.addObserver(adxManager)
        return this
    }

    companion object {
        @JvmField
        var instance: AdManager? = null

        @JvmStatic
        fun getInstance(context: Context): AdManager {
            // The context from the first call is kept for the life of the process; contexts passed
            // to later calls are ignored.
            if (instance == null) {
                instance = AdManager(context)
            }
            return instance!!
        }
    }
}
