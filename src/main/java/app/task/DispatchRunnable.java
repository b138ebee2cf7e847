/*
 * Runs one of two deferred jobs, chosen by the id given at construction, and casts the two Object
 * slots to that job's argument types. Id 1 takes an Activity and a Runnable and starts app startup
 * work. It applies the premium flag to the ad config, stores a remotely configured token, queues
 * the interstitial, rewarded and native placements, loads the splash interstitial with a callback
 * that wraps the Runnable, then starts an app-open ad load. Id 6 takes a TaskCompletionSource and
 * a Callable and completes the task with the callable's outcome. Any other id does nothing.
 */
package app.task;

import android.app.Activity;
import android.app.Application;

import com.veltelix.ads.AdxOpenAppManager;
import com.google.android.gms.tasks.TaskCompletionSource;

import remote.AdConfig;
import remote.AdUnit;
import remote.AdsRemoteSource;

import app.remoteconfig.ConfigFacade;

import app.ui.SingleShotRunnable;

import ads.core.AdManager;
import ads.core.AdsDebug;
import ads.core.AppOpenAdManager;
import ads.core.InterstitialAds;

import kotlin.jvm.internal.Intrinsics;

import openad.DelegatingCallback;

import prefs.AppPreferences;

import splash.SplashCallback;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run() and also fixes how first and second are cast, so a mismatched
     * pair fails with ClassCastException.
     */
    public final int id;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 1:
                Activity activity = (Activity) first;
                Runnable callback = (Runnable) second;
                // The premium flag is read from the billing preferences with false as the default.
                // For premium accounts, the shared ad config is marked disabled before any load
                // below is issued; a missing config is left alone.
                if (activity.getSharedPreferences("AppBillingHelper", 0).getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)) {
                    // Creates the shared AdsRemoteSource from this activity the first time it is
                    // needed.
                    if (AdsRemoteSource.instance == null) {
                        AdsRemoteSource.instance = new AdsRemoteSource(activity);
                    }
                    AdsRemoteSource repository = AdsRemoteSource.instance;
                    Intrinsics.checkNotNull(repository);
                    AdConfig adConfig = repository.config();
                    if (adConfig != null) {
                        adConfig.enabled = false;
                    }
                }
                AppPreferences appPreferences = new AppPreferences(activity);
                String token = new ConfigFacade().getString("air_horn_token");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the token can be read right after this line.
                appPreferences.preferences.getValue().edit().putString("PREF_ACCESS_TOKEN", token).apply();
                // The caller's Runnable reaches the splash callback only through this wrapper.
                SingleShotRunnable singleShotRunnable = new SingleShotRunnable(callback);
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager(activity);
                }
                AdManager adManager = AdManager.instance;
                adManager.interstitials().load(activity, "full_home", null);
                adManager.interstitials().load(activity, "full_sound", null);
                adManager.interstitials().load(activity, "full_categories", null);
                adManager.interstitials().load(activity, "full_back", null);
                adManager.interstitials().load(activity, "full_create_sound", null);
                adManager.rewarded().loadAd(activity, "reward_ads", null);
                adManager.rewardedInterstitials().loadAd(activity, "reward_interstitial", null);
                adManager.loadNative(activity, "native_exit");
                adManager.loadNative(activity, "native_categories");
                adManager.loadNative(activity, "native_details");
                adManager.loadNative(activity, "native_play_sound");
                adManager.loadNative(activity, "native_recommend");
                InterstitialAds interstitialLoader = adManager.interstitials();
                // The backup placement name is set on the interstitial loader before that same
                // placement is loaded.
                interstitialLoader.backupPlacement = "full_backup";
                interstitialLoader.load(activity, "full_backup", null);
                // Called after every placement above has been queued and before the splash load
                // that receives the callback.
                adManager.completePreload();
                SplashCallback splashCallback = new SplashCallback(activity, singleShotRunnable);
                adManager.interstitials().load(activity, "full_splash", splashCallback);
                AppOpenAdManager appOpenAdManager = AppOpenAdManager.instance;
                AdConfig config = appOpenAdManager.configRepository.getValue().config();
                // First enabled "open_app" placement, or null if there is none.
                AdUnit placement = null;
                // A placement is searched only when the config exists and the repository reports
                // ready. Otherwise placement stays null and no app-open ad loads.
                if (!(config == null || !appOpenAdManager.configRepository.getValue().isReady())) {
                    Map<String, List<AdUnit>> placements = config.adUnits;
                    if (placements != null && placements.containsKey("open_app")) {
                        List<AdUnit> list = placements.get("open_app");
                        if (list != null) {
                            Iterator<AdUnit> iterator = list.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                placement = iterator.next();
                                if (placement.active) {
                                    break;
                                }
                                // Reset so that reaching the end of the list leaves null. For
                                // units [inactive, active, active], the loop stops on the second.
                                placement = null;
                            }
                        }
                    }
                }
                if (placement != null) {
                    String network = placement.network;
                    // Only the admob and adx networks are handled; any other network string loads
                    // nothing.
                    if ("admob".equals(network)) {
                        appOpenAdManager.admob().loadAd("open_app", null);
                    } else if ("adx".equals(network)) {
                        AdxOpenAppManager adxOpenAppManager = appOpenAdManager.adxManager.getValue();
                        Application application = adxOpenAppManager.getApplication();
                        if (AdsRemoteSource.instance == null) {
                            AdsRemoteSource.instance = new AdsRemoteSource(application);
                        }
                        AdsRemoteSource adxRepository = AdsRemoteSource.instance;
                        AdConfig adxConfig = adxRepository.config();
                        String adUnitId = null;
                        // The adx branch reads the open_app list again from the shared
                        // AdsRemoteSource and takes the first active unit, keeping its unitId.
                        if (!(adxConfig == null || !adxRepository.isReady())) {
                            Map<String, List<AdUnit>> adxPlacements = adxConfig.adUnits;
                            if (adxPlacements != null && adxPlacements.containsKey("open_app")) {
                                List<AdUnit> adxList = adxPlacements.get("open_app");
                                if (adxList != null) {
                                    Iterator<AdUnit> it = adxList.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        AdUnit next = it.next();
                                        String nextAdUnitId = next.unitId;
                                        if (next.active) {
                                            // Test builds use the public test ad unit instead.
                                            remote.AdsConfig options = AdsDebug.INSTANCE.getDebugSettings();
                                            // When the debug settings report test mode, the fixed
                                            // test unit id replaces the configured one.
                                            adUnitId = options.isTest() ? "/6499/example/app-open" : nextAdUnitId;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // When no unit is active or the config is not ready, adUnitId stays null
                        // and the load is skipped.
                        if (adUnitId != null) {
                            adxOpenAppManager.loadAd(adUnitId, new DelegatingCallback());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) first;
                Callable callable = (Callable) second;
                try {
                    // The callable runs on whatever thread runs this Runnable, and its return
                    // value becomes the task result.
                    taskCompletionSource.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    // The task is failed first so its listeners see the exception. The exception
                    // is then rethrown wrapped, so the running thread also sees the failure.
                    taskCompletionSource.setException(e);
                    throw new RuntimeException(e);
                }
        }
    }
}
