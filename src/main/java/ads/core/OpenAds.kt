package ads.core

import android.content.Context
import remote.AdsRemoteSource

/** The app-open placement: on when ads are on and "open_app" has an active unit. */
class OpenAds(private val context: Context) {
    val enabled: Boolean
        get() {
            val source = AdsRemoteSource.getInstance(context)
            return source.isEnabled() && source.config()?.adUnits?.get("open_app").orEmpty().any { it.active }
        }
}
