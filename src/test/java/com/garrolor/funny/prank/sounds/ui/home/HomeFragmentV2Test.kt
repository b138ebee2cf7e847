/*
 * Runs HomeFragmentV2 from its own start: OwnStart registers it as destination 1 of the activity's
 * graph and opens it, popping the home shell. The test then checks that its inner tab host starts
 * on the sounds tab with the five categories, that the bottom bar switches to trending, and that
 * back finishes the activity.
 */
package com.garrolor.funny.prank.sounds.ui.home

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The simpler home host (nothing routes to it): run from its own start in the app's activity, in the home shell's place. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentV2Test {
    /**
     * Started in a property initializer, which works here because JUnit builds a new instance for
     * each test method.
     */
    private val server = SoundData.start()

    @After
    fun tearDown() {
        stopKoin()
        SoundData.stop(server)
    }

    @Test
    fun itsTabsShowTheSoundsThenTrendingAndBackClosesTheApp() {
        // replaceHome pops homeFragment inclusive, so HomeFragmentV2 is the only entry on the
        // outer back stack.
        val (activity, _) = OwnStart.open(1, HomeFragmentV2::class.java, null, replaceHome = true)
        val home = SoundData.currentFragment(activity) as HomeFragmentV2
        // The tabs run on a NavHostFragment nested in the home fragment's child fragment manager,
        // not on the activity's graph.
        val tabs = (home.childFragmentManager.findFragmentById(R.id.home_nav_fragment_v2) as NavHostFragment).navController
        assertEquals(R.id.nav_sounds, tabs.currentDestination?.id)
        val list = SoundData.waitFor("the categories") {
            home.requireView().findViewById<RecyclerView>(R.id.rcvCategory)?.takeIf { it.adapter?.itemCount == 5 }
        }
        assertEquals("Air Horn", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString())

        // Setting selectedItemId goes through the bottom bar's selection, which drives the tab
        // navigation.
        home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_trending
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_trending, tabs.currentDestination?.id)

        // With the home shell popped, back on the first tab has nothing to return to, so the
        // activity finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
