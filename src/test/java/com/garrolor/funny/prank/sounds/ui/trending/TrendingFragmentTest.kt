/*
 * Checks the trending leaderboard from its two entry points. As a bottom-navigation tab, it lists
 * the month's sounds from the sound-data server with no back arrow and a working gift button.
 * Opened from the settings row, it shows a back arrow and hides the gift. The settings row is only
 * expected when the remote-config default config_enable_new_home is true, so the second test sets
 * that flag before the app starts. tearDown empties the defaults so the flag does not carry into
 * later tests.
 */
package com.garrolor.funny.prank.sounds.ui.trending

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import sounddata.SoundDataServer

/** J12: the leaderboard lists the month's sounds the sound-data host serves; the back arrow only when asked. */
@RunWith(RobolectricTestRunner::class)
class TrendingFragmentTest {
    private lateinit var server: SoundDataServer

    @Before
    fun setUp() {
        server = SoundData.start()
    }

    @After
    fun tearDown() {
        // Remote-config defaults live in the Firebase singleton, so they are reset here along with
        // Koin and the server.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        stopKoin()
        SoundData.stop(server)
    }

    @Test
    fun trendingTabListsTheServedMonthSoundsWithoutABackArrow() {
        val activity = AppStart.start().get()
        // Setting selectedItemId switches tabs just as a tap on the bottom bar would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_trending
        val list = SoundData.waitFor("the month's sounds") {
            // The wait accepts any non-empty list; the exact count is asserted next, so a wrong
            // count fails clearly instead of timing out.
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // stubs/sounddata/files/trending.json: one sound this month
        assertEquals(1, list.adapter!!.itemCount)
        val row = SoundData.waitFor("its row") { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Stadium Horn", row.findViewById<TextView>(R.id.tvNameSound).text.toString())
        // The play count must appear through the app's own format string, filled with 8K.
        assertEquals(activity.getString(R.string.title_format_plays, "8K"), row.findViewById<TextView>(R.id.tvPlay).text.toString())
        // A null navigation icon means no back arrow is shown.
        assertNull(activity.findViewById<MaterialToolbar>(R.id.toolbar).navigationIcon)
        // the gift offers the locked sounds of the other categories
        activity.findViewById<View>(R.id.lottieGift).performClick()
        // The dialog is found by its fragment tag once it has been shown.
        SoundData.waitFor("the gift dialog") { activity.supportFragmentManager.findFragmentByTag("RewardsGiftDialog") }
    }

    @Test
    fun settingsTrendingRowOpensItWithABackArrow() {
        // The flag is set before the activity starts, so the settings screen sees it from launch.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("config_enable_new_home" to "true"))
        val activity = AppStart.start().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_setting
        SoundData.waitFor("the trending row") {
            activity.findViewById<View>(R.id.rlTrending)?.takeIf { it.visibility == View.VISIBLE }
        }.performClick()
        // AppStart.currentDestination gives the id of the activity graph's current destination.
        SoundData.waitFor("the leaderboard") { AppStart.currentDestination(activity).takeIf { it == R.id.trendingFragment } }
        assertNotNull(activity.findViewById<MaterialToolbar>(R.id.toolbar).navigationIcon)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.lottieGift).visibility)
    }
}
