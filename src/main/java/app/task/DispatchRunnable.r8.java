// The first version of DispatchRunnable.java, with the library branches that R8 merged into it (other libraries' lambdas
// and internals), moved aside when they were cut from DispatchRunnable.java to compile; out of the build, like the library copies.
package app.task;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import bc.r_2;

import com.applovin.exoplayer2.m.n_2;
import com.veltelix.ads.AdxOpenAppManager;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import adconfig.AdConfig;
import adconfig.AdConfigRepository;
import adconfig.AdFlags;
import adconfig.AdOptions;
import adconfig.AdPlacement;

import app.remoteconfig.ConfigModule;
import app.remoteconfig.ConfigStore;

import app.ui.SingleShotRunnable;

import ads.core.AdManager;
import ads.core.AdSettings;
import ads.core.AppOpenAdManager;
import ads.core.InterstitialLoader;

import callbacks.CallbackWrapper;

import openad.DelegatingCallback;

import prefs.AppPreferences;

import splash.SplashCallback;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import vb.t_2;

import xa.p_2;

/**
 * Runs one of several deferred actions chosen by id, reading its two inputs from first and second.
 * Case 1 is the start-up sequence. It turns ads off for a premium account, copies the remote
 * access token into preferences and starts loading the interstitial, rewarded and native
 * placements. It then loads the splash interstitial with a callback that leads on to the caller's
 * callback, and finally loads an open-app ad from the first enabled open_app placement. The other
 * cases tell a policy listener of a violation, add a provider to a registry under a lock, restart
 * a remote store's streams on a reachability change, complete a task from a Callable, or pass a
 * native-ad load failure to its listener.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run. Values 0 to 6 have their own branches, and any other value falls to
     * the native-ad failure branch.
     */
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order (first, second, id), which differs from the order in which
     * the fields are declared.
     */
    public DispatchRunnable(Object first, Object second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                ViolationPolicies.Policy policy = (ViolationPolicies.Policy) firstValue;
                FragmentException violation = (FragmentException) second;
                x8.b_2.i(policy, "$policy");
                x8.b_2.i(violation, "$violation");
                // Only the policy's listener is notified, and the violation itself is not passed
                // to it.
                policy.listener.onViolation();
                return;
            case 1:
                Activity activity = (Activity) firstValue;
                Runnable callback = (Runnable) second;
                x8.b_2.i(activity, "$activity");
                x8.b_2.i(callback, "$callback");
                // A purchase recorded under PREF_IS_PREMIUM_ACCOUNT in the AppBillingHelper
                // preferences switches the shared config's ad flags off before any placement
                // starts loading. The repository singleton is created here on first use. If the
                // config or its flags have not been loaded yet, nothing is switched off.
                if (activity.getSharedPreferences("AppBillingHelper", 0).getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)) {
                    if (AdConfigRepository.instance == null) {
                        AdConfigRepository.instance = new AdConfigRepository(activity);
                    }
                    AdConfigRepository repository = AdConfigRepository.instance;
                    x8.b_2.f(repository);
                    AdConfig adConfig = repository.config;
                    if (adConfig != null) {
                        AdFlags flags = adConfig.flags;
                        if (flags != null) {
                            flags.enabled = false;
                        }
                    }
                }
                AppPreferences appPreferences = new AppPreferences(activity);
                w6.a_2.l(ConfigModule.RemoteConfigSourceFactory.INSTANCE);
                // The air_horn_token value from the remote config store is copied into
                // PREF_ACCESS_TOKEN. apply writes it in the background, so later reads in this
                // process see it at once, but it may not be on disk yet.
                String string = ((ConfigStore) ((xe.h_2) w6.a_2.l(ConfigModule.ConfigStoreFactory.INSTANCE)).getValue()).getString("air_horn_token");
                ((SharedPreferences) appPreferences.preferences.getValue()).edit().putString("PREF_ACCESS_TOKEN", string).apply();
                // The caller's callback is wrapped here and then handed to the SplashCallback
                // built below, not run directly.
                SingleShotRunnable singleShotRunnable = new SingleShotRunnable(new CallbackWrapper(callback, 0));
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager(activity);
                }
                AdManager adManager = AdManager.instance;
                x8.b_2.f(adManager);
                // Every placement in this block is loaded with a null listener, so nothing here
                // waits for them. Only full_splash, further down, carries a callback.
                adManager.interstitials().load(activity, "full_home", null);
                adManager.interstitials().load(activity, "full_sound", null);
                adManager.interstitials().load(activity, "full_categories", null);
                adManager.interstitials().load(activity, "full_back", null);
                adManager.interstitials().load(activity, "full_create_sound", null);
                adManager.rewarded().load(activity, "reward_ads", null);
                adManager.rewardedInterstitials().load(activity, "reward_interstitial", null);
                adManager.loadNative(activity, "native_exit");
                adManager.loadNative(activity, "native_categories");
                adManager.loadNative(activity, "native_details");
                adManager.loadNative(activity, "native_play_sound");
                adManager.loadNative(activity, "native_recommend");
                InterstitialLoader interstitialLoader = adManager.interstitials();
                Objects.requireNonNull(interstitialLoader);
                // full_backup is set as the loader's backup placement before it is loaded itself.
                interstitialLoader.backupPlacement = "full_backup";
                interstitialLoader.load(activity, "full_backup", null);
                // completePreload is called only after every preload has been started and before
                // the splash interstitial is requested. That request's SplashCallback holds the
                // wrapped caller callback.
                adManager.completePreload();
                SplashCallback splashCallback = new SplashCallback(activity, singleShotRunnable, 1);
                adManager.interstitials().load(activity, "full_splash", splashCallback);
                AppOpenAdManager appOpenAdManager = AppOpenAdManager.instance;
                x8.b_2.f(appOpenAdManager);
                AdConfig config = ((AdConfigRepository) appOpenAdManager.configRepository.getValue()).getConfig();
                // First enabled "open_app" placement, or null if there is none.
                AdPlacement placement = null;
                // The search runs only when a config exists and the repository reports ready;
                // otherwise no open-app ad is requested. For example, an open_app list of
                // [disabled admob, enabled adx] yields the adx entry, because the first entry is
                // discarded and the loop stops at the second.
                if (!(config == null || !((AdConfigRepository) appOpenAdManager.configRepository.getValue()).isReady())) {
                    Map placements = config.placements;
                    if (placements != null && placements.containsKey("open_app")) {
                        List list = (List) placements.get("open_app");
                        if (list != null) {
                            Iterator iterator = list.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                placement = (AdPlacement) iterator.next();
                                if (placement.enabled) {
                                    break;
                                }
                                // Resetting here keeps a disabled entry from being used when the
                                // loop runs out of entries.
                                placement = null;
                            }
                        }
                    }
                }
                if (placement != null) {
                    String network = placement.network;
                    // The placement's network selects the loader. admob loads through the AdMob
                    // manager, adx looks up its own ad unit, and any other network loads nothing.
                    if (x8.b_2.c(network, "admob")) {
                        appOpenAdManager.admob().load("open_app", null);
                    } else if (x8.b_2.c(network, "adx")) {
                        AdxOpenAppManager adxOpenAppManager = (AdxOpenAppManager) appOpenAdManager.adxManager.getValue();
                        Objects.requireNonNull(adxOpenAppManager);
                        Application application = adxOpenAppManager.application;
                        x8.b_2.i(application, "context");
                        // The adx path reads the config again through the singleton, which is
                        // created from the application context if it does not exist yet. It takes
                        // the ad unit of the first enabled open_app entry, applying the same ready
                        // check as above.
                        if (AdConfigRepository.instance == null) {
                            AdConfigRepository.instance = new AdConfigRepository(application);
                        }
                        AdConfigRepository adxRepository = AdConfigRepository.instance;
                        x8.b_2.f(adxRepository);
                        AdConfig adxConfig = adxRepository.getConfig();
                        String adUnitId = null;
                        if (!(adxConfig == null || !adxRepository.isReady())) {
                            Map adxPlacements = adxConfig.placements;
                            if (adxPlacements != null && adxPlacements.containsKey("open_app")) {
                                List adxList = (List) adxPlacements.get("open_app");
                                if (adxList != null) {
                                    Iterator it = adxList.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        AdPlacement next = (AdPlacement) it.next();
                                        String nextAdUnitId = next.adUnitId;
                                        if (next.enabled) {
                                            // Test builds use the public test ad unit instead.
                                            AdOptions options = AdSettings.current;
                                            x8.b_2.f(options);
                                            adUnitId = options.testMode ? "/6499/example/app-open" : nextAdUnitId;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // With no enabled entry, or a config that is not ready, no adx open-app ad
                        // is requested.
                        if (adUnitId != null) {
                            adxOpenAppManager.loadAd(adUnitId, new DelegatingCallback());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Cases 2 and 3 only pass both values to a static method of the cast type, and
                // nothing else happens in this class.
                com.applovin.exoplayer2.b.g_2.a_2.d((com.applovin.exoplayer2.b.g_2.a_2) firstValue, (Exception) second);
                return;
            case 3:
                n_2.a_2.d((n_2.a_2) firstValue, (com.applovin.exoplayer2.c.e_2) second);
                return;
            case 4:
                p_2 registry = (p_2) firstValue;
                fc.b_2 provider = (fc.b_2) second;
                // While holding the registry's lock, a provider is queued in list a as long as b
                // is null. Once b exists, the provider's value is added to b directly instead.
                synchronized (registry) {
                    if (registry.b == null) {
                        registry.a.add(provider);
                    } else {
                        registry.b.add(provider.get());
                    }
                }
                return;
            case 5:
                r_2 remoteStore = (r_2) firstValue;
                bc.e_2.a_2 networkStatus = (bc.e_2.a_2) second;
                Objects.requireNonNull(remoteStore);
                // Every pairing except REACHABLE with ONLINE and UNREACHABLE with OFFLINE calls
                // for a restart, but the restart only happens when flag e is set. For example,
                // UNREACHABLE while ONLINE restarts the streams, while REACHABLE while ONLINE does
                // nothing.
                if ((!networkStatus.equals(bc.e_2.a_2.REACHABLE) || !remoteStore.d.a.equals(t_2.ONLINE)) && !(networkStatus.equals(bc.e_2.a_2.UNREACHABLE) && remoteStore.d.a.equals(t_2.OFFLINE))) {
                    if (remoteStore.e) {
                        a4.k_2.o(1, "RemoteStore", "Restarting streams for network reachability change.", new Object[0]);
                        remoteStore.d();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) firstValue;
                Callable callable = (Callable) second;
                // The callable's result completes the task. If the callable throws, the task fails
                // with that exception, and the exception is then rethrown, wrapped in a
                // RuntimeException, on the thread running this action.
                try {
                    taskCompletionSource.setResult(callable.call());
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    throw new RuntimeException(e2);
                }
            default:
                LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) firstValue;
                IronSourceError error = (IronSourceError) second;
                x8.b_2.i(levelPlayNativeAd, "this$0");
                LevelPlayNativeAdListener levelPlayNativeAdListener = levelPlayNativeAd.c;
                // The failure is dropped when no listener has been set on the native ad.
                if (levelPlayNativeAdListener != null) {
                    levelPlayNativeAdListener.onAdLoadFailed(levelPlayNativeAd, error);
                    return;
                }
                return;
        }
    }
}
