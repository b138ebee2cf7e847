/*
 * Posts a high-priority notification on the "daily" channel whose tap opens the given intent as an
 * activity. When a bitmap is given, it becomes the large icon and the big picture. The id is both
 * the notification id and the PendingIntent request code, so a second post with the same id
 * replaces the first.
 */
package notifier

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Posts a plain notification (the daily ones and push messages) that opens the given intent.
 */
object NotificationHelper {

    private const val CHANNEL_ID = "daily"

    fun show(
        context: Context,
        title: String,
        message: String,
        icon: Int,
        bitmap: Bitmap?,
        id: Int,
        intent: Intent
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call. Creating a channel that already exists updates
            // its name but keeps its importance.
            val channel = NotificationChannel(CHANNEL_ID, "Daily", NotificationManager.IMPORTANCE_HIGH)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent with the same id.
        // From API 31, either FLAG_IMMUTABLE or FLAG_MUTABLE is required.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }
        NotificationManagerCompat.from(context).notify(id, builder.build())
    }
}
