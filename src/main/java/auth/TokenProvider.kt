package auth

import android.content.Context
import prefs.AppPreferences

/**
 * The access token for the sound-data host, stored by the splash from the remote config
 * ("air_horn_token") under PREF_ACCESS_TOKEN.
 */
class TokenProvider(private val context: Context) {
    fun token(): String =
        AppPreferences(context).preferences.value.getString("PREF_ACCESS_TOKEN", "") ?: ""
}
