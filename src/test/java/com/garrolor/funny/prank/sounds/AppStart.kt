package com.garrolor.funny.prank.sounds

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.Navigation
import com.garrolor.funny.prank.sounds.ui.splash.SplashActivity
import com.veltelix.notification.TestWorkManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Starts the app as the launcher does: the splash activity, its config/consent/ad start task, then
 * the MainActivity it opens, run on the main looper until the first real screen shows. The data host
 * stays as the test set it: a test that starts the app starts the local sound-data server first (SoundData.start).
 */
object AppStart {
    fun start(launch: Intent? = null): ActivityController<MainActivity> {
        TestWorkManager.init(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java, throughSplash(launch)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Runs the splash as the launcher or a notification tile starts it; returns its intent for MainActivity. */
    fun throughSplash(launch: Intent?): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val looper = shadowOf(Looper.getMainLooper())
        var next = shadowOf(splash.get()).nextStartedActivity
        var waited = 0L
        while (next == null && waited < 20) {
            looper.idleFor(Duration.ofSeconds(1))
            waited++
            next = shadowOf(splash.get()).nextStartedActivity
        }
        check(next != null) { "the splash started no activity" }
        check(splash.get().isFinishing) { "the splash did not finish" }
        return next
    }

    fun currentDestination(activity: MainActivity): Int? =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: android.app.Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
