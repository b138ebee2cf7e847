/*
 * Shows one scheduled daily notification and queues the next one. scheduleWork saves the
 * NotificationConfig as JSON in NotificationPrefs, picks the next slot by hour and minute, and
 * enqueues a one-time DailyWorker carrying that slot's id and the small icon id. When the worker
 * runs, doWork reloads the config and finds the slot by id. It loads an optional thumbnail, shows
 * the notification with a launch intent, then calls scheduleWork again, so each successful run
 * chains the following slot.
 */
package com.veltelix.notification

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.delay
import notifier.NotificationHelper
import notifier.NotificationPrefs
import analytics.EventLogger
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DailyWorker(
    ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {


    private val notificationPrefs = NotificationPrefs(applicationContext)

    override suspend fun doWork(): Result {
        // A missing or blank config ends the run as success, so WorkManager does not retry and
        // nothing new is queued.
        val configData =
            notificationPrefs.prefs.value.getString("KEY_NOTIFICATION_CONFIG", null) ?: return Result.success()
        if (configData.isBlank()) return Result.success()
        // Unparsable JSON is printed and also ends the run without rescheduling.
        val notificationConfig =
            try {
                Gson().fromJson(configData, NotificationConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: return Result.success()

        // hour is the local hour at run time, not the slot's configured hour; it is logged and
        // passed to the app as notification_time.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val notiId: String? = inputData.getString("noti_id")
        // A small_icon_id that is absent or not an Int falls back to -1.
        val smallIcon = inputData
            .keyValueMap["small_icon_id"] as? Int
            ?: -1
        // If the saved config no longer holds this id, the run ends and the chain stops.
        val noti = notificationConfig.notifications.firstOrNull { it.id == notiId } ?: return Result.success()

        EventLogger.logEvent(applicationContext, "on_notification_showed", mapOf("notification_time" to hour.toString()))
        EventLogger.logEvent(applicationContext, "noti_send", mapOf("id" to noti.id))

        val link = noti.extra?.get("thumb_url")
        var bitmap: Bitmap? = null
        // submit().get() blocks until Glide loads the image; any failure leaves bitmap null, and
        // the notification is shown without a thumbnail.
        if (link.isNullOrBlank().not()) {
            try {
                val drawable = Glide.with(applicationContext).load(link).submit().get()
                bitmap = drawable.toBitmap()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Without a launch intent for this package the run fails before anything is shown or
        // rescheduled.
        val intent = applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)
            ?: return Result.failure()
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Every extra, including thumb_url, is copied; the two puts below overwrite extras with
        // the same keys.
        noti.extra?.let { extra ->
            for (key in extra.keys) {
                intent.putExtra(key, extra[key])
            }
        }
        intent.putExtra("notification_time", hour.toString())
        intent.putExtra("id", noti.id)
        // noti.id.toInt() throws for a non-numeric id, which ends the work before the next slot is
        // scheduled.
        NotificationHelper.show(
            applicationContext,
            noti.title,
            noti.message,
            smallIcon,
            bitmap,
            noti.id.toInt(),
            intent
        )
        // The fired slot is not picked again, because selection needs a strictly later minute
        // within the same hour.
        delay(2_000)
        scheduleWork(applicationContext, notificationConfig, smallIcon)
        return Result.success()
    }

    companion object {
        fun scheduleWork(
            context: Context,
            notificationConfig: NotificationConfig,
            smallIcon: Int
        ) {
            // The worker reads the config back from here when it runs.
            NotificationPrefs(context).prefs.value.edit()
                .putString("KEY_NOTIFICATION_CONFIG", Gson().toJson(notificationConfig)).apply()
            // Example: at 14:30 with slots 9:00, 14:30 and 20:15, 14:30 is not later, so 20:15 is
            // picked; at 21:00 none is later, so 9:00 is picked.
            val currentTime = Calendar.getInstance()
            val calendar = Calendar.getInstance()
            // Sorts by hour, then by minute (a missing minute counts as 0).
            val notifications = notificationConfig.notifications.sortedWith(NotificationTimeComparator())
            val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
            val currentMinute = currentTime.get(Calendar.MINUTE)
            // Next notification still due today, otherwise the earliest one of the day
            val noti = notifications.firstOrNull { it.hourOfDay > currentHour || (it.hourOfDay == currentHour && (it.minOfHour ?: 0) > currentMinute) }
                ?: notifications.firstOrNull()
                ?: return
            // The date stays today and milliseconds keep their current value; only hour, minute
            // and second are set.
            calendar.set(Calendar.HOUR_OF_DAY, noti.hourOfDay)
            calendar.set(Calendar.MINUTE, noti.minOfHour ?: 0)
            calendar.set(Calendar.SECOND, 0)
            // A wrapped-around slot lies in the past, so a day is added; 9:00 picked at 21:00
            // gives a delay of 12 hours.
            if (calendar.before(currentTime)) {
                calendar.add(Calendar.HOUR_OF_DAY, 24)
            }
            val delay = calendar.timeInMillis - currentTime.timeInMillis
            Log.d("TAG::", "scheduleWork: ${delay / 1000 / 60 } minute")
            // doWork reads these two keys back from inputData.
            val inputData = workDataOf("noti_id" to noti.id, "small_icon_id" to smallIcon)
            // One unique work per slot: a later schedule (each start, each run) replaces the queued one.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "daily_notification_${noti.id}", ExistingWorkPolicy.REPLACE,
                        OneTimeWorkRequest
                            .Builder(DailyWorker::class.java)
                            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                            .setInputData(inputData)
                            .addTag("TAG_OUTPUT")
                            .build()
                )
        }

        /**
         * A missing minute counts as 0, so a slot at hour 8 without a minute sorts as 8:00.
         */
        class NotificationTimeComparator : Comparator<Notification> {
            override fun compare(o1: Notification, o2: Notification): Int {
                return compareValuesBy(o1, o2, { it.hourOfDay }, { it.minOfHour ?: 0 })
            }

        }
    }
}
