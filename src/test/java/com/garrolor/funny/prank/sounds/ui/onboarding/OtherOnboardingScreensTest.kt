/*
 * Runs the onboarding screens that no route reaches, each added straight into a freshly set-up
 * MainActivity by host. The tests cover four screens: the language screen stores the choice only
 * on Apply; the onboard pager's Next turns the page and then finishes; the welcome screen plays
 * each of its three samples once before offering the finish dialog; and the V3 onboarding, given a
 * three-second swipe time by remote config, turns pages on a timer that survives its view being
 * recreated and locks swipes on the last page. Preferences are read back through
 * PreferencesHolder. tearDown resets the default locale to US, empties the config defaults, stops
 * Koin and stops the server.
 */
package com.garrolor.funny.prank.sounds.ui.onboarding

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.welcome.WelcomeBackV2Fragment
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.android.exoplayer2.Player
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norridor.data.CommonRemoteConfig
import com.norridor.data.model.Language
import com.norridor.ui.fragment.onboarding_v3.CommonOnboardingV3Fragment
import f9.FinishOnboardDialog
import hj.PreferencesHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/**
 * The onboarding screens that no route reaches, each run from its own start in the app's activity.
 */
@RunWith(RobolectricTestRunner::class)
class OtherOnboardingScreensTest {
    /**
     * A property initializer, run once per test because JUnit builds a new instance for each test
     * method.
     */
    private val server = SoundData.start()

    @After
    fun tearDown() {
        // Resets the JVM-wide default locale so a language chosen here does not carry into later
        // tests.
        Locale.setDefault(Locale.US)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        stopKoin()
        SoundData.stop(server)
    }

    /**
     * Runs all pending main-looper work without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Adds the fragment over the activity's content with commitNow, then idles, so the fragment's
     * view and posted work exist before the test reads them; the activity's own nav host stays in
     * place underneath.
     */
    private fun <F : Fragment> host(fragment: F): Pair<MainActivity, F> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    /**
     * Reads the preferences through PreferencesHolder, giving the same store the screens write to.
     */
    private fun prefs(activity: MainActivity) = PreferencesHolder(activity).prefs.value

    @Test
    fun languageScreenStoresTheChoiceOnApply() {
        val (activity, fragment) = host(LanguageFragment())
        val languages = fragment.requireView().findViewById<RecyclerView>(R.id.languages)
        // One row per Language value.
        assertEquals(Language.values().size, languages.adapter!!.itemCount)
        // Picks the row by enum ordinal, which relies on the list keeping enum order.
        languages.findViewHolderForAdapterPosition(Language.FRENCH.ordinal)!!.itemView.performClick()
        idle()
        // The row is looked up again after idling, since rebinding can change which view sits at
        // that position.
        val row = languages.findViewHolderForAdapterPosition(Language.FRENCH.ordinal)!!.itemView
        assertTrue(row.findViewById<RadioButton>(R.id.rb_language).isChecked)
        // During onboarding the choice is stored only when applied.
        assertNull(prefs(activity).getString("pref_language_code", null))
        fragment.requireView().findViewById<View>(R.id.btnApply).performClick()
        idle()
        // Apply writes the language code and also marks onboarding finished.
        assertEquals("fr", prefs(activity).getString("pref_language_code", null))
        assertTrue(prefs(activity).getBoolean("pref_finish_onboard", false))
    }

    @Test
    fun onboardScreenNextTurnsThePageThenFinishes() {
        val (activity, fragment) = host(OnboardFragment())
        val view = fragment.requireView()
        // The first Next moves the pager from page 0 to 1 and moves the selected indicator with
        // it.
        view.findViewById<View>(R.id.btnNext).performClick()
        idle()
        assertEquals(1, view.findViewById<ViewPager2>(R.id.onboardPager).currentItem)
        assertTrue(view.findViewById<View>(R.id.step2Indicator).isSelected)
        assertFalse(view.findViewById<View>(R.id.step1Indicator).isSelected)
        // Turning a page does not finish onboarding.
        assertFalse(prefs(activity).getBoolean("pref_finish_onboard", false))
        // The second Next finishes instead of turning the page.
        view.findViewById<View>(R.id.btnNext).performClick()
        idle()
        assertTrue(prefs(activity).getBoolean("pref_finish_onboard", false))
    }

    @Test
    fun welcomeScreenPlaysEachSampleOnceThenOffersToFinish() {
        val (activity, fragment) = host(WelcomeBackV2Fragment())
        val view = fragment.requireView()
        // Each trial is a container whose thumbnail and selectedLayout are found inside it.
        val trials = listOf(R.id.trial1, R.id.trial2, R.id.trial3).map { view.findViewById<View>(it) }
        for ((index, trial) in trials.withIndex()) {
            // Before each sample is played, no finish dialog exists yet.
            assertNull(fragment.childFragmentManager.fragments.firstOrNull { it is FinishOnboardDialog })
            trial.findViewById<View>(R.id.thumbnail).performClick()
            idle()
            // Tapping a thumbnail shows its selected overlay while it plays.
            assertEquals(View.VISIBLE, trial.findViewById<View>(R.id.selectedLayout).visibility)
            // The sample player reports the end of playback.
            fragment.onPlaybackStateChanged(Player.STATE_ENDED)
            idle()
            // The end of playback hides the overlay as INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, trial.findViewById<View>(R.id.selectedLayout).visibility)
            // A played sample does not play again.
            trial.findViewById<View>(R.id.thumbnail).performClick()
            idle()
            // The message names the trial index, so a failure shows which sample replayed.
            assertEquals("trial $index", View.INVISIBLE, trial.findViewById<View>(R.id.selectedLayout).visibility)
        }
        // single fails unless exactly one finish dialog exists once all three samples have played.
        val dialog = fragment.childFragmentManager.fragments.single { it is FinishOnboardDialog } as FinishOnboardDialog
        dialog.requireView().findViewById<View>(R.id.btnFinishOnboard).performClick()
        idle()
        // Finishing navigates the activity's nav host to home.
        assertEquals(R.id.homeFragment,
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun onboardingV3TurnsOnItsTimerAndLocksSwipesOnItsLastPage() {
        // The swipe time is 3 seconds; saveFetchedConfig is called before the fragment is created,
        // which then reads the value.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("config_common_onboarding" to """{"time_swipe_page":3}"""))
        CommonRemoteConfig.saveFetchedConfig()
        // An empty arguments Bundle is set before hosting.
        val (activity, fragment) = host(CommonOnboardingV3Fragment().apply { arguments = Bundle() })
        assertEquals(3, fragment.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        val title = fragment.requireView().findViewById<android.widget.TextView>(R.id.page_title)
        assertEquals(fragment.getString(R.string.onboard_title_1), title.text.toString())
        // its view goes and comes back before the first turn: the timer goes with the view, the new view runs its own
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // The new view starts on page 0, so the detached timer did not turn the page.
        assertEquals(0, pager.currentItem)
        // Three more seconds, the configured swipe time, lets the new view's own timer turn to
        // page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, pager.currentItem)
        assertTrue(pager.isUserInputEnabled)
        // Jumping to index 2, the last of the three pages, must turn user swipes off.
        pager.currentItem = 2
        idle()
        assertFalse(pager.isUserInputEnabled)
    }
}
