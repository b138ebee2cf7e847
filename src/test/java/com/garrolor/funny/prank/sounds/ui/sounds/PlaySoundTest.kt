/*
 * Drives the app from its start through a category into the sound player and checks playback end
 * to end against the local sound-data server. Each step leans on SoundData. Its waitFor pumps the
 * main looper until the served data shows in the views, its row finds list entries to click, and
 * its touch sends press and release events to the photo. The single test is strictly ordered. The
 * player must have loaded before any touch, the loop switch and timer come after the plain hold,
 * and the favourite is added before the reopen checks that a tap removes it.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import android.os.Looper
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.loader.AppRepository
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import sounddata.SoundDataServer
import java.time.Duration

/** J4: a category's unlocked sound opens the player: hold to play, loop, timer, favourite, back. */
@RunWith(RobolectricTestRunner::class)
class PlaySoundTest {
    /**
     * One server per test method, started in setUp and passed back to SoundData.stop in tearDown
     * so the data-host property is cleared as well.
     */
    private lateinit var server: SoundDataServer

    @Before
    fun setUp() {
        server = SoundData.start()
    }

    @After
    fun tearDown() {
        // Koin's global context is stopped after each test, since starting Koin again in the same
        // process while a context is still running fails.
        stopKoin()
        SoundData.stop(server)
    }

    @Test
    fun holdPlaysLoopKeepsPlayingTimerPlaysAndTheHeartKeepsTheSound() {
        val activity = AppStart.start().get()
        SoundData.waitFor("the categories") {
            // Five adapter items are four categories plus an ad row, as SoundsTest spells out, so
            // row 0 is the first category.
            activity.findViewById<RecyclerView>(R.id.rcvCategory)?.adapter?.takeIf { it.itemCount == 5 }
        }
        SoundData.row(activity, 0).performClick()
        SoundData.waitFor("the category") { SoundData.currentFragment(activity) as? DetailsCategoryFragment }
        SoundData.waitFor("its sounds") {
            // The category screen is looked up by the same rcvCategory id, so only the count of 3
            // tells its sound list apart from the home list.
            activity.findViewById<RecyclerView>(R.id.rcvCategory)?.adapter?.takeIf { it.itemCount == 3 }
        }
        // Position 1 is the second sound, unlocked in SoundsTest and named Stadium Horn by the
        // toolbar check below.
        SoundData.row(activity, 1).performClick()
        val player = SoundData.waitFor("the player") { SoundData.currentFragment(activity) as? PlaySoundFragment }
        // backgroundView turning GONE is taken as the sign the sound has loaded; touches sent
        // earlier would find no prepared player.
        SoundData.waitFor("the sound to load") {
            activity.findViewById<View>(R.id.backgroundView)?.takeIf { it.visibility == View.GONE }
        }
        // a trip away and back loads the sound anew, and the player it had is released
        val first = player.soundPlayer.mediaPlayer!!
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Going to another destination of the activity graph and popping back recreates the
        // player's view; idle lets the first navigation settle before the pop.
        nav.navigate(R.id.callModelListFragment)
        shadowOf(Looper.getMainLooper()).idle()
        nav.popBackStack()
        SoundData.waitFor("the sound to load again") {
            activity.findViewById<View>(R.id.backgroundView)?.takeIf { it.visibility == View.GONE }
        }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        assertEquals("Stadium Horn", activity.findViewById<TextView>(R.id.tvToolbar).text.toString())
        val photo = activity.findViewById<View>(R.id.ivPhoto)
        // The vibrator's shadow reports isVibrating, so vibration can be checked without hardware.
        val vibrator = shadowOf(activity.getSystemService(Vibrator::class.java))

        // hold to play, with vibration (the vibrate setting is on by default); letting go stops it
        SoundData.touch(photo, MotionEvent.ACTION_DOWN)
        assertTrue(player.soundPlayer.isPlaying())
        assertTrue(vibrator.isVibrating)
        SoundData.touch(photo, MotionEvent.ACTION_UP)
        assertFalse(player.soundPlayer.isPlaying())
        assertFalse(vibrator.isVibrating)

        // with loop on, letting go keeps it playing; the next press stops it
        activity.findViewById<SwitchCompat>(R.id.switchLoop).isChecked = true
        // Setting isChecked in code fires the switch's change listener just as a tap would.
        SoundData.touch(photo, MotionEvent.ACTION_DOWN)
        SoundData.touch(photo, MotionEvent.ACTION_UP)
        assertTrue(player.soundPlayer.isPlaying())
        // With loop on, the second press stops the sound instead of restarting it; the release
        // that follows only leaves the touch state clean for the timer step.
        SoundData.touch(photo, MotionEvent.ACTION_DOWN)
        assertFalse(player.soundPlayer.isPlaying())
        SoundData.touch(photo, MotionEvent.ACTION_UP)

        // the 5 s timer counts down, then plays the sound
        activity.findViewById<Spinner>(R.id.spinner).setSelection(1)
        val countdown = activity.findViewById<TextView>(R.id.tvCountdown)
        SoundData.waitFor("the countdown") { countdown.text.toString().takeIf { it == "0:04" } }
        assertEquals(View.VISIBLE, countdown.visibility)
        // A press during the countdown is expected not to start playback. Idling 5 s of looper
        // clock then fires the timer, and the countdown is hidden as GONE, while the quick-sound
        // screen uses INVISIBLE.
        SoundData.touch(photo, MotionEvent.ACTION_DOWN)
        assertFalse("a press waits for the timer", player.soundPlayer.isPlaying())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(player.soundPlayer.isPlaying())
        assertEquals(View.GONE, countdown.visibility)

        // the heart keeps the sound among the favourites
        activity.findViewById<View>(R.id.ivLove).performClick()
        // The favourite is read straight from the Koin-provided repository. blockingFirst takes
        // the current list on each poll, and waitFor repeats until Stadium Horn appears, since the
        // write can land later.
        val repository = GlobalContext.get().get<AppRepository>()
        SoundData.waitFor("the favourite") {
            repository.getFavoriteHorns().blockingFirst().firstOrNull { it.garroLor.name == "Stadium Horn" }
        }

        // back: the interstitial, then up to the category
        activity.onBackPressedDispatcher.onBackPressed()
        SoundData.waitFor("the category again") { SoundData.currentFragment(activity) as? DetailsCategoryFragment }
        assertFalse(player.soundPlayer.isPlaying())

        // reopened (no longer new), the heart is full: a tap takes the sound out of the favourites
        SoundData.row(activity, 1).performClick()
        // The identity check waits for a new PlaySoundFragment instance, not the old one still
        // held in player.
        SoundData.waitFor("the player again") { (SoundData.currentFragment(activity) as? PlaySoundFragment)?.takeIf { it !== player } }
        val love = activity.findViewById<ImageView>(R.id.ivLove)
        // The drawable's resource id, as Robolectric records it, is what tells the full heart
        // apart from the empty one.
        SoundData.waitFor("a full heart") { love.takeIf { shadowOf(it.drawable).createdFromResId == R.drawable.ic_love_fill } }
        love.performClick()
        // Untapping must leave the favourites list empty, not merely without this sound.
        SoundData.waitFor("no favourite") { repository.getFavoriteHorns().blockingFirst().takeIf { it.isEmpty() } }
    }
}
