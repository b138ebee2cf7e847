/*
 * Starts MainActivity with chosen remote-config values and checks where the flow lands and what
 * each onboarding screen does. startApp sets the values as Firebase defaults and saves them
 * through CommonRemoteConfig before the activity is built, so the app reads them as fetched flags.
 * tearDown clears those defaults and resets the default locale to US, since the language test
 * changes both. The flags choose the route: language plus onboarding, language alone ending at
 * home, or onboarding alone. Two tests then navigate to obParentFragment with their own
 * OnboardingConfig to control the language list or the pages.
 */
package com.norridor

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norridor.data.CommonRemoteConfig
import com.norridor.data.model.Language
import com.norridor.data.model.OnboardingConfig
import com.norridor.data.model.OnboardingItem
import hj.PreferencesHolder
import nj.OBParentFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.AdsRemoteSource
import java.time.Duration
import java.util.Locale

/**
 * The onboarding flow from the app's start: the remote config's feature flags, as the splash stores
 * them after its fetch, decide between the language screen, the onboarding pages and home.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    /**
     * Started in the initializer, so each test method's instance has its own server; tearDown
     * stops it.
     */
    private val server = SoundData.start()

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        Locale.setDefault(Locale.US)
        stopKoin()
        SoundData.stop(server)
    }

    private fun startApp(remoteValues: Map<String, Any>): MainActivity {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteValues)
        // The save comes after the new defaults and before the activity is built, so the stored
        // flags are in place when the first screen is chosen.
        CommonRemoteConfig.saveFetchedConfig()
        // setup drives the activity through create, start and resume; idle then drains the
        // navigation posted to the main looper.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The activity graph's current destination id, or null if there is none yet.
     */
    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun languageThenOnboardingPagesThenHome() {
        // Both flags are on, and the ads config enables one native unit for onboarding, which the
        // onboarding screen later loads.
        val activity = startApp(mapOf(
            "config_enable_features" to """{"language":true,"onboarding":true}""",
            AdsRemoteSource.CONFIG_KEY to """{"enabled":true,"ad_units":{"native_onboard":[{"active":true,"network":"admob","unit_id":"ca-app-pub-3940256099942544/2247696110"}]}}"""
        ))
        assertEquals(R.id.languageFragment, destination(activity))
        val languages = activity.findViewById<RecyclerView>(R.id.rv_language)
        // Every Language value is expected as a row, so list positions follow the enum's ordinals.
        assertEquals(Language.values().size, languages.adapter!!.itemCount)

        // The French row is found by its ordinal, and the check button then applies the choice.
        languages.findViewHolderForAdapterPosition(Language.FRENCH.ordinal)!!.itemView.performClick()
        activity.findViewById<View>(R.id.btn_check).performClick()
        idle()
        // The choice must reach three places: the stored code fr, the JVM default locale and the
        // application's resource configuration.
        val prefs = PreferencesHolder(activity).prefs.value
        assertEquals("fr", prefs.getString("pref_language_code", null))
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", activity.application.resources.configuration.locales[0].language)
        assertEquals(R.id.onboardingFragment, destination(activity))
        // No onboarding ad was preloaded: it loads now and takes the loading placeholder's place.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nativeAd).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.commonShimmerLayout).visibility)

        val title = activity.findViewById<TextView>(R.id.textPrimary)
        assertEquals(activity.getString(R.string.onboard_title_1), title.text)
        // Setting currentItem to 2 jumps to the third page, titled onboard_title_3; the next
        // button there leaves onboarding for home.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        idle()
        assertEquals(activity.getString(R.string.onboard_title_3), title.text)
        activity.findViewById<View>(R.id.btnNextModule).performClick()
        idle()
        assertEquals(R.id.homeFragment, destination(activity))
    }

    @Test
    fun languageScreenChecksTheStoredLanguageInTheConfigsOwnList() {
        // Language is on and onboarding is off.
        val activity = startApp(mapOf("config_enable_features" to """{"language":true}"""))
        // commit writes synchronously, so the stored fr is in place before the language screen
        // binds its rows.
        PreferencesHolder(activity).prefs.value.edit().putString("pref_language_code", "fr").commit()
        // The config's own order puts FRENCH second, so only position 1 is expected to be checked,
        // matching the stored code rather than the enum order.
        val config = OnboardingConfig(languages = listOf(Language.GERMAN, Language.FRENCH, Language.ENGLISH))
        Navigation.findNavController(activity, R.id.nav_host_fragment)
            .navigate(R.id.obParentFragment, OBParentFragmentArgs(config).toBundle())
        idle()
        assertEquals(R.id.languageFragment, destination(activity))
        val languages = activity.findViewById<RecyclerView>(R.id.rv_language)
        // The !! makes the test fail if any of the three rows has not been laid out.
        val checked = (0 until 3).map {
            languages.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<RadioButton>(R.id.rb_language).isChecked
        }
        assertEquals(listOf(false, true, false), checked)
        // No ad is configured: both ad slots are hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.native_ad).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.banner).visibility)
        // With onboarding off, the check goes straight home.
        activity.findViewById<View>(R.id.btn_check).performClick()
        idle()
        assertEquals(R.id.homeFragment, destination(activity))
    }

    @Test
    fun onboardingOnlyGetsTheRoutersConfigAndAdvancesOnTheRemoteTimer() {
        // Onboarding alone is on, so the app starts straight on the onboarding screen.
        val activity = startApp(mapOf("config_enable_features" to """{"onboarding":true}"""))
        assertEquals(R.id.onboardingFragment, destination(activity))
        // A 3-second swipe time is saved only after the first onboarding screen has started, so
        // only a screen opened afterwards can use it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "config_enable_features" to """{"onboarding":true}""",
                "config_common_onboarding" to """{"time_swipe_page":3}"""
            )
        )
        CommonRemoteConfig.saveFetchedConfig()
        // Two pages, titled text_choose_language and onboard_title_2, so page index 1 is the last.
        val config = OnboardingConfig(
            onboardingItems = listOf(
                OnboardingItem(R.string.text_choose_language, null),
                OnboardingItem(R.string.onboard_title_2, null)
            )
        )
        Navigation.findNavController(activity, R.id.nav_host_fragment)
            .navigate(R.id.obParentFragment, OBParentFragmentArgs(config).toBundle())
        idle()
        assertEquals(R.id.onboardingFragment, destination(activity))
        // Away and back before the first turn: the timer goes with the view, the new view runs its own.
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.homeFragment)
        // Three seconds pass while home is shown; finding the page still at 0 after the pop shows
        // that no timer from the old view turned it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        nav.popBackStack()
        idle()
        val title = activity.findViewById<TextView>(R.id.textPrimary)
        assertEquals(activity.getString(R.string.text_choose_language), title.text)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(0, pager.currentItem)
        // Three more seconds, the configured swipe time, move the new view to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, pager.currentItem)
        assertEquals(activity.getString(R.string.onboard_title_2), title.text)
        // The last page: the timer stops there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(pager.currentItem == 1)
    }
}
