package ads.core

import android.content.Context

/**
 * Holds a lazily created map keyed by string and its own BannerAds instance.
 */
class BannerHolder(private val appContext: Context) {
    val cache by lazy { HashMap<String, Any>() }
    val bannerAds by lazy { BannerAds(appContext) }
}
