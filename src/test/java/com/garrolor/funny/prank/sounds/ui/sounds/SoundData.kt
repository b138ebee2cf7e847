package com.garrolor.funny.prank.sounds.ui.sounds

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.service.DataHost
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import sounddata.SoundDataServer
import java.time.Duration

/**
 * The local sound-data server (stubs/sounddata) for one test, with the data-host setting pointed
 * at it; and the waits and gestures the sound tests share.
 */
object SoundData {
    fun start(): SoundDataServer {
        val server = SoundDataServer.start(0, SoundDataServer.DEFAULT_FOLDER)
        System.setProperty(DataHost.PROPERTY, server.baseUrl())
        // Robolectric's MediaPlayer decodes nothing: every sound file is taken as a minute long
        // (its position does not go back to 0 on stop, so a short one would soon be at its end).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        return server
    }

    fun stop(server: SoundDataServer) {
        server.stop()
        System.clearProperty(DataHost.PROPERTY)
    }

    /**
     * Runs the main looper, 20 ms of its clock at a time, until f gives a value (the data comes
     * from the server's thread).
     */
    fun <T : Any> waitFor(what: String, f: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            f()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The screen the activity's NavHost shows. */
    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    private fun homeHost(activity: MainActivity) =
        currentFragment(activity)!!.childFragmentManager.findFragmentById(R.id.home_nav_fragment) as NavHostFragment

    /** The home shell's own NavController (its tabs). */
    fun homeNavController(activity: MainActivity): NavController = homeHost(activity).navController

    /** The tab the home shell shows. */
    fun currentTab(activity: MainActivity): Fragment? = homeHost(activity).childFragmentManager.primaryNavigationFragment

    /** The shown list's row for adapter position, scrolled to and laid out. */
    fun row(activity: MainActivity, position: Int): View = waitFor("row $position") {
        activity.findViewById<RecyclerView>(R.id.rcvCategory)?.let { list ->
            list.findViewHolderForAdapterPosition(position)?.itemView ?: null.also { list.scrollToPosition(position) }
        }
    }

    fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
