/*
 * Loads and shows AdMob app-open ads for an Application, picking ad unit ids from the remote ad
 * config and trying them in turn until one loads. loadAd maps a config key to the active admob
 * unit ids and passes them to loadFirstAvailable. loadFirstAvailable either reuses a cached ad
 * that is still valid or starts a load, and a failed load retries with the rest of the list.
 * onStart shows the cached ad on the current activity when allowed, and otherwise reloads with the
 * last key given to loadAd. The activity callbacks keep currentActivity set to the latest started
 * or resumed activity.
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
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import remote.AdsRemoteSource
import ads.core.AdManager
import ads.core.AdsDebug
import ads.core.ResultListener
import openad.AdmobFullScreenCallback
import openad.AdmobOpenAdLoadCallback
import java.util.Date
import java.util.Objects

class AdmobOpenAppManager(val application: Application) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * The cached ad: while isAdAvailable holds, loadFirstAvailable returns it instead of loading a
     * new one.
     */
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AdmobOpenAdLoadCallback? = null
    var loadTime: Long = 0
    /**
     * Holds the config key last passed to loadAd, not an ad unit id, and onStart reloads with it.
     */
    var adUnitId: String? = null
    /**
     * Set to true just before the delayed show, and while it is true isAdAvailable reports false.
     */
    var isShowingAd: Boolean = false
    var currentActivity: Activity? = null

    // Falls back to the next unit id in the list when loading fails
    private class RetryLoadCallback(private val callback: ResultListener<AppOpenAd>?,
                                    private val list: List<String>,
                                    private val manager: AdmobOpenAppManager,
                                    private val adUnitId: String) : ResultListener<AppOpenAd> {
        override fun onFailure(error: Exception) {
            // Retries without the id that just failed. For example, with [A, B] and A failing, the
            // retry uses [B]; if B also fails, the empty list reports "No ads found" to the
            // original callback. remove drops only the first match, so an id listed twice is tried
            // again.
            manager.loadFirstAvailable(list.toMutableList().also { it.remove(adUnitId) }, callback)
        }

        override fun onSuccess(data: AppOpenAd) {
            callback?.onSuccess(data)
        }
    }

    /**
     * Adapts the per-ad listener to the Unit listener given to loadAd, dropping the ad itself.
     */
    private class CompletionCallback(private val callback: ResultListener<Unit>?) : ResultListener<AppOpenAd> {

        override fun onFailure(error: Exception) {
            callback?.onFailure(error)
        }

        override fun onSuccess(data: AppOpenAd) {
            callback?.onSuccess(Unit)
        }
    }

    companion object {
        var instance: AdmobOpenAppManager? = null
        var showing = false
    }

    init {
        this.application.registerActivityLifecycleCallbacks(this)

    }

    fun loadAd(
        unitId: String?,
        listener: ResultListener<Unit>?
    ) {
        adUnitId = unitId
        // Creates the shared config source on first use if none exists yet.
        if (AdsRemoteSource.instance == null) {
            AdsRemoteSource.instance = AdsRemoteSource(application)
        }
        val configManager = AdsRemoteSource.instance!!
        val config = configManager.config()
        // Until the remote config exists and is ready, the list is empty and the listener fails at
        // once.
        val unitIds = if (config == null || !configManager.isReady()) {
            emptyList()
        } else {
            // Keeps only the active admob entries under this key, in config order. In debug test
            // mode each entry is replaced by one fixed test id, and a missing id becomes an empty
            // string.
            config.adUnits?.get(unitId)
                ?.filter { item -> item.network == "admob" && item.active }
                ?.map { item ->
                    if (AdsDebug.debugSettings!!.isTest) "ca-app-pub-3940256099942544/3419835294"
                    else item.unitId.orEmpty()
                }
                ?: emptyList()
        }

        if (unitIds.isEmpty().not()) {
            loadFirstAvailable(unitIds, CompletionCallback(listener))
        } else {
            listener?.onFailure(NullPointerException("No ads found"))
        }
    }

    fun loadFirstAvailable(list: List<String>, callback: ResultListener<AppOpenAd>?) {
        if (list.isEmpty()) {
            callback?.onFailure(NullPointerException("No ads found"))
            return
        }
        // A blank first entry ends the search with a failure, and later entries are not tried.
        val unitId = list.firstOrNull()
        if (unitId.isNullOrBlank()) {
            callback?.onFailure(NullPointerException("No ads found"))
            return
        }
        val resultListener: ResultListener<AppOpenAd> = RetryLoadCallback(callback, list, this, unitId)
        val openAd = appOpenAd
        when {
            unitId.isEmpty() -> resultListener.onFailure(NullPointerException("Unit id is null or empty"))
            // A cached ad that is still valid is returned without loading, whatever unit id it was
            // loaded for.
            isAdAvailable() -> {
                openAd?.let(resultListener::onSuccess)
            }
            else -> {
                loadCallback = AdmobOpenAdLoadCallback(this, resultListener)
                loadCallback?.let {
                    AppOpenAd.load(
                        application,
                        unitId,
                        AdRequest.Builder().build(),
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        it
                    )
                }
            }
        }
    }

    fun isAdAvailable(): Boolean {
        var adsDisabled = false
        try {
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(application)
            }
            val adManager = AdManager.instance!!
            adsDisabled = adManager.isAdsDisabled()
            // requireNonNull throws when the settings are missing. The catch then treats ads as
            // enabled, as it does for any other exception.
            Objects.requireNonNull(adManager.getSettings())
        } catch (ex: Exception) {
            ex.printStackTrace()
            adsDisabled = false
        }
        if (AdsRemoteSource.instance == null) {
            AdsRemoteSource.instance = AdsRemoteSource(application)
        }
        // Worked case: an ad loaded three hours ago passes the age check, but one loaded four or
        // more hours ago fails it.
        val isReady = AdsRemoteSource.instance!!.isReady()
        // a loaded ad is only used within four hours
        return appOpenAd != null && isReady &&
                (Date().time - loadTime < 14400000) && !adsDisabled && !isShowingAd
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // If the showing flag is true or there is no valid ad, a fresh load starts with the last
        // config key and no listener.
        if (showing.not() && isAdAvailable()) {
            val fullScreenCallback = AdmobFullScreenCallback(this)
            appOpenAd?.fullScreenContentCallback = fullScreenCallback
            // Posted 100 ms later on the main thread, the show uses whichever activity is current
            // at that moment.
            Handler(Looper.getMainLooper()).postDelayed({
                isShowingAd = true
                currentActivity?.let { appOpenAd?.show(it) }
            }, 100)
        } else {
            adUnitId?.let {
                loadAd(it, null)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Started, resumed and state-saving activities all become the target for the next show.
     */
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
        // Cleared so that a delayed show never targets a destroyed activity; a newer current one
        // stays.
        if (currentActivity === activity) currentActivity = null
    }
}
