package notifier

import android.content.Context
import android.content.SharedPreferences

/**
 * The notification preferences ("notification_pref"), opened on first use: the stored daily
 * notification config.
 */
class NotificationPrefs(context: Context) {
    val prefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("notification_pref", Context.MODE_PRIVATE)
    }
}
