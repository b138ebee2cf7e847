/*
 * Checks the settings tab from app start. The vibrate switch starts on, and turning it off changes
 * what VibrateSettingViewModel reports. Feedback with text, padded by spaces, is trimmed, stored
 * in the feedback collection, posted to a webhook whose URL is put into SlackFeedbackSender's
 * preferences, and the screen goes back home. Blank feedback shows a toast and the screen stays.
 * Share starts a chooser whose text has the store link for the app's own package. Each test
 * reaches the tab through openSettings, and tearDown stops Koin and the server.
 */
package com.garrolor.funny.prank.sounds.ui.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import app.viewmodel.VibrateSettingViewModel
import com.garrolor.funny.prank.sounds.AppStart
import com.garrolor.funny.prank.sounds.MainActivity
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import feedback.SlackFeedbackSender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import slackwebhook.SlackWebhookServer

/** J10 from the app's start: the settings tab's vibrate switch, feedback (sent, and empty) and share. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    /**
     * Started once per test instance and stopped in tearDown.
     */
    private val server = SoundData.start()

    @After
    fun tearDown() {
        stopKoin()
        SoundData.stop(server)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Starts the app and selects the settings item on the bottom bar, then idles so the tab's view
     * is in place.
     */
    private fun openSettings(): MainActivity {
        val activity = AppStart.start().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_setting
        idle()
        return activity
    }

    @Test
    fun vibrateSwitchKeepsTheSettingTheSoundScreensRead() {
        val activity = openSettings()
        val switch = activity.findViewById<SwitchCompat>(R.id.switchVibrate)
        // Vibrate is on by default.
        assertTrue(switch.isChecked)
        switch.performClick()
        idle()
        // what the player asks before it vibrates
        assertFalse(GlobalContext.get().get<VibrateSettingViewModel>().isVibrateOn())
    }

    @Test
    fun feedbackWithTextReachesTheWebhookAndTheStoreThenGoesBack() {
        // A local webhook server for this test alone, separate from the SoundData server.
        val hook = SlackWebhookServer.start(0)
        // finally stops the webhook server even when an assertion fails.
        try {
            val activity = openSettings()
            // The webhook URL is written with commit, which is synchronous, before feedback is
            // sent, so the sender finds it.
            activity.getSharedPreferences(SlackFeedbackSender.PREFS, 0).edit()
                .putString(SlackFeedbackSender.KEY_WEBHOOK_URL, hook.url()).commit()
            activity.findViewById<View>(R.id.rlFeedback).performClick()
            idle()
            assertEquals(R.id.feedbackFragment, AppStart.currentDestination(activity))
            // Leading and trailing spaces are there so the stored and posted text show the
            // trimming.
            activity.findViewById<EditText>(R.id.edtFeedBack).setText("  More air horns please  ")
            activity.findViewById<View>(R.id.btnSend).performClick()
            idle()

            assertEquals(R.id.homeFragment, AppStart.currentDestination(activity))
            // The latest document in the feedback collection holds the trimmed text under content.
            assertEquals("More air horns please",
                FirebaseFirestore.getInstance().documents("feedback").last()["content"])
            // The webhook post arrives off the main looper, so real time is polled for up to 10
            // seconds in 20 ms sleeps.
            val end = System.currentTimeMillis() + 10_000
            while (hook.messages().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
            // single fails if the feedback was posted more than once.
            assertEquals("More air horns please", hook.messages().single()["text"].asString)
        } finally {
            hook.stop()
        }
    }

    @Test
    fun blankFeedbackToastsAndStays() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.rlFeedback).performClick()
        idle()
        // Text made only of spaces counts as blank.
        activity.findViewById<EditText>(R.id.edtFeedBack).setText("   ")
        activity.findViewById<View>(R.id.btnSend).performClick()
        idle()
        assertEquals(activity.getString(R.string.content_fill_feedback), ShadowToast.getTextOfLatestToast())
        // Blank feedback does not leave the feedback screen.
        assertEquals(R.id.feedbackFragment, AppStart.currentDestination(activity))
    }

    @Test
    fun shareOpensAChooserWithTheStoreLink() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.rlShare).performClick()
        // The share tap starts its activity at once, so no idling is needed first.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and the message is that inner
        // intent's EXTRA_TEXT.
        val text = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The failure message is the whole text, to show what was shared instead.
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=${activity.packageName}"))
    }
}
