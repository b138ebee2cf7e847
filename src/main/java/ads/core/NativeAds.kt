package ads.core

import android.content.Context
import android.view.View
import app.ads.NativeAdLoader
import app.ads.recommend.NativeAdBinder
import b5.AdLoadListener
import b5.NativeAdProvider
import com.veltelix.ads.NativeAdView
import remote.AdConfig
import remote.AdUnit
import remote.AdsRemoteSource

/**
 * The native ads: loaded from a placement's active units in order, either straight into a view
 * (showAds) or kept per key for a later show (load). "native_recommend" shows the app's own
 * recommendations; the other placements show the network's native ad.
 */
class NativeAds(private val context: Context) {

    val providers: MutableMap<String, NativeAdProvider> = HashMap()

    val remoteSource: AdsRemoteSource
        get() = AdsRemoteSource.getInstance(context)

    fun unitsFor(config: AdConfig, configKey: String): List<AdUnit>? =
        config.adUnits?.get(configKey)?.filter { it.active }

    private fun providerFor(configKey: String, unit: AdUnit): NativeAdProvider =
        if (configKey == "native_recommend") NativeAdBinder(context.packageName, false) else NativeAdLoader(unit.unitId)

    /** Loads the first unit that fills into the view; the view is hidden when none does. */
    fun showAds(context: Context, configKey: String, list: MutableList<AdUnit>, view: NativeAdView) {
        loadFromList(context, configKey, list, object : AdLoadListener {
            override fun onLoaded(provider: NativeAdProvider) {
                provider.populateAdView(view)
            }

            override fun onLoadFailed() {
                view.visibility = View.GONE
            }
        })
    }

    /** Preloads the key's ad and keeps it in providers for showNativeAdView. */
    fun load(context: Context, configKey: String, callback: AdLoadListener?) {
        val config = remoteSource.config()
        val units = if (config != null && remoteSource.isEnabled()) unitsFor(config, configKey) else null
        loadFromList(context, configKey, units.orEmpty().toMutableList(), object : AdLoadListener {
            override fun onLoaded(provider: NativeAdProvider) {
                providers[configKey] = provider
                callback?.onLoaded(provider)
            }

            override fun onLoadFailed() {
                callback?.onLoadFailed()
            }
        })
    }

    private fun loadFromList(context: Context, configKey: String, list: MutableList<AdUnit>, listener: AdLoadListener) {
        val unit = list.firstOrNull()
        if (unit == null) {
            listener.onLoadFailed()
            return
        }
        if (unit.unitId == null && configKey != "native_recommend") {
            list.remove(unit)
            loadFromList(context, configKey, list, listener)
            return
        }
        providerFor(configKey, unit).loadAd(context, object : AdLoadListener {
            override fun onLoaded(provider: NativeAdProvider) {
                listener.onLoaded(provider)
            }

            override fun onLoadFailed() {
                list.remove(unit)
                loadFromList(context, configKey, list, listener)
            }
        })
    }
}
