package com.garrolor.funny.prank.sounds.ui.main

import android.os.Looper
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.google.android.material.appbar.MaterialToolbar
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sounddata.SoundDataServer

/** J13, the main tab of the new home: both options and a recommended app; each option opens its screen with a back arrow. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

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

    private val app = """[{"title":"Prank Cam","icon_url":"","description":"","rate":4.5,"size":"1MB","cover_url":"","package_name":"com.example.prankcam"}]"""

    /** The main tab's list once its items (loaded off the main thread) have arrived. */
    private fun items(activity: MainActivity): RecyclerView = SoundData.waitFor("the main items") {
        activity.findViewById<RecyclerView>(R.id.rcvItems)?.takeIf { it.childCount == 3 }
    }

    @Test
    fun newHomeShowsBothOptionsAndAnAppAndEachOptionOpensWithBack() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("config_enable_new_home" to "true", "recommendations" to app))
        val activity = AppStart.start().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)

        val list = items(activity)
        assertEquals("Funny\nsounds", list.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Create\nsound", list.getChildAt(1).findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Prank Cam", list.getChildAt(2).findViewById<TextView>(R.id.primary).text.toString())
        // not installed here, so the app's store page opens
        list.getChildAt(2).performClick()
        assertEquals("market://details?id=com.example.prankcam", shadowOf(activity).nextStartedActivity.data.toString())

        for ((row, screen) in listOf(0 to R.id.soundsFragment, 1 to R.id.createSoundFragment)) {
            items(activity).getChildAt(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, nav.currentDestination?.id)
            assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("isShowBack"))
            val screenView = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment!!.requireView()
            assertNotNull(screenView.findViewById<MaterialToolbar>(R.id.toolbar).navigationIcon)
            nav.navigateUp()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
