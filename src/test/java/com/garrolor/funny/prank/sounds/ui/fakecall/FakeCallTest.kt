/*
 * Exercises the fake-call screens by starting MainActivity under Robolectric and navigating
 * straight to the call list, the add screen, or the incoming or in-call destination. Tests move
 * between fragments with clicks and back presses, advancing the main looper so countdowns and call
 * timers fire, and use idleUntil where Room or a save runs off the main thread. The pick helper
 * answers the content request a tap started with a file from the cache directory. Each instance
 * starts a SoundData server; tearDown stops it and Koin, and clears the remote-config defaults
 * that the ad test sets.
 */
package com.garrolor.funny.prank.sounds.ui.fakecall

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.navigation.Navigation
import adapters.CallModelAdapter
import ads.NativeAdsAdapter
import androidx.recyclerview.widget.RecyclerView
import callscreen.IncomingCallFragmentArgs
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.CallModel
import com.garrolor.funny.prank.sounds.data.model.VideoCallStatus
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import remote.AdsRemoteSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * The fake call, run from its destination (no screen of this version opens the list): add a
 * character, find it again after a restart, take its call; and the rules the calls rest on.
 */
@RunWith(RobolectricTestRunner::class)
class FakeCallTest {
    /**
     * Started per test instance, as JUnit makes a new one for each test.
     */
    private val server = SoundData.start()

    @After
    fun tearDown() {
        // FirebaseRemoteConfig.getInstance is shared across tests, so clearing the defaults keeps
        // the ad test's config out of later tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        stopKoin()
        SoundData.stop(server)
    }

    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun startAt(destination: Int, args: android.os.Bundle? = null): MainActivity {
        // setup() takes the activity through create, start and resume; the following idle lets its
        // start destination settle before the test navigates.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination, args)
        // Lets the target fragment create its view, so the caller can find views by id at once.
        looper.idle()
        return activity
    }

    /**
     * Null when the controller has no current destination.
     */
    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /** Runs the main looper while background work (Room, the save) finishes, until done() holds. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 100 rounds of idling plus 50 ms of real sleep, so at least about 5 s of wall time.
        // On timeout it returns without failing, and the caller's next assertion reports it.
        repeat(100) {
            looper.idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Answers the picker that the last tap opened with a file of the given name. */
    private fun pick(activity: Activity, name: String, beforeResult: (() -> Unit)? = null) {
        // 2048 bytes counting 0 to 255 and wrapping, since toByte keeps the low eight bits; the
        // file only needs to exist and be non-empty.
        val file = File(activity.cacheDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // Checking the action confirms that the tap asked for a content picker before a result is
        // faked.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        // Runs before the result is delivered, so anything keyed to the moment of the pick is in
        // place when the app handles it.
        beforeResult?.invoke()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        looper.idle()
    }

    /**
     * Reads each visible row's tv_name in adapter order.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }

    @Test
    fun addACharacterThenTakeItsCall() {
        var activity = startAt(R.id.callModelListFragment)
        var list = activity.findViewById<RecyclerView>(R.id.rv_call_model)
        // An empty list still shows one row, the add tile.
        idleUntil { list.childCount == 1 }
        list.getChildAt(0).performClick() // the add tile
        looper.idle()
        assertEquals(R.id.addNewCallModelFragment, destination(activity))

        activity.findViewById<View>(R.id.iv_add_avatar).performClick()
        pick(activity, "photo.jpg")
        activity.findViewById<View>(R.id.fl_upload_video).performClick()
        pick(activity, "clip.mp4") {
            // the copy is named by the time of the pick: the retriever knows a 20 s clip under each
            // name the next few seconds could give
            val now = System.currentTimeMillis()
            // 5001 names cover every millisecond from now to now + 5000, so the copy is found as
            // long as it is made within 5 s of the pick.
            for (t in now..now + 5000) {
                val copy = Uri.fromFile(File(activity.filesDir, "AH/Video/$t.mp4"))
                ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, copy),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
            }
        }
        activity.findViewById<TextView>(R.id.edt_character_name).text = "Santa"
        activity.findViewById<View>(R.id.btn_save_call_model).performClick()
        // The save finishes off the main thread and then returns to the list.
        idleUntil { destination(activity) == R.id.callModelListFragment }
        assertEquals("Character added", ShadowToast.getTextOfLatestToast())
        // Found again, because returning to the list gives it a new view.
        list = activity.findViewById(R.id.rv_call_model)
        idleUntil { list.childCount == 2 }
        assertEquals(listOf("Santa", "Add new"), names(list))

        // a new activity reads the character back from Room
        activity.finish()
        activity = startAt(R.id.callModelListFragment)
        list = activity.findViewById(R.id.rv_call_model)
        idleUntil { list.childCount == 2 }
        assertEquals(listOf("Santa", "Add new"), names(list))
        // single() passes while two rows show, so the add tile is not part of the adapter's
        // currentList.
        val santa = (list.adapter as CallModelAdapter).currentList.single()
        assertEquals(CallModel.LOCAL, santa.location)
        // 20000 is the duration registered with the metadata retriever.
        assertEquals(20000L, santa.duration)
        assertTrue(File(santa.video).exists() && File(santa.avatar).exists())

        // the incoming call rings and counts down from 30 s
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.incomingCallFragment,
            IncomingCallFragmentArgs(0, santa, VideoCallStatus.INCOMING).toBundle())
        looper.idle()
        assertEquals("Santa", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("00:30", activity.findViewById<TextView>(R.id.tv_time_call).text.toString())
        looper.idleFor(Duration.ofSeconds(5))
        // 5 s of looper time take the ringing countdown from 00:30 to 00:25.
        assertEquals("00:25", activity.findViewById<TextView>(R.id.tv_time_call).text.toString())

        // accept, with the camera allowed: the in-call screen plays Santa's video beside the front camera
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.btn_accept).performClick()
        looper.idle()
        assertEquals(R.id.videoCallFragment, destination(activity))
        val player = activity.findViewById<PlayerView>(R.id.vv_background).player!!
        // The background player's media item must carry the character's stored video path as its
        // URI.
        assertEquals(Uri.parse(santa.video), player.currentMediaItem!!.playbackProperties!!.uri)
        assertEquals(CameraSelector.DEFAULT_FRONT_CAMERA, activity.findViewById<PreviewView>(R.id.pv_camera).cameraSelector)

        // in its seventh second the call is ended: the incoming screen's end stage shows its length
        looper.idleFor(Duration.ofMillis(6500))
        activity.findViewById<View>(R.id.btn_end_call).performClick()
        looper.idle()
        assertEquals(R.id.incomingCallFragment, destination(activity))
        assertTrue(activity.findViewById<View>(R.id.cst_end_call).isShown)
        // The end stage shows m:ss, unlike the ringing countdown's mm:ss.
        assertEquals("0:07", activity.findViewById<TextView>(R.id.tv_time_call).text.toString())
        // back leaves the end screen for the list below the call, whose own back goes home
        activity.onBackPressedDispatcher.onBackPressed()
        // A full second of looper time is given before the destination is checked.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.callModelListFragment, destination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        looper.idle()
        assertEquals(R.id.homeFragment, destination(activity))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theListShowsNativeAdRowsWithItsPlacementAndItsArrowGoesUp() {
        // The JSON enables ads and one active native unit for the native_list_fakecall placement,
        // so the list gets an ad row.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(AdsRemoteSource.CONFIG_KEY to
            "{\"enabled\":true,\"ad_units\":{\"native_list_fakecall\":[{\"active\":true,\"network\":\"admob\"," +
            "\"unit_id\":\"ca-app-pub-3940256099942544/2247696110\"}]}}"))
        val activity = startAt(R.id.callModelListFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rv_call_model)
        // With no characters stored, two rows mean one ad row and the add tile.
        idleUntil { list.childCount == 2 }
        assertEquals(listOf(NativeAdsAdapter.TYPE_AD, CallModelAdapter.TYPE_ADD), (0 until 2).map { list.adapter!!.getItemViewType(it) })
        // in the grid's cell the name reads on one line
        assertEquals(1, list.getChildAt(1).findViewById<TextView>(R.id.tv_name).lineCount)
        val toolbar = activity.findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        looper.idle()
        assertEquals(R.id.homeFragment, destination(activity))
    }

    @Test
    fun aCharacterIsSavedOnlyWithPhotoVideoAndName() {
        val activity = startAt(R.id.addNewCallModelFragment)
        val save = activity.findViewById<View>(R.id.btn_save_call_model)
        // With photo, video and name all empty, save refuses.
        save.performClick()
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast())
        // a name alone is not enough either
        activity.findViewById<TextView>(R.id.edt_character_name).text = "Santa"
        // Reset so that the next assertion reads a toast raised by the second tap, not the one
        // left from the first.
        ShadowToast.reset()
        save.performClick()
        looper.idle()
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.addNewCallModelFragment, destination(activity))
    }

    @Test
    fun theEndOfTheVideoEndsTheCallWithItsLengthAndReturnGoesBackToTheList() {
        // The paths point at no real files; the 5000 ms duration is what the call's end is checked
        // against.
        val clip = CallModel(7, "Elf", "/nowhere/elf.jpg", "/nowhere/elf.mp4", 5000, CallModel.LOCAL, "")
        val activity = startAt(R.id.callModelListFragment)
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.videoCallFragment,
            calls.InCallFragmentArgs(clip).toBundle())
        // 6 s of looper time passes the clip's 5000 ms, after which the call must have ended on
        // the incoming screen's end stage showing 0:05.
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals(R.id.incomingCallFragment, destination(activity))
        assertTrue(activity.findViewById<View>(R.id.cst_end_call).isShown)
        assertEquals("0:05", activity.findViewById<TextView>(R.id.tv_time_call).text.toString())
        // Return leaves the end stage for the list below it, and back from there goes home.
        activity.findViewById<View>(R.id.btn_return).performClick()
        looper.idle()
        assertEquals(R.id.callModelListFragment, destination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        looper.idle()
        assertEquals(R.id.homeFragment, destination(activity))
    }

    @Test
    fun aDeclinedCallShowsTheEndStageAndRecallRingsAgain() {
        val clip = CallModel(7, "Elf", "/nowhere/elf.jpg", "/nowhere/elf.mp4", 5000, CallModel.LOCAL, "")
        // Starts directly on the ringing screen for the clip.
        val activity = startAt(R.id.incomingCallFragment,
            IncomingCallFragmentArgs(0, clip, VideoCallStatus.INCOMING).toBundle())
        // away and back while it rings: its view is made anew, then resumed
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.callModelListFragment)
        looper.idle()
        nav.popBackStack()
        looper.idle()
        activity.findViewById<View>(R.id.btn_decline).performClick()
        looper.idleFor(Duration.ofSeconds(3))
        assertTrue(activity.findViewById<View>(R.id.cst_end_call).isShown)
        // A declined call never connected, so its length reads 0:00.
        assertEquals("0:00", activity.findViewById<TextView>(R.id.tv_time_call).text.toString())
        activity.findViewById<View>(R.id.btn_recall).performClick()
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(activity.findViewById<View>(R.id.cst_incoming_call).isShown)
        // Two seconds after the recall the new countdown reads 00:28.
        assertEquals("00:28", activity.findViewById<TextView>(R.id.tv_time_call).text.toString())
        // no countdown left from before the trip ends the new call
        looper.idleFor(Duration.ofSeconds(26))
        assertTrue(activity.findViewById<View>(R.id.cst_incoming_call).isShown)
    }
}
