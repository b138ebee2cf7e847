/*
 * Gates and shows ads based on remote config. Flags such as full_splash or the category and detail
 * units are read from AdsRemoteSource's config, and a flag counts as on when at least one unit
 * under its key is active. attach and showSplash set up the app-open managers only when
 * full_splash is on, and detach takes them off the process lifecycle. The reward helpers show a
 * cached ad through AdManager when its key is already loaded. Otherwise they start a load and pass
 * the same arguments to a callback.
 */
package app.ads.support

import android.app.Activity
import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner


import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager

import remote.AdsRemoteSource

import ads.core.AdManager
import ads.core.AppOpenAdManager
import ads.core.RewardAds

/**
 * Every entry point lazily creates the shared AdManager and AdsRemoteSource singletons, so callers
 * need no setup first.
 */
object AdUtils {
    /** Registers the app-open managers on the app's foreground (HomeFragment, paired with detach). */
    @JvmStatic
    fun attach(activity: Activity) {
        // When full_splash has no active unit, attach does nothing at all.
        if (isFullSplashEnabled(activity)) {
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(activity)
            }
            // The flag stays set while the open-app managers are being registered
            AppOpenAdManager.instance!!.getState().isPaused = true
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(activity)
            }
            // The process lifecycle reports app-wide foreground and background rather than this
            // activity's, so the observers stay registered after the activity passed in is gone.
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            lifecycle.addObserver(AdmobOpenAppManager.instance!!)
            lifecycle.addObserver(AdxOpenAppManager.instance!!)
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(activity)
            }
            // The flag is cleared only after both observers have been added.
            AppOpenAdManager.instance!!.getState().isPaused = false
        }
    }

    /** Stops the app-open managers following the app's foreground. */
    @JvmStatic
    fun detach(activity: Activity) {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // Each removal is skipped when that manager's instance is null, and removing an observer
        // that was never added has no effect on Lifecycle.
        AdmobOpenAppManager.instance?.let { lifecycle.removeObserver(it) }
        AdxOpenAppManager.instance?.let { lifecycle.removeObserver(it) }
    }

    @JvmStatic
    fun areCategoriesEnabled(context: Context): Boolean {
        // A count equal to the size means every key is enabled. For example, an active
        // native_categories with no active banner_categories unit gives 1 != 2, so the result is
        // false.
        val configKeys = listOf<String>("native_categories", "banner_categories")
        return configKeys.count {
            isConfigEnabled(context, it)
        } == configKeys.size
    }

    @JvmStatic
    fun areDetailsEnabled(context: Context): Boolean {
        val configKeys = listOf<String>("native_details", "banner_details")
        return configKeys.count {
            isConfigEnabled(context, it)
        } == configKeys.size
    }

    @JvmStatic
    fun isConfigEnabled(context: Context, configKey: String): Boolean {
        if (AdsRemoteSource.instance == null) {
            AdsRemoteSource.instance = AdsRemoteSource(context)
        }
        val config = AdsRemoteSource.instance!!.config()
        // A null config, a missing key or an empty unit list each yield false, and one active unit
        // among several is enough for true.
        return config?.adUnits?.get(configKey)?.any { it.active } ?: false
    }

    @JvmStatic
    fun isFullSplashEnabled(activity: Activity): Boolean {
        if (AdsRemoteSource.instance == null) {
            AdsRemoteSource.instance = AdsRemoteSource(activity)
        }
        val config = AdsRemoteSource.instance!!.config()
        // Same rule as isConfigEnabled with the key fixed to full_splash, which attach and
        // showSplash use as their gate.
        return config?.adUnits?.get("full_splash")?.any { it.active } ?: false
    }

    @JvmStatic
    fun showRewardAd(activity: Activity, onRewardEvent: Runnable, listener: RewardAds.AdResultListener) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val adManager = AdManager.instance!!
        val rewardAds = adManager.rewarded()
        var isLoaded = false
        // A key mapped to null, or to an ad that is not yet loaded, falls through to the load path
        // below.
        if (rewardAds.adsByKey.containsKey("reward_ads")) {
            val rewardedAd = rewardAds.adsByKey["reward_ads"]
            if (rewardedAd != null && rewardedAd.isLoaded()) {
                isLoaded = true
            }
        }
        if (isLoaded) {
            // onRewardEvent runs before the ad is shown, not after the listener reports a reward.
            onRewardEvent.run()
            adManager.showRewardAd(activity, listener)
            return
        }
        // The callback receives the same event, manager, activity and listener that the immediate
        // path above uses.
        val loadCallback = RewardAdLoadCallback(onRewardEvent, adManager, activity, listener)
        adManager.rewarded().loadAd(activity, "reward_ads", loadCallback)
    }

    @JvmStatic
    fun showRewardInterstitial(activity: Activity, onRewardEvent: Runnable, listener: RewardAds.AdResultListener) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val adManager = AdManager.instance!!
        val rewardInterstitialAds = adManager.rewardedInterstitials()
        var isLoaded = false
        if (rewardInterstitialAds.adsByKey.containsKey("reward_interstitial")) {
            val interstitialAd = rewardInterstitialAds.adsByKey["reward_interstitial"]
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                isLoaded = true
            }
        }
        if (isLoaded) {
            onRewardEvent.run()
            adManager.showRewardInterstitialAd(activity, listener)
            return
        }
        // Same flow as showRewardAd, but keyed by reward_interstitial and loaded with
        // AdLoadCallback instead of RewardAdLoadCallback.
        val loadCallback = AdLoadCallback(onRewardEvent, adManager, activity, listener)
        adManager.rewardedInterstitials().loadAd(activity, "reward_interstitial", loadCallback)
    }

    @JvmStatic
    fun showSplash(activity: Activity) {
        if (isFullSplashEnabled(activity)) {
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(activity)
            }
            // Registration happens only while full_splash has an active unit, and the config is
            // checked again on each call.
            AdManager.instance!!.registerOpenAppManagers()
        }
    }
}
