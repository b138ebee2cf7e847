/*
 * Opens the settings language screen directly by navigating to its id, since no row leads there.
 * The test checks that picking French stores fr at once and sets the JVM default locale, unlike
 * onboarding, where the choice is saved only on Apply. It then checks that Apply returns to home.
 * tearDown puts the default locale back to US so later tests are not affected, then stops Koin and
 * the server.
 */
package com.garrolor.funny.prank.sounds.ui.setting

import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.norridor.data.model.Language
import hj.PreferencesHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** J10: the settings' language screen (no row opens it) applies the picked language at once; Apply goes back. */
@RunWith(RobolectricTestRunner::class)
class SettingLanguageFragmentTest {
    /**
     * Started once per test instance and stopped in tearDown.
     */
    private val server = SoundData.start()

    @After
    fun tearDown() {
        Locale.setDefault(Locale.US)
        stopKoin()
        SoundData.stop(server)
    }

    @Test
    fun aPickedLanguageIsStoredAndAppliedThenApplyGoesBack() {
        val activity = AppStart.start().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Navigating to the destination id directly is the only way in.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.settingLanguageFragment)
        looper.idle()
        val languages = activity.findViewById<RecyclerView>(R.id.languages)
        assertEquals(Language.values().size, languages.adapter!!.itemCount)

        // The row for French is found by its enum ordinal.
        languages.findViewHolderForAdapterPosition(Language.FRENCH.ordinal)!!.itemView.performClick()
        looper.idle()
        assertEquals("fr", PreferencesHolder(activity).prefs.value.getString("pref_language_code", null))
        // The pick alone changes the JVM default locale, with no Apply needed.
        assertEquals("fr", Locale.getDefault().language)

        activity.findViewById<View>(R.id.btnApply).performClick()
        looper.idle()
        // Apply goes back to home.
        assertEquals(R.id.homeFragment, AppStart.currentDestination(activity))
    }
}
