/*
 * Reads string values from the Firebase Remote Config instance, which is obtained on first use,
 * and holds a change listener that runs once.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ConfigStore : ConfigReader {
    @JvmField val manager: Lazy<FirebaseRemoteConfig> = lazy { FirebaseRemoteConfig.getInstance() }
    /**
     * ResetCallback runs this listener and then sets it to null, so each listener assigned here
     * fires at most once.
     */
    @JvmField var onChange: Runnable? = null

    fun getManager(): FirebaseRemoteConfig {
        return this.manager.value
    }

    override fun getString(key: String): String {
        return this.getManager().getString(key)
    }
}
