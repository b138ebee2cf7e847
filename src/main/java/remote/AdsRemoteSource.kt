package remote

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * The one store of the remote ad config, read from Firebase Remote Config on first use after the
 * config has a value, then kept for the session.
 */
class AdsRemoteSource(context: Context) {
    private var config: AdConfig? = null

    fun config(): AdConfig? {
        if (config == null) {
            val json = FirebaseRemoteConfig.getInstance().getString(CONFIG_KEY)
            if (json.isNotEmpty()) {
                config = try {
                    Gson().fromJson(json, AdConfig::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        return config
    }

    fun isReady(): Boolean = config() != null

    fun isEnabled(): Boolean = config()?.enabled == true

    /** The key's first active unit, or null while ads are off or the key has none. */
    fun activeUnit(configKey: String): AdUnit? =
        if (isEnabled()) config()?.adUnits?.get(configKey)?.firstOrNull { it.active } else null

    companion object {
        const val CONFIG_KEY = "ads_config"

        @JvmField
        var instance: AdsRemoteSource? = null

        @JvmStatic
        fun getInstance(context: Context): AdsRemoteSource {
            if (instance == null) {
                instance = AdsRemoteSource(context)
            }
            return instance!!
        }
    }
}
