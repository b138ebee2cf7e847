/*
 * Drives the choose-categories screen in a started app on the local sound-data server. The
 * first-run test sets skip off, picks three categories, and checks the saved JSON and its
 * preferences file; the second checks back press under both skip settings, then filter mode opened
 * from the sounds tab and from a bundle naming a category. Remote Config defaults changed mid-test
 * take effect on the next back press, and tearDown empties them.
 */
package com.garrolor.funny.prank.sounds.ui.choose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.exitdialog.ExitConfirmDialog
import app.loader.CategoryShuffleStore
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONArray
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sounddata.SoundDataServer

/** J13, choosing categories: first-run needs three picks and keeps them; back and filter mode. */
@RunWith(RobolectricTestRunner::class)
class ChooseCategoriesTest {
    private lateinit var server: SoundDataServer

    @Before
    fun setUp() {
        server = SoundData.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        SoundData.stop(server)
        // the config stand-in outlives the test: leave it empty for the next one
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /**
     * Navigates straight to the screen with optional args and waits until the list has laid out
     * the expected number of rows, then returns it.
     */
    private fun open(activity: MainActivity, args: android.os.Bundle?, rows: Int): RecyclerView {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.chooseCategoriesFragment, args)
        return SoundData.waitFor("the categories") {
            activity.findViewById<RecyclerView>(R.id.rcvCategories)?.takeIf { it.childCount == rows }
        }
    }

    private fun name(list: RecyclerView, row: Int) =
        list.getChildAt(row).findViewById<TextView>(R.id.tvCategory).text.toString()

    @Test
    fun firstRunNeedsThreePicksAndKeepsThemAcrossARestart() {
        // Skip off and no args give the first-run form checked below: no toolbar, three rows, and
        // Start gated on the picks.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("config_enable_skip" to "false"))
        val activity = AppStart.start().get()
        val list = open(activity, null, 3)
        val start = activity.findViewById<Button>(R.id.btnStart)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar).visibility)

        // Two picks leave Start disabled; the third enables it.
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        assertFalse(start.isEnabled)
        list.getChildAt(2).performClick()
        assertTrue(start.isEnabled)
        start.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, AppStart.currentDestination(activity))

        // The picks are stored as a JSON array under PREF_CATEGORIES_SHUFFLE, each with a
        // name_category field, in the order of the rows clicked.
        val saved = CategoryShuffleStore(activity.applicationContext).sharedPreferences
            .getString("PREF_CATEGORIES_SHUFFLE", null)
        val picks = JSONArray(saved)
        assertEquals(listOf("Air Horn", "Fart", "Funny"), (0 until picks.length()).map { picks.getJSONObject(it).getString("name_category") })
        // and they are on disk, for the next start
        val file = File(activity.applicationInfo.dataDir, "shared_prefs/CATEGORIES_SHUFFLE.xml")
        // The test waits until the file exists and holds Funny, since it may not be on disk right
        // after the save.
        SoundData.waitFor("the preferences file") { file.takeIf { it.exists() && it.readText().contains("Funny") } }
    }

    @Test
    fun backAsksToExitOrGoesHomeAsConfiguredAndFilterModeHidesTheCategory() {
        // With skip off, back on the first-run screen opens the exit dialog, and dismissing it
        // leaves the screen in place.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("config_enable_skip" to "false", "config_enable_choose_favorites" to "true"))
        val activity = AppStart.start().get()
        open(activity, null, 3)
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ExitConfirmDialog && dialog.isShowing)
        dialog.dismiss()
        assertEquals(R.id.chooseCategoriesFragment, AppStart.currentDestination(activity))
        // Skip turned on mid-test: the same back press now goes home.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("config_enable_skip" to "true", "config_enable_choose_favorites" to "true"))
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, AppStart.currentDestination(activity))

        // filter mode from the sounds tab's filter icon: every category
        val bar = SoundData.currentTab(activity)!!.requireView().findViewById<ViewGroup>(R.id.toolbar)
        (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton }.performClick()
        assertEquals(listOf("Air Horn", "Fart", "Funny"), SoundData.waitFor("the categories") {
            activity.findViewById<RecyclerView>(R.id.rcvCategories)?.takeIf { it.childCount == 3 }
        }.let { list -> (0..2).map { name(list, it) } })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, AppStart.currentDestination(activity))

        // filter mode for a sound's add button: its category is left out
        val list = open(activity, bundleOf("isFilterMode" to true, "selectedCategoryId" to 1), 2)
        assertEquals(listOf("Fart", "Funny"), listOf(name(list, 0), name(list, 1)))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // From filter mode too, back returns home.
        assertEquals(R.id.homeFragment, AppStart.currentDestination(activity))
    }
}
