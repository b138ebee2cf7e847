/*
 * Exercises the video preview and the save-success screens, each opened directly through OwnStart
 * with its safe-args bundle. OwnStart gives back the activity and the NavController that holds the
 * screen. The preview test registers saveSuccessFragment as an extra screen so that Save has a
 * destination, then walks share, save, back and home. The save-success test waits for its
 * recommendation list and then goes home. Both screens are expected to reach homeFragment from
 * ivHome.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.home.OwnStart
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
 * nothing routes to them, so each runs from its own start (OwnStart) over the home shell.
 */
@RunWith(RobolectricTestRunner::class)
class VideoShareTest {
    /**
     * Started in a property initializer, so JUnit's fresh instance for each test method gives
     * every test its own server; tearDown stops it.
     */
    private val server = SoundData.start()
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * The URL is only compared as a string: against the player's media item, the shared text and
     * the next screen's path argument.
     */
    private val url = "file:///sdcard/Movies/prank.mp4"

    @After
    fun tearDown() {
        stopKoin()
        SoundData.stop(server)
    }

    @Test
    fun previewPlaysTheVideoSharesItsUrlSavesAndGoesHome() {
        val (activity, nav) = OwnStart.open(PREVIEW, PreviewResultFragment::class.java, PreviewResultFragmentArgs(url, "prank").toBundle())
        OwnStart.addScreen(nav, R.id.saveSuccessFragment, SaveSuccessFragment::class.java)
        assertEquals("Preview", activity.findViewById<TextView>(R.id.tvToolbar).text.toString())
        val player = activity.findViewById<PlayerView>(R.id.playerView).player!!
        // The PlayerView's player must hold exactly this URI as its current media item.
        assertEquals(url, player.currentMediaItem!!.playbackProperties!!.uri.toString())

        activity.findViewById<TextView>(R.id.btnShare).performClick()
        // Share is expected to start a chooser that wraps an intent whose EXTRA_TEXT is the URL
        // itself.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(url, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<TextView>(R.id.btnSave).performClick()
        // idle lets the navigation commit before currentDestination is read.
        looper.idle()
        assertEquals(R.id.saveSuccessFragment, nav.currentDestination?.id)
        // The save-success screen must receive the same path through its arguments.
        assertEquals(url, SaveSuccessFragmentArgs.fromBundle(SoundData.currentFragment(activity)!!.requireArguments()).path)

        // Popping back to the preview lets its home button be checked as well.
        nav.popBackStack()
        looper.idle()
        activity.findViewById<TextView>(R.id.ivHome).performClick()
        looper.idle()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun saveSuccessRecommendsTodaysSoundsAndGoesHome() {
        val (activity, nav) = OwnStart.open(R.id.saveSuccessFragment, SaveSuccessFragment::class.java, SaveSuccessFragmentArgs(url).toBundle())
        val list = SoundData.waitFor("the recommendations") {
            // One recommendation is expected from the served data, and the next line checks it is
            // Classic Horn.
            activity.findViewById<RecyclerView>(R.id.recommendations).takeIf { it.adapter?.itemCount == 1 }
        }
        assertEquals("Classic Horn", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString())

        activity.findViewById<TextView>(R.id.ivHome).performClick()
        looper.idle()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    private companion object {
        /**
         * Passed to OwnStart.open as the destination id of the preview screen.
         */
        const val PREVIEW = 1
    }
}
