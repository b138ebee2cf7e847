package remoteconfig

import android.content.Context

/**
 * The ad config as the remote config delivers it: not ready until the loader of the ad config sets
 * it; its extras are the placements' own settings by key (a native list's NativeConfig).
 */
class ConfigProvider private constructor() {
    class AdsConfig(val extras: Map<String, Any>?)

    var adsConfig: AdsConfig? = null

    fun isReady(): Boolean = adsConfig != null

    companion object {
        private val instance = ConfigProvider()

        @JvmStatic
        fun getConfig(context: Context): ConfigProvider = instance
    }
}
