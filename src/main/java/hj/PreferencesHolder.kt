package hj

import android.content.Context
import android.content.SharedPreferences

/**
 * The onboarding preferences (chosen language, what was shown), opened on first use.
 */
class PreferencesHolder(context: Context) {
    val prefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        const val PREFS_NAME = "common_onboarding"
    }
}
