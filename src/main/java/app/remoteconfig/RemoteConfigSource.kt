package app.remoteconfig

import com.flurry.android.FlurryConfig

class RemoteConfigSource : ConfigReader {
    @JvmField val remoteConfig: Lazy<FlurryConfig> = lazy { FlurryConfig.getInstance() }

    // Always reads the "recommendations" entry; the key argument is not consulted.
    override fun getString(key: String): String? {
        val config = this.remoteConfig.value
        // Null is passed as the default, so a missing entry yields null.
        return config.getString("recommendations", null)
    }
}
