/*
 * Checks the favourites tab of the home shell through the app's startup path. One test stores a
 * favourite through the AppRepository from Koin and expects a row that opens the player, then
 * returns home with the bottom navigation in step. The other expects the empty state. The
 * SoundData server starts before each test and stops with Koin after it, and waiting is done
 * through SoundData.waitFor with a label for the thing awaited.
 */
package com.garrolor.funny.prank.sounds.ui.favorite

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.loader.AppRepository
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import com.garrolor.funny.prank.sounds.ui.home.HomeFragment
import com.garrolor.funny.prank.sounds.ui.sounds.PlaySoundFragment
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import sounddata.SoundDataServer

/** J6: the favourites tab lists the kept sounds and opens the player; with none it shows its empty state. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    /**
     * Assigned in setUp before any test body runs.
     */
    private lateinit var server: SoundDataServer

    @Before
    fun setUp() {
        server = SoundData.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        SoundData.stop(server)
    }

    @Test
    fun aFavouriteShowsInFavouritesAndOpensThePlayer() {
        // The app is started first, so Koin is running before the repository is fetched from
        // GlobalContext.
        val activity = AppStart.start().get()
        val horn = GarroLor("ah-2", "Stadium Horn", "images/air_horn.png", "sounds/air_horn.wav")
        // Stored with category id 1, which the player's arguments must carry later.
        GlobalContext.get().get<AppRepository>().saveFavoriteHorns(listOf(GarroLorWithCategoryId(horn, 1)))

        val list = openFavourites(activity)
        // Waits for the adapter to bind position 0, since the list loads after the tab opens.
        val row = SoundData.waitFor("the favourite") { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Stadium Horn", row.findViewById<TextView>(R.id.tvName).text.toString())
        // With a row present, the empty state must be gone, not merely hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyStateView).visibility)

        row.performClick()
        val player = SoundData.waitFor("the player") { SoundData.currentFragment(activity) as? PlaySoundFragment }
        assertEquals("Stadium Horn", player.requireArguments().getParcelable<GarroLor>("garroLor")!!.name)
        // The category id travels from the saved GarroLorWithCategoryId to the player's arguments.
        assertEquals(1, player.requireArguments().getInt("categoryId"))

        // back home: the highlighted tab is the one shown
        SoundData.waitFor("the sound to load") { activity.findViewById<View>(R.id.backgroundView)?.takeIf { it.visibility == View.GONE } }
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits until HomeFragment is both the current fragment and resumed before comparing tabs.
        SoundData.waitFor("home") { (SoundData.currentFragment(activity) as? HomeFragment)?.takeIf { it.isResumed } }
        // The home controller's destination and the bottom bar's selected item must be the same
        // tab.
        assertEquals(SoundData.homeNavController(activity).currentDestination?.id,
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    @Test
    fun noFavouritesShowTheEmptyState() {
        val activity = AppStart.start().get()
        val list = openFavourites(activity)
        SoundData.waitFor("the empty state") {
            activity.findViewById<View>(R.id.emptyStateView).takeIf { it.visibility == View.VISIBLE }
        }
        // Checked after the empty state shows, so the adapter has had its load.
        assertEquals(0, list.adapter!!.itemCount)
    }

    companion object {
        /** Taps the favourites tab of the home shell; returns its list. */
        fun openFavourites(activity: MainActivity): RecyclerView {
            // Setting selectedItemId selects the item as a tap would, running the bar's selection
            // listener.
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_favorite
            // Waits for the favourites list to exist in the activity's views.
            return SoundData.waitFor("the favourites") { activity.findViewById<RecyclerView>(R.id.rcvFavorite) }
        }
    }
}
