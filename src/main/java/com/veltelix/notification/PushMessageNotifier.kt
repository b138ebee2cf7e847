package com.veltelix.notification

import android.content.Context
import android.content.Intent
import com.garrolor.funny.prank.sounds.R
import notifier.NotificationHelper

/**
 * Shows a push message as a notification that opens the app.
 */
class PushMessageNotifier(private val context: Context) {

    fun show(title: String, body: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Each message gets its own id, so a new one does not replace the previous one.
        val id = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        NotificationHelper.show(context, title, body, R.mipmap.ic_launcher, null, id, intent)
    }
}
