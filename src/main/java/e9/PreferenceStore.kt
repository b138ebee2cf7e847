package e9

import android.content.SharedPreferences
import com.garrolor.funny.prank.sounds.MainApplication
import hj.PreferencesHolder

/**
 * The onboarding screens' stored values (the remote flags under their config keys), in the app's
 * onboarding preferences opened with the given mode.
 */
class PreferenceStore(private val mode: Int) {

    private val prefs: SharedPreferences
        get() = MainApplication.instance!!.getSharedPreferences(PreferencesHolder.PREFS_NAME, mode)

    /** The stored value, or "" when there is none. */
    fun getString(key: String): String = prefs.getString(key, null) ?: ""

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
