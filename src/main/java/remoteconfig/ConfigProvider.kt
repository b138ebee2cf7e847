package remoteconfig

import android.content.Context
import config.NativeConfig
import remote.AdsRemoteSource

/**
 * The ad config as the remote config delivers it (AdsRemoteSource's ads_config): not ready until
 * that config has a value; its extras are the placements' own settings by key (a native list's
 * NativeConfig, on while the placement has an active unit).
 */
class ConfigProvider private constructor(private val source: AdsRemoteSource) {
    class AdsConfig(val extras: Map<String, Any>?)

    val adsConfig: AdsConfig?
        get() = source.config()?.let { config ->
            AdsConfig(config.adUnits?.mapValues { NativeConfig(NativeConfig.Item(source.activeUnit(it.key) != null)) })
        }

    fun isReady(): Boolean = source.isReady()

    companion object {
        @JvmStatic
        fun getConfig(context: Context): ConfigProvider = ConfigProvider(AdsRemoteSource.getInstance(context))
    }
}
