/*
 * Glide target that receives one category icon for slot `position`, shrinks it and stores it in
 * `NotificationHelper.bitmaps`. Success and failure both add to `NotificationHelper.loadedCount`.
 * When that count equals the list size, it calls `showNotification` again with the same data so
 * the posted notification picks up the icons.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.garrolor.funny.prank.sounds.data.model.ApiResponse
import com.veltelix.notification.NotificationConfig
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(
    val position: Int,
    val context: Context, val data: Pair<ApiResponse, NotificationConfig>?
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Scales to 30% of each side, truncated by `toInt`: a 333x200 image becomes 99x60.
        val scaledBitmap = Bitmap.createScaledBitmap(
            resource,
            (resource.width * 0.3).toInt(),
            (resource.height * 0.3).toInt(),
            true
        )
        // Inserting at `position` shifts the old entry to `position + 1`, which the next line
        // drops, so the slot is replaced and the list stays four long.
        NotificationHelper.bitmaps.add(position, scaledBitmap)
        NotificationHelper.bitmaps.removeAt(position + 1)
        NotificationHelper.loadedCount++

        if (NotificationHelper.loadedCount == NotificationHelper.bitmaps.size) {
            // `loadedCount` is no longer 0 here, so this call skips starting new loads and only
            // rebuilds and reposts.
            NotificationHelper.showNotification(context, data)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A failed icon is counted too, so the other icons are still posted; its slot stays empty.
        NotificationHelper.loadedCount++
        if (NotificationHelper.loadedCount == NotificationHelper.bitmaps.size) {
            NotificationHelper.showNotification(context, data)
        }
    }
}
