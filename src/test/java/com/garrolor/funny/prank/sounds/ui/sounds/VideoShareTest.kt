package com.garrolor.funny.prank.sounds.ui.sounds

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sounds.PreviewResultFragmentArgs
import sounds.SaveSuccessFragmentArgs

/**
 * The video preview (share / save / home) and the save-success screen. No graph holds them and
 * nothing routes to them, so each runs from its own start: the test adds it to the activity's graph
 * above the home shell and opens it with its arguments.
 */
@RunWith(RobolectricTestRunner::class)
class VideoShareTest {
    private val server = SoundData.start()
    private val looper = shadowOf(Looper.getMainLooper())
    private val url = "file:///sdcard/Movies/prank.mp4"

    @After
    fun tearDown() {
        stopKoin()
        SoundData.stop(server)
    }

    private fun open(id: Int, screen: Class<out Fragment>, args: Bundle): Pair<MainActivity, NavController> {
        val activity = AppStart.start().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        for ((destId, cls) in listOf(PREVIEW to PreviewResultFragment::class.java, R.id.saveSuccessFragment to SaveSuccessFragment::class.java)) {
            val navigator = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
            nav.graph.addDestination(navigator.createDestination().setClassName(cls.name).apply { this.id = destId })
        }
        nav.navigate(id, args)
        looper.idle()
        assertEquals(screen, SoundData.currentFragment(activity)!!.javaClass)
        return activity to nav
    }

    @Test
    fun previewPlaysTheVideoSharesItsUrlSavesAndGoesHome() {
        val (activity, nav) = open(PREVIEW, PreviewResultFragment::class.java, PreviewResultFragmentArgs(url, "prank").toBundle())
        assertEquals("Preview", activity.findViewById<TextView>(R.id.tvToolbar).text.toString())
        val player = activity.findViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(url, player.currentMediaItem!!.playbackProperties!!.uri.toString())

        activity.findViewById<TextView>(R.id.btnShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(url, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<TextView>(R.id.btnSave).performClick()
        looper.idle()
        assertEquals(R.id.saveSuccessFragment, nav.currentDestination?.id)
        assertEquals(url, SaveSuccessFragmentArgs.fromBundle(SoundData.currentFragment(activity)!!.requireArguments()).path)

        nav.popBackStack()
        looper.idle()
        activity.findViewById<TextView>(R.id.ivHome).performClick()
        looper.idle()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun saveSuccessRecommendsTodaysSoundsAndGoesHome() {
        val (activity, nav) = open(R.id.saveSuccessFragment, SaveSuccessFragment::class.java, SaveSuccessFragmentArgs(url).toBundle())
        val list = SoundData.waitFor("the recommendations") {
            activity.findViewById<RecyclerView>(R.id.recommendations).takeIf { it.adapter?.itemCount == 1 }
        }
        assertEquals("Classic Horn", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString())

        activity.findViewById<TextView>(R.id.ivHome).performClick()
        looper.idle()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    private companion object {
        const val PREVIEW = 1
    }
}
