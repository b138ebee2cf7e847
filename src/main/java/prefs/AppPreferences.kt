package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences ("app_pref"), opened on first use.
 */
class AppPreferences(context: Context) {
    @JvmField
    val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
    }
}
