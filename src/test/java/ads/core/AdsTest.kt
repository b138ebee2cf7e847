/*
 * Runs the app's ad paths under Robolectric against an ad config written into Remote Config
 * defaults before each activity starts. Most tests first run the splash task, which preloads ads
 * and shows the splash interstitial, then drive AdManager, the exit dialog, the rewarded loader or
 * the app-open manager and check what reached the views or the shown dialogs. Moving the main
 * looper's clock with idle is what lets loads finish and full-screen ads close; the tests count on
 * 1500 ms being enough for a shown ad to close and its callback to run.
 */
package ads.core

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.RewardedAdLoader
import app.ads.support.AdUtils
import app.exitdialog.ExitConfirmDialog
import app.task.DispatchRunnable
import app.ui.BackgroundTask
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import remote.AdsRemoteSource
import java.time.Duration

/**
 * The ads as the app runs them: the app's start (MainApplication → AdsInitializer), the splash task
 * (DispatchRunnable kind 1: preloads, full_splash, then its callback) and the AdManager calls the
 * screens make, against the test-ad stand-in of the ads SDK and an ad config in Remote Config.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Kept from the last started activity so tearDown can hand it to AdUtils.detach after each
     * test.
     */
    private var controller: ActivityController<Activity>? = null

    @After
    fun tearDown() {
        controller?.get()?.let { AdUtils.detach(it) }
        stopKoin()
    }

    /**
     * Builds one placement entry: the key maps to a list with a single AdMob unit whose id ends in
     * the key. For example unit("full_sound", false) gives an entry whose active flag is false,
     * which is how config switches a placement off.
     */
    private fun unit(key: String, active: Boolean = true) =
        "\"$key\":[{\"active\":$active,\"direct\":false,\"network\":\"admob\",\"unit_id\":\"ca-app-pub-3940256099942544/$key\"}]"

    /** The remote ad config, as the console would publish it; the placements named in [off] are switched off. */
    private fun config(off: Set<String> = emptySet()) {
        val keys = listOf("banner_home", "native_details", "native_exit", "full_sound", "full_splash", "open_app")
        val json = "{\"enabled\":true,\"ad_units\":{" + keys.joinToString(",") { unit(it, it !in off) } + "}}"
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(AdsRemoteSource.CONFIG_KEY to json))
    }

    /**
     * Moves the main looper's clock forward by millis and runs what falls due; with 0 it runs only
     * tasks already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().also { controller = it }.get()

    /** The splash task as SplashFragment runs it; returns how often its callback ran. */
    private fun splash(activity: Activity): IntArray {
        // A one-element array so the callback lambda can count its runs and the caller can read
        // the count afterwards.
        val ran = intArrayOf(0)
        DispatchRunnable(activity, Runnable { ran[0]++ }, 1).run()
        return ran
    }

    /** The test ads shown full screen over the activity, by their label. */
    private fun shownAds(activity: Activity, label: String): List<Dialog> = ShadowDialog.getShownDialogs()
        .filter { it.ownerActivity === activity }
        .filter { (it.findViewById<View>(android.R.id.content) as? android.view.ViewGroup)
            ?.getChildAt(0)?.let { v -> (v as? TextView)?.text?.contains(label) } == true }

    @Test
    fun bannerShowsInItsContainer() {
        config()
        val activity = activity()
        val group = FrameLayout(activity)
        AdManager.instance!!.bannerAds.loadAndShowBanner(activity, group, "banner_home", null, null)
        idle()
        // A loaded banner makes its container visible and puts an AdView in as the container's
        // first child, with one child of its own.
        assertEquals(View.VISIBLE, group.visibility)
        val banner = group.getChildAt(0) as AdView
        assertEquals(1, banner.childCount)
    }

    @Test
    fun preloadedNativeShowsInItsSlot() {
        config()
        val activity = activity()
        // The native ad comes from the splash task's preloads, so the splash runs before AdManager
        // is asked for it.
        splash(activity)
        idle()
        val adManager = AdManager.getInstance(activity)
        assertTrue(adManager.hasPreloadedNativeAd("native_details"))
        val slot = NativeAdView(activity)
        adManager.showNativeAdView(activity, "native_details", slot)
        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals("Test Ad: Google native ad", slot.titleView!!.text.toString())
    }

    @Test
    fun exitDialogShowsItsNativeAdAndConfirmsExit() {
        config()
        val activity = activity()
        splash(activity)
        idle()
        ExitConfirmDialog.show(activity)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's own native slot, found by id in the app's resources, is the one that
        // receives the preloaded ad.
        val slot = dialog.findViewById<NativeAdView>(com.garrolor.funny.prank.sounds.R.id.nativeAdView)
        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals("Install", slot.installButton!!.text.toString())
        dialog.findViewById<View>(com.garrolor.funny.prank.sounds.R.id.textConfirm).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun interstitialRunsBeforeTheNavigationWhichStillHappens() {
        config()
        val activity = activity()
        val splashDone = splash(activity)
        idle()
        // the full_splash ad is up; the splash moves on once it closes
        assertEquals(1, shownAds(activity, "full_splash").size)
        assertEquals(0, splashDone[0])
        idle(1500)
        assertEquals(1, splashDone[0])

        val navigated = intArrayOf(0)
        // The navigation is wrapped in a BackgroundTask here and passed as a plain Runnable in the
        // next test; in both it runs only once the interstitial has closed or none was shown.
        AdManager.instance!!.showInterstitial(activity, "full_sound", BackgroundTask(Runnable { navigated[0]++ }))
        idle()
        assertEquals(1, shownAds(activity, "full_sound").size)
        assertEquals(0, navigated[0])
        idle(1500)
        assertEquals(1, navigated[0])
    }

    @Test
    fun placementOffShowsNothingAndStillNavigates() {
        // Switching off full_sound and banner_home writes active false for both; the other four
        // placements stay active.
        config(off = setOf("full_sound", "banner_home"))
        val activity = activity()
        splash(activity)
        idle(1500)
        val navigated = intArrayOf(0)
        AdManager.instance!!.showInterstitial(activity, "full_sound", Runnable { navigated[0]++ })
        idle(1500)
        assertEquals(0, shownAds(activity, "full_sound").size)
        assertEquals(1, navigated[0])

        val group = FrameLayout(activity)
        AdManager.instance!!.bannerAds.loadAndShowBanner(activity, group, "banner_home", null, null)
        idle()
        assertEquals(View.GONE, group.visibility)
        assertEquals(0, group.childCount)
    }

    @Test
    fun theRecommendedAppIsTheOneNotYetInstalled() {
        // Three recommended apps, com.example.a to c, with only title, rating and package name
        // filled in.
        val apps = listOf("a", "b", "c").joinToString(",", "[", "]") {
            "{\"title\":\"App $it\",\"icon_url\":\"\",\"description\":\"\",\"rate\":4.0,\"size\":\"\",\"cover_url\":\"\",\"package_name\":\"com.example.$it\"}"
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            AdsRemoteSource.CONFIG_KEY to "{\"enabled\":true,\"ad_units\":{${unit("native_recommend")}}}",
            "recommendations" to apps))
        val activity = activity()
        // a and c have a launcher entry, as the app itself does
        for (app in listOf("com.example.a", "com.example.c")) {
            val main = ComponentName(app, "$app.Main")
            // b gets no launcher entry, so it is the only one of the three not present in the
            // package manager.
            shadowOf(activity.packageManager).addActivityIfNotPresent(main)
            shadowOf(activity.packageManager).addIntentFilterForActivity(main,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // Ten fresh slots in a row all get App b, so the pick does not rotate among the configured
        // apps.
        repeat(10) {
            val slot = NativeAdView(activity)
            AdManager.instance!!.showNativeAd(activity, slot, "native_recommend")
            idle()
            assertEquals("App b", slot.titleView!!.text.toString())
        }
    }

    @Test
    fun aRewardedAdShowsOnceAndThenWantsANewLoad() {
        config()
        val activity = activity()
        val loader = RewardedAdLoader("ca-app-pub-3940256099942544/5224354917")
        loader.loadAd(activity, null)
        idle()
        assertTrue(loader.isLoaded())
        loader.showAd(activity, null, null)
        idle(1500)
        // After one show and the ad's close, the loader holds no ad until loadAd is called again.
        assertFalse(loader.isLoaded())
    }

    @Test
    fun premiumAccountSeesNoAd() {
        config()
        // Premium is written before the activity starts, with commit so the value is stored before
        // any ad code reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppBillingHelper", 0).edit().putBoolean("PREF_IS_PREMIUM_ACCOUNT", true).commit()
        val activity = activity()
        val splashDone = splash(activity)
        idle()
        // no splash ad: the splash moves on at once
        assertEquals(1, splashDone[0])
        val navigated = intArrayOf(0)
        AdManager.instance!!.showInterstitial(activity, "full_sound", Runnable { navigated[0]++ })
        val group = FrameLayout(activity)
        AdManager.instance!!.bannerAds.loadAndShowBanner(activity, group, "banner_home", null, null)
        val slot = NativeAdView(activity)
        AdManager.instance!!.showNativeAd(activity, slot, "native_details")
        // One wait covers all three requests: the navigation still runs, while the banner
        // container and the native slot end hidden and no dialog is shown.
        idle(1500)
        assertEquals(1, navigated[0])
        assertEquals(View.GONE, group.visibility)
        assertEquals(View.GONE, slot.visibility)
        assertTrue(ShadowDialog.getShownDialogs().none { it.ownerActivity === activity })
    }

    @Test
    fun appOpenAdShowsOncePerLoadOnReturn() {
        config()
        val activity = activity()
        splash(activity)
        idle(1500)
        // The splash run loaded the app-open ad into this singleton; appOpenAd is read to see
        // whether one is loaded.
        val appOpen = AdmobOpenAppManager.instance!!
        assertTrue(appOpen.appOpenAd != null)
        // The process lifecycle is a LifecycleRegistry here, so the test can send the app to
        // background and foreground itself.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

        fun leaveAndComeBack() {
            // A process stop then start is the return that leads the app-open manager to show its
            // ad; 200 ms lets the posted show run.
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            idle()
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            idle(200)
        }

        leaveAndComeBack()
        assertEquals(1, shownAds(activity, "App open").size)
        // coming back again while it shows does not show it twice
        leaveAndComeBack()
        assertEquals(1, shownAds(activity, "App open").size)
        // closed: the next ad loads, and the next return shows it
        idle(1500)
        assertTrue(appOpen.appOpenAd != null)
        leaveAndComeBack()
        assertEquals(2, shownAds(activity, "App open").size)
    }
}
