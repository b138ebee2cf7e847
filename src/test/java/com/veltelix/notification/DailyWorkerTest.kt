/*
 * Runs DailyWorker under Robolectric against a fresh WorkManager from TestWorkManager. The first
 * test schedules a two-slot config twice and enqueues the worker run for the slot due now by hand.
 * It then pumps the main looper until that run finishes and checks the posted notification,
 * meaning its title, its large icon from a local PNG and its content intent id. It also checks
 * that exactly one run stays queued under the TAG_OUTPUT tag. The second test checks that, of two
 * slots in the same hour, only the earlier minute is queued. stopKoin after each test clears any
 * Koin context left running.
 */
package com.veltelix.notification

import android.content.Context
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.garrolor.funny.prank.sounds.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DailyWorkerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun dueNotificationIsPostedWithThumbnailAndNextRunEnqueued() {
        val context = RuntimeEnvironment.getApplication()
        val workManager = TestWorkManager.init(context)
        val thumb = File(context.cacheDir, "thumb.png")
        // A real 40x40 PNG, passed as a file URI in thumb_url, gives the worker an image it can
        // load without network; the large-icon assertion below depends on it.
        thumb.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        // Slot 7 is due at the current hour and minute, while slot 8 is 12 hours away: at 15:20,
        // for example, it falls at (15+12)%24 = 03:00, so only slot 7 is due now.
        val config = NotificationConfig(
            listOf(
                Notification("7", "Horn time", "A new prank is ready", mapOf("thumb_url" to thumb.toURI().toString()), hour, now.get(Calendar.MINUTE)),
                Notification("8", "Evening pranks", "Scare your friends", null, (hour + 12) % 24, 0)
            )
        )
        // The served config is scheduled as the app does once it loads: it is stored and the next slot queued.
        DailyWorker.scheduleWork(context, config, R.mipmap.ic_launcher)
        DailyWorker.scheduleWork(context, config, R.mipmap.ic_launcher) // a second start

        // The run for the slot due now, as WorkManager starts it when its delay is over.
        val request = OneTimeWorkRequest.Builder(DailyWorker::class.java)
            .setInputData(workDataOf("noti_id" to "7", "small_icon_id" to R.mipmap.ic_launcher))
            .build()
        // result.get() blocks until the request is stored, so the getWorkInfoById polling below
        // finds it.
        workManager.enqueue(request).result.get()
        val deadline = System.currentTimeMillis() + 20_000
        // Robolectric runs main-looper tasks only when idle() is called, so each pass drains what
        // the worker posted there; the 20-second deadline ends the loop if the work never
        // finishes, and the SUCCEEDED assertion then fails.
        while (!workManager.getWorkInfoById(request.id).get().state.isFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get().state)
        // The slot id "7" is expected to be the numeric notification id.
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(7)
        assertEquals("Horn time", posted.extras.getString(android.app.Notification.EXTRA_TITLE))
        assertNotNull(posted.getLargeIcon())
        assertEquals("7", shadowOf(posted.contentIntent).savedIntent.getStringExtra("id"))
        // Both starts and the worker's own schedule leave one queued run for the next slot.
        val queued = workManager.getWorkInfosByTag("TAG_OUTPUT").get().filter { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(1, queued.size)
    }

    @Test
    fun ofTwoSlotsInOneHourTheEarlierMinuteIsNext() {
        val context = RuntimeEnvironment.getApplication()
        val workManager = TestWorkManager.init(context)
        // Next hour, wrapping 23 to 0, so both slots lie ahead whatever minute it is now.
        val hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24
        // both in the next hour, the later one listed first
        val config = NotificationConfig(
            listOf(
                Notification("1", "Late", "", null, hour, 40),
                Notification("2", "Early", "", null, hour, 10)
            )
        )
        DailyWorker.scheduleWork(context, config, R.mipmap.ic_launcher)
        // Unique work is named per slot: slot 2 at minute 10 is queued and slot 1 at minute 40 has
        // none, although slot 1 is listed first.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), workManager.getWorkInfosForUniqueWork("daily_notification_2").get().map { it.state })
        assertEquals(emptyList<WorkInfo>(), workManager.getWorkInfosForUniqueWork("daily_notification_1").get())
    }
}
