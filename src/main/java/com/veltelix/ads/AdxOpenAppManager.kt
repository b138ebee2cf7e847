/*
 * Loads and shows Ad Manager app-open ads for one ad unit id, keeping a single cached ad along
 * with its load time. loadAd returns the cached ad when isAdAvailable holds, and otherwise loads a
 * new one and stores it. onStart shows the cached ad on the current activity after a short delay
 * when the shared showing flag is clear, and otherwise reloads with the remembered id. The
 * activity callbacks keep currentActivity set to the latest started or resumed activity.
 */
package com.veltelix.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import remote.AdsRemoteSource
import ads.core.AdManager
import ads.core.ResultListener
import openad.AdxFullScreenCallback
import java.util.Date

class AdxOpenAppManager(val application: Application) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    companion object {
        var showing = false
        var instance: AdxOpenAppManager? = null
    }

    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var loadTime: Long = 0
    var currentActivity: Activity? = null
    /**
     * Unlike in the AdMob manager, this field holds the unit id passed directly to the load.
     */
    var adUnitId: String? = null

    init {
        this.application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAd(unitId: String?, callback: ResultListener<AppOpenAd>?) {
        // Only null is rejected here; an empty string goes on to the load.
        if (unitId == null) {
            callback?.onFailure(NullPointerException("Unit id is null or empty"))
            return
        }

        adUnitId = unitId
        // A valid cached ad answers the callback at once, even if it was loaded for a different
        // unit id.
        if (isAdAvailable()) {
            appOpenAd?.let { callback?.onSuccess(it) }
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Clearing the id stops later ON_START events from starting another load until
                // loadAd is called again.
                adUnitId = null
                callback?.onFailure(NullPointerException("Load ad error ${loadAdError.message}"))
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                // The load time starts the age window that isAdAvailable checks.
                loadTime = Date().time
                callback?.onSuccess(ad)
            }
        }
        AppOpenAd.load(
            application,
            unitId,
            AdManagerAdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!
        )
    }

    fun isAdAvailable(): Boolean {
        var adsDisabled: Boolean
        try {
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(application)
            }
            adsDisabled = AdManager.instance!!.isAdsDisabled()
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any failure while reading the setting counts as ads being enabled.
            adsDisabled = false
        }
        if (AdsRemoteSource.instance == null) {
            AdsRemoteSource.instance = AdsRemoteSource(application)
        }
        val isReady = AdsRemoteSource.instance!!.isReady()
        // a loaded ad is only used within four hours
        return appOpenAd != null && isReady &&
                (Date().time - loadTime < 14400000) && !adsDisabled
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // If the showing flag is true or there is no valid ad, a reload starts with the remembered
        // unit id and no listener.
        if (showing.not() && isAdAvailable()) {
            val fullScreenCallback = AdxFullScreenCallback(this)
            appOpenAd?.fullScreenContentCallback = fullScreenCallback
            // Posted 300 ms later on the main thread, the show reads the activity only when the
            // post runs, so an activity already cleared on destroy is skipped.
            Handler(Looper.getMainLooper()).postDelayed({
                currentActivity?.let { appOpenAd?.show(it) }
            }, 300)
        } else {
            adUnitId?.let { loadAd(it, null) }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The field is cleared only when it still points at this activity, so a newer current
        // activity is kept.
        if (currentActivity === activity) currentActivity = null
    }
}
