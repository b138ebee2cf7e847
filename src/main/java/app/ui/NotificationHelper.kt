/*
 * Builds and posts an ongoing custom notification showing four categories taken from an
 * `ApiResponse`. Their icons come from asynchronous Glide loads into `BitmapTarget`s. The shared
 * `bitmaps` list and `loadedCount` link the two sides: the first call starts the four loads and
 * posts at once with whatever bitmaps the slots hold. Each target fills its slot and counts
 * itself, and the target that brings the count to the list size calls `showNotification` again to
 * repost with the icons. Each post creates the channel before calling `notify`, and the two
 * layouts get the same items and intents from `buildRemoteViews`.
 */
package app.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.ApiResponse
import com.garrolor.funny.prank.sounds.data.model.Category
import com.veltelix.notification.Notification
import com.veltelix.notification.NotificationConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

import analytics.EventLogger
import app.service.DataHost
import auth.TokenProvider

import java.util.ArrayList

object NotificationHelper {

    /**
     * Four slots, one per displayed category. `init` fills them with null so indices 0 to 3 exist
     * before any load finishes. A null slot shows no icon.
     */
    val bitmaps = ArrayList<Bitmap?>(4)
    /**
     * Counts finished icon loads, successful or failed. It is compared with `bitmaps.size` to
     * detect that all four have reported.
     */
    var loadedCount = 0

    init {
        for (i in 0 until 4) {
            bitmaps.add(null)
        }
    }

    fun showNotification(context: Context, data: Pair<ApiResponse, NotificationConfig>?) {
        // At least four categories are required because `slice(0..3)` and the fixed indices 0 to 3
        // in `buildRemoteViews` would fail otherwise. With null data or fewer categories nothing
        // is posted and no event is logged.
        if (data?.first?.categories != null && data.first!!.categories!!.size >= 4) {
            // Sorted by `CategoryComparator`, highest `showInNotification` first, then the top
            // four are kept.
            val firstFourItems = data.first!!.categories!!.sortedWith(CategoryComparator()).slice(0..3)

            // Icons are loaded once; each finished load re-posts the notification with the bitmaps so far
            if (loadedCount == 0) {
                // `bitmaps.indices` is 0 to 3, the same indices as `firstFourItems`, so target i
                // fills the icon slot of category i.
                for (i in bitmaps.indices) {
                    // A token is read for each icon and sent as `token <value>` in the
                    // Authorization header, together with an Accept header asking for raw content.
                    val tokenProvider = TokenProvider(context)
                    val token = tokenProvider.token()
                    val headers = LazyHeaders.Builder().addHeader(
                        "Accept", "application/vnd.github.v3.raw"
                    ).addHeader(
                        "Authorization", "token ${token}"
                    ).build()
                    // The image URL is `DataHost.baseUrl` followed directly by the category's
                    // `imageUrlCategory`, with no separator added.
                    val url = StringBuilder(DataHost.baseUrl)
                    url.append(firstFourItems[i].imageUrlCategory)
                    // Using the application context ties the load to the application's lifetime
                    // rather than the caller's.
                    Glide.with(context
                        .applicationContext)
                        .asBitmap()
                        .load(GlideUrl(url.toString(), headers))
                        .into(BitmapTarget(i, context, data))
                }
            }

            val remoteNotificationConfig = data.second

            // Both layouts use the first entry of the config's notification list. If that list is
            // empty, the title and description are set to null.
            val contentView = buildRemoteViews(context, R.layout.remote_view_noti_default, firstFourItems, remoteNotificationConfig.notifications.firstOrNull())
            val bigContentView = buildRemoteViews(context, R.layout.remote_view_noti_expanded, firstFourItems, remoteNotificationConfig.notifications.firstOrNull())


            val notificationManager = NotificationManagerCompat.from(context.applicationContext)

            // This channel id must match the one created in createNotificationChannel, or on API
            // 26 and up the notification has no channel.
            val builder = NotificationCompat.Builder(context, "persistent")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(ContextCompat.getColor(context, R.color.white))
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(contentView)
                .setCustomBigContentView(bigContentView)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)

            createNotificationChannel(context)
            val notification = builder.build()
            // The fixed id 10 makes every call replace the same notification instead of adding
            // another one.
            notificationManager.notify(10, notification)

            // This runs on each post, so the repost after the icons arrive logs the event a second
            // time.
            EventLogger.logEvent(context, "on_functional_notification_showed", null)
        }
    }

    /**
     * Channels exist only from API 26. Below that, the builder's channel id is ignored and this
     * does nothing.
     */
    fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Persistent"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("persistent", name, importance)
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Builds one layout and wires four clickable items to launch intents. Each intent carries its
     * category's id and name. Request codes 100 to 103 keep the four PendingIntents distinct,
     * because extras alone do not tell PendingIntents apart. With a shared code,
     * `FLAG_UPDATE_CURRENT` would give every item the last intent's extras.
     */
    fun buildRemoteViews(
        context: Context,
        layoutResId: Int,
        firstFourItems: List<Category>,
        remoteNoti: Notification?,
    ): RemoteViews {
        // This is null when the package has no launch activity; that item then gets no click
        // handler.
        val intent1 = getLaunchIntent(context)?.apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            // A missing id is sent as 0 and a missing name as an empty string.
            putExtra("category_id_from_persistent_notification", firstFourItems[0].categoryId?.toInt() ?: 0)
            putExtra("category_name_from_persistent_notification", firstFourItems[0].categoryName ?: "")
        }
        val pendingIntent1 = intent1?.let {
            PendingIntent.getActivity(
                context, 100, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val intent2 = getLaunchIntent(context)?.apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("category_id_from_persistent_notification", firstFourItems[1].categoryId?.toInt() ?: 0)
            putExtra("category_name_from_persistent_notification", firstFourItems[1].categoryName ?: "")
        }
        val pendingIntent2 = intent2?.let {
            PendingIntent.getActivity(
                context, 101, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val intent3 = getLaunchIntent(context)?.apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("category_id_from_persistent_notification", firstFourItems[2].categoryId?.toInt() ?: 0)
            putExtra("category_name_from_persistent_notification", firstFourItems[2].categoryName ?: "")
        }
        val pendingIntent3 = intent3?.let {
            PendingIntent.getActivity(
                context, 102, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val intent4 = getLaunchIntent(context)?.apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("category_id_from_persistent_notification", firstFourItems[3].categoryId?.toInt() ?: 0)
            putExtra("category_name_from_persistent_notification", firstFourItems[3].categoryName ?: "")
        }
        val pendingIntent4 = intent4?.let {
            PendingIntent.getActivity(
                context, 103, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val contentView = RemoteViews(context.packageName, layoutResId).apply {
            // This is always true for the callers here, since `showNotification` passes exactly
            // four items.
            if (firstFourItems.isNotEmpty()) {
                setTextViewText(R.id.text_noti_title, remoteNoti?.title)
                setTextViewText(R.id.text_noti_desc, remoteNoti?.message)
                // Index i maps to views `text_`, `background_` and `icon_` with suffix i + 1, and
                // to `bitmaps[i]`.
                for (i in firstFourItems.indices) {
                    when (i) {
                        0 -> {
                            setTextViewText(R.id.text_1, firstFourItems[i].categoryName)
                            setImageViewResource(
                                R.id.background_1, R.drawable.bg_category_notification
                            )
                            setImageViewBitmap(R.id.icon_1, bitmaps[i])
                        }

                        1 -> {
                            setTextViewText(R.id.text_2, firstFourItems[i].categoryName)
                            setImageViewResource(
                                R.id.background_2, R.drawable.bg_category_notification
                            )
                            setImageViewBitmap(R.id.icon_2, bitmaps[i])
                        }

                        2 -> {
                            setTextViewText(R.id.text_3, firstFourItems[i].categoryName)
                            setImageViewResource(
                                R.id.background_3, R.drawable.bg_category_notification
                            )
                            setImageViewBitmap(R.id.icon_3, bitmaps[i])
                        }

                        3 -> {
                            setTextViewText(R.id.text_4, firstFourItems[i].categoryName)
                            setImageViewResource(
                                R.id.background_4, R.drawable.bg_category_notification
                            )
                            setImageViewBitmap(R.id.icon_4, bitmaps[i])
                        }
                    }
                }
            }

            // Only items whose intent could be built become clickable.
            if (pendingIntent1 != null) {
                setOnClickPendingIntent(R.id.item_1, pendingIntent1)
            }

            if (pendingIntent2 != null) {
                setOnClickPendingIntent(R.id.item_2, pendingIntent2)
            }

            if (pendingIntent3 != null) {
                setOnClickPendingIntent(R.id.item_3, pendingIntent3)
            }

            if (pendingIntent4 != null) {
                setOnClickPendingIntent(R.id.item_4, pendingIntent4)
            }
        }
        return contentView
    }

    /**
     * Returns null if the package declares no launcher activity.
     */
    fun getLaunchIntent(context: Context): Intent? {
        val packageManager = context.packageManager
        return packageManager.getLaunchIntentForPackage(context.packageName)
    }

    /**
     * Orders by `showInNotification` descending, because the arguments are swapped.
     * `compareValues` ranks null lowest, so nulls end up last: values 3, null, 5 sort to 5, 3,
     * null.
     */
    class CategoryComparator : Comparator<Category> {
        override fun compare(o1: Category, o2: Category): Int {
            return compareValues(o2.showInNotification, o1.showInNotification)
        }

    }
}
