package com.garrolor.funny.prank.sounds

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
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

    @Test
    fun aNotificationTileStartsTheAppOnItsCategory() {
        val tile = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("category_id_from_persistent_notification", 2)
            .putExtra("category_name_from_persistent_notification", "Fart")
        val activity = AppStart.start(tile).get()
        SoundData.waitFor("the category") { SoundData.currentFragment(activity) as? DetailsCategoryFragment }
        SoundData.waitFor("its sounds") {
            activity.findViewById<RecyclerView>(R.id.rcvCategory)?.adapter?.takeIf { it.itemCount == 2 }
        }
    }
}
