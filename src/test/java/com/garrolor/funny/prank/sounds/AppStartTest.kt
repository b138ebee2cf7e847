package com.garrolor.funny.prank.sounds

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.funny.prank.sounds.ui.home.HomeFragment
import com.garrolor.funny.prank.sounds.ui.sounds.DetailsCategoryFragment
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.garrolor.funny.prank.sounds.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, with the local sound-data server: launcher splash → MainActivity → home shell. Also the README's start command
 * (mvn -B test -Dtest=AppStartTest), which leaves a picture of the first real screen in
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val server = SoundData.start()

    @After
    fun tearDown() {
        stopKoin()
        SoundData.stop(server)
    }

    @Test
    fun startShowsTheHomeShellWithItsTabs() {
        val activity = AppStart.start().get()
        assertEquals(R.id.homeFragment, AppStart.currentDestination(activity))
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(tabs.isShown)
        // config_enable_tab_create is off by default, so the create tab is left out
        assertEquals(listOf(R.id.nav_sounds, R.id.nav_trending, R.id.nav_favorite, R.id.nav_setting),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId })
        // the first tab lists the served categories
        SoundData.row(activity, 0)
        AppStart.screenshot(activity, File("target/start.png"))
    }

    private fun tile(id: Int, name: String) = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        .putExtra("category_id_from_persistent_notification", id)
        .putExtra("category_name_from_persistent_notification", name)

    private fun waitForCategory(activity: MainActivity, name: String, sounds: Int) {
        SoundData.waitFor(name) {
            (SoundData.currentFragment(activity) as? DetailsCategoryFragment)?.takeIf {
                activity.findViewById<TextView>(R.id.tvToolbar)?.text.toString() == name
            }
        }
        SoundData.waitFor("its sounds") {
            activity.findViewById<RecyclerView>(R.id.rcvCategory)?.adapter?.takeIf { it.itemCount == sounds }
        }
    }

    @Test
    fun aNotificationTileStartsTheAppOnItsCategory() {
        val main = AppStart.start(tile(2, "Fart"))
        val activity = main.get()
        waitForCategory(activity, "Fart", 2)

        // tapped while the app runs, on another category's list and on the settings tab, a tile opens its category
        main.newIntent(AppStart.throughSplash(tile(1, "Air Horn")))
        waitForCategory(activity, "Air Horn", 3)
        activity.onBackPressedDispatcher.onBackPressed()
        SoundData.waitFor("home") { SoundData.currentFragment(activity) as? HomeFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_setting
        SoundData.waitFor("the settings") { SoundData.homeNavController(activity).currentDestination?.takeIf { it.id == R.id.nav_setting } }
        main.newIntent(AppStart.throughSplash(tile(2, "Fart")))
        waitForCategory(activity, "Fart", 2)
        activity.onBackPressedDispatcher.onBackPressed()
        SoundData.waitFor("home") { SoundData.currentFragment(activity) as? HomeFragment }
    }
}
