/*
 * Drives the voice-creation flow under Robolectric through MainActivity's navigation controller
 * and the views of whichever fragment is the nav host's primary one. Before each test, media()
 * grants the microphone permission and registers three things for tempEffect.mp3 with
 * Robolectric's media shadows: a raw 16 kHz mono track, a decoder that copies its input, and a
 * 2000 ms player duration. As a result, rendering any effect yields exactly the recorded bytes.
 * Each test instance starts a SoundData server in a field initializer and stops it, along with
 * Koin, after the test. The click, view, idle and waitFor helpers run the main looper, because
 * navigation, timers and dialogs only take effect as its queue runs.
 */
package com.garrolor.funny.prank.sounds.ui.createsound

import android.Manifest
import android.app.Application
import android.media.MediaFormat
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.DiscardDialog
import app.dialog.SaveVoiceDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import utils.defaultEffects
import java.io.File
import java.time.Duration

/**
 * The create job: record a voice (Robolectric's recorder writes no file, so the test puts one where
 * it records), render it with an effect, save it under a name, find it in the created list and open
 * it in the player. The platform's media decoder gets the rendered file's PCM track from the test.
 */
@RunWith(RobolectricTestRunner::class)
// the recording screen's clock (System.currentTimeMillis) then follows the main looper's
@Config(instrumentedPackages = ["com.garrolor.funny.prank.sounds.ui.createsound"])
class CreateSoundTest {
    /**
     * Read on each access rather than stored, so every use gets the application Robolectric made
     * for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * App-specific external Music directory: the test writes recording.mp3 here and reads back
     * tempEffect.mp3 and the saved files; the !! makes the test fail at once if the directory is
     * unavailable.
     */
    private val music get() = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!
    /**
     * 3200 bytes cycling 0, 1, …, 49 (64 rounds). This distinctive pattern lets a contentEquals
     * check prove that a file's bytes came from the recording.
     */
    private val voice = ByteArray(3200) { (it % 50).toByte() }

    @Before
    fun media() {
        // Granted up front, so a microphone permission check on the recording screen succeeds
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The extractor and player shadows match data sources by this exact path, so only a render
        // written to tempEffect.mp3 sees the registered track and duration.
        val effect = File(music, "tempEffect.mp3").path
        // Format for the fake track: mime audio/raw, sample rate 16000, one channel.
        val format = MediaFormat.createAudioFormat("audio/raw", 16000, 1)
        // KEY_DURATION is in microseconds, so 100_000 marks the track as 0.1 s long.
        format.setLong(MediaFormat.KEY_DURATION, 100_000L)
        // Any extractor opened on the effect path sees one track in this format whose sample data
        // is voice.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(effect), format, voice)
        // Input and output buffers are both 4096 bytes and the process step copies input to output
        // unchanged. The decoded PCM therefore equals voice, which the first test relies on when
        // it compares tempEffect.mp3 with voice.
        ShadowMediaCodec.addDecoder("audio/raw", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        // MediaInfo(2000, 0) gives a 2000 ms duration with no preparation delay; the preview's
        // total time reads 00:02 from it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(effect), ShadowMediaPlayer.MediaInfo(2000, 0))
    }

    /**
     * JUnit builds a new instance per test, so every test gets its own server.
     */
    private val server = SoundData.start()

    @After
    fun tearDown() {
        // Stops the Koin context the app started, so the next test's app start can start it again.
        stopKoin()
        SoundData.stop(server)
    }

    @Test
    fun recordPickAnEffectSaveAndPlayTheMadeSound() {
        val activity = start()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.createSoundFragment)
        // A fresh app has no created sounds, so the create screen must first show its empty state.
        waitFor { view<View>(activity, R.id.emptyStateView).takeIf { it.isShown } }

        click(activity, R.id.btnCreate)
        assertEquals(R.id.recordingFragment, nav.currentDestination?.id)
        click(activity, R.id.ivRecoding)
        // 2100 ms of looper time rather than exactly 2000 leaves a margin, so the timer's whole
        // seconds read 2 even if its tick lands a little late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals("00:02 / 00:30", view<TextView>(activity, R.id.tvTimer).text.toString())
        // Written before Next, since Next hands this path to the preview.
        File(music, "recording.mp3").writeBytes(voice)
        click(activity, R.id.ivNext)
        assertEquals(R.id.previewAudioFragment, nav.currentDestination?.id)

        // Child 1 is the second effect; the third test shows that saving with it gives a name
        // starting with Chipmunk-Audio.
        val effects = waitFor { view<RecyclerView>(activity, R.id.rcvEffect).takeIf { it.childCount > 1 } }
        effects.getChildAt(1).performClick()
        waitFor { view<View>(activity, R.id.layoutPlayer).takeIf { it.isShown } }
        // Holds because the shadow decoder copies the extracted voice bytes unchanged into the
        // render.
        assertTrue(File(music, "tempEffect.mp3").readBytes().contentEquals(voice))
        // 00:02 comes from the 2000 ms MediaInfo registered for the effect path.
        assertEquals("00:02", view<TextView>(activity, R.id.txtTotalTime).text.toString())

        // The save button opens a dialog fragment tagged VoiceStorageDialog; its name field and
        // save button are then reached through dialogButton.
        click(activity, R.id.btnSave)
        (dialogButton(activity, "VoiceStorageDialog", R.id.edtName) as TextInputEditText).setText("My prank")
        dialogButton(activity, "VoiceStorageDialog", R.id.btnSave).performClick()
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.homeFragment } }

        nav.navigate(R.id.createSoundFragment)
        // Exactly one row must appear, the sound just saved.
        val created = waitFor { view<RecyclerView>(activity, R.id.rcvSoundCreated).takeIf { it.childCount == 1 } }
        assertFalse(view<View>(activity, R.id.emptyStateView).isShown)
        assertEquals("My prank", created.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        // the player plays the saved file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(music, "My prank.mp3").path), ShadowMediaPlayer.MediaInfo(2000, 0))
        created.getChildAt(0).performClick()
        idle()
        assertEquals(R.id.playSoundFragment, nav.currentDestination?.id)
        // The player's arguments are read from the back stack entry of its destination.
        val args = nav.getBackStackEntry(R.id.playSoundFragment).arguments!!
        assertEquals(898, args.getInt("categoryId"))
        val sound = args.getParcelable<GarroLor>("garroLor")!!
        // The saved sound's soundUrl must point at a file holding the voice bytes, which proves
        // that the render was carried through to the save.
        assertTrue(File(sound.soundUrl!!).readBytes().contentEquals(voice))
    }

    @Test
    fun nextWaitsForARecordingAndThirtySecondsEndOne() {
        val activity = start()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.recordingFragment)
        // Lets the recording screen create its view before its buttons are clicked.
        idle()
        click(activity, R.id.ivNext)
        assertEquals("Record your voice first", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.recordingFragment, nav.currentDestination?.id)

        // a trip away while recording: the take ends with its view, and a new one starts on return
        click(activity, R.id.ivRecoding)
        // The recorder is taken from the session before leaving, while the fragment is still the
        // primary one and reachable.
        val recorder = (SoundData.currentFragment(activity) as RecordingFragment).getRecordingSession().mediaRecorder!!
        nav.navigate(R.id.createSoundFragment)
        // One second of looper time lets the teardown that follows the view's destruction run,
        // after which the recorder must be released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).state)
        nav.popBackStack()
        idle()

        click(activity, R.id.ivRecoding)
        // 29 s into the new take the screen is still recording; one more second reaches the 30 s
        // limit, and the app moves to the preview by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertEquals(R.id.recordingFragment, nav.currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.previewAudioFragment, nav.currentDestination?.id)
        // The automatic move passes the same recording.mp3 path that Next would.
        assertEquals(File(music, "recording.mp3").path,
            nav.getBackStackEntry(R.id.previewAudioFragment).arguments!!.getString("filePath"))
    }

    @Test
    fun backFromThePreviewDiscardsOrSavesUnderTheEffectsName() {
        val activity = start()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        File(music, "recording.mp3").writeBytes(voice)
        // Entering the preview with a filePath argument skips the recording screen; the same
        // bundle is reused for each visit.
        val preview = bundleOf("filePath" to File(music, "recording.mp3").path)
        nav.navigate(R.id.previewAudioFragment, preview)
        idle()
        // Back on the preview opens a dialog fragment tagged DiscardEffectDialog instead of
        // leaving at once.
        activity.onBackPressed()
        idle()
        dialogButton(activity, "DiscardEffectDialog", R.id.btnCancel).performClick()
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.homeFragment } }
        // Cancelling with no effect chosen leads home and leaves nothing under pref_effects in
        // app_pref.
        assertEquals(null, app.getSharedPreferences("app_pref", 0).getString("pref_effects", null))

        nav.navigate(R.id.previewAudioFragment, preview)
        waitFor { view<RecyclerView>(activity, R.id.rcvEffect).takeIf { it.childCount > 1 } }.getChildAt(1).performClick()
        waitFor { view<View>(activity, R.id.layoutPlayer).takeIf { it.isShown } }
        activity.onBackPressed()
        idle()
        // This time the dialog's save button keeps the chosen effect's render, so the dialog
        // doubles as a save.
        dialogButton(activity, "DiscardEffectDialog", R.id.btnSave).performClick()
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.homeFragment } }
        nav.navigate(R.id.createSoundFragment, bundleOf("isShowBack" to true))
        val created = waitFor { view<RecyclerView>(activity, R.id.rcvSoundCreated).takeIf { it.childCount == 1 } }
        // A sound saved from the back dialog is named after its effect, so the row's name begins
        // with Chipmunk-Audio.
        assertTrue(created.getChildAt(0).findViewById<TextView>(R.id.tvName).text.startsWith("Chipmunk-Audio"))
        // its back arrow goes up
        view<ViewGroup>(activity, R.id.toolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton } }.performClick()
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.homeFragment } }

        // a save with no effect chosen keeps this recording (the first effect), not the last render
        val plain = ByteArray(1600) { 7 }
        // 1600 bytes of 7 replace the recording, while tempEffect.mp3 still holds voice from the
        // earlier render.
        File(music, "recording.mp3").writeBytes(plain)
        nav.navigate(R.id.previewAudioFragment, preview)
        idle()
        click(activity, R.id.btnSave)
        (dialogButton(activity, "VoiceStorageDialog", R.id.edtName) as TextInputEditText).setText("Plain")
        dialogButton(activity, "VoiceStorageDialog", R.id.btnSave).performClick()
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.homeFragment } }
        // A byte match with plain, not voice, shows the save took the recording rather than the
        // leftover render.
        assertTrue(File(music, "Plain.mp3").readBytes().contentEquals(plain))
        nav.navigate(R.id.createSoundFragment)
        // Two rows now: the Chipmunk-Audio save and Plain.
        waitFor { view<RecyclerView>(activity, R.id.rcvSoundCreated).takeIf { it.childCount == 2 } }
    }

    @Test
    fun theSaveAndDiscardDialogsCloseWhenTheirScreenIsMadeAnew() {
        // A bare FragmentActivity is enough to host both dialogs; no navigation is involved.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Shown with the first default effect and an empty callback, under the same tags the app
        // uses.
        SaveVoiceDialog(defaultEffects()[0]) {}.show(controller.get().supportFragmentManager, "VoiceStorageDialog")
        DiscardDialog({}, {}).show(controller.get().supportFragmentManager, "DiscardEffectDialog")
        idle()
        // a rotation: the fragment manager makes them anew, without the callbacks, so they close
        controller.recreate()
        idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("VoiceStorageDialog"))
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("DiscardEffectDialog"))
    }

    /**
     * Fails through !! if no fragment has the tag, and through requireView if the dialog has no
     * view yet.
     */
    private fun dialogButton(activity: MainActivity, tag: String, id: Int): View =
        activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(id)

    /** The app from its launcher start, at the home shell. */
    private fun start(): MainActivity = AppStart.start().get()

    /**
     * Runs only the tasks already due; the looper clock does not advance.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(activity: MainActivity, id: Int) {
        view<View>(activity, id).performClick()
        // Idling after the click lets the navigation or fragment work the click posted take effect
        // before the caller asserts.
        idle()
    }

    private fun <T : View> view(activity: MainActivity, id: Int): T {
        // The nav host's primary navigation fragment is the screen on top, so ids reused across
        // screens, such as btnSave or emptyStateView, resolve on the shown one.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: Fragment = host.childFragmentManager.primaryNavigationFragment!!
        return shown.requireView().findViewById(id)
    }

    /**
     * Runs the main looper until [found] gives a value: the work it waits for runs on other threads,
     * or after a delay (an interstitial stays up a while before its callback runs).
     */
    private fun <T> waitFor(found: () -> T?): T {
        // At most 200 rounds, each running 100 ms of looper time and sleeping 10 ms of real time:
        // 20 s of virtual time and at least 2 s of wall time. The sleep gives background threads a
        // chance to finish.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(10)
        }
        // Reached only when found never returned a non-null value within the 200 rounds.
        throw AssertionError("timed out")
    }
}
