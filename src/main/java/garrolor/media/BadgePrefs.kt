package garrolor.media

import android.content.Context
import android.content.SharedPreferences

class BadgePrefs(val context: Context) {
    /**
     * Lazy, so the private "BadgePref" file is opened only on first access.
     */
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("BadgePref", Context.MODE_PRIVATE)
    }
}
