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

    /** The create tab's badge text under "pref_badge"; the home shows the badge while it is null. */
    var badge: String?
        get() = prefs.getString("pref_badge", null)
        set(value) = prefs.edit().putString("pref_badge", value).apply()
}
