/*
 * Opens the quick-sound tab inside the home shell and checks its default sound in three modes: on
 * hold, after the 10-second timer, and in a loop. The tab is reached through the home shell's own
 * NavController, and its destination id is resolved by name at run time. The fragment is then
 * taken as the shell's primary navigation fragment so its soundPlayer can be read. Each step
 * expects the one before it to have left the player stopped.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sounddata.SoundDataServer
import java.time.Duration

/** J5: the quick-sound tab: the default sound, hold to play, the 10 s timer, loop. */
@RunWith(RobolectricTestRunner::class)
class QuickSoundTest {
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
    fun quickSoundPlaysTheDefaultSoundOnHoldAndAfterItsTimer() {
        val activity = AppStart.start().get()
        // the quick sound's place in the home shell's graph (nav_quick_sound)
        val destination = activity.resources.getIdentifier("nav_quick_sound", "id", activity.packageName)
        assertNotEquals("the home graph holds nav_quick_sound", 0, destination)
        SoundData.homeNavController(activity).navigate(destination)
        SoundData.waitFor("the default sound") {
            activity.findViewById<View>(R.id.backgroundView)?.takeIf { it.visibility == View.GONE }
        }
        // The cast fails at once if the home shell shows some other tab.
        val quick = SoundData.currentTab(activity) as QuickSoundFragment
        assertEquals("Classic Horn", activity.findViewById<TextView>(R.id.tvToolbar).text.toString())
        val photo = activity.findViewById<View>(R.id.ivPhoto)

        // hold to play; letting go stops it
        SoundData.touch(photo, MotionEvent.ACTION_DOWN)
        assertTrue(quick.soundPlayer.isPlaying())
        SoundData.touch(photo, MotionEvent.ACTION_UP)
        assertFalse(quick.soundPlayer.isPlaying())

        // the 10 s timer counts down, then plays the sound
        activity.findViewById<Spinner>(R.id.spinner).setSelection(1)
        val countdown = activity.findViewById<TextView>(R.id.tvCountdown)
        SoundData.waitFor("the countdown") { countdown.text.toString().takeIf { it == "0:09" } }
        assertEquals(View.VISIBLE, countdown.visibility)
        // Ten seconds of looper clock let the countdown run out. The sound then plays and the
        // countdown becomes INVISIBLE rather than GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(quick.soundPlayer.isPlaying())
        assertEquals(View.INVISIBLE, countdown.visibility)
        // A press while the timer's sound plays stops it, leaving the player idle for the loop
        // step.
        SoundData.touch(photo, MotionEvent.ACTION_DOWN)
        assertFalse(quick.soundPlayer.isPlaying())
        SoundData.touch(photo, MotionEvent.ACTION_UP)

        // with loop on, the sound keeps playing after the finger leaves
        activity.findViewById<SwitchCompat>(R.id.switchLoop).isChecked = true
        SoundData.touch(photo, MotionEvent.ACTION_DOWN)
        SoundData.touch(photo, MotionEvent.ACTION_UP)
        // Three seconds after the release the sound still plays and the MediaPlayer itself is set
        // looping, so the playback is not just left over from the hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(quick.soundPlayer.isPlaying())
        assertTrue(quick.soundPlayer.mediaPlayer!!.isLooping)
    }
}
