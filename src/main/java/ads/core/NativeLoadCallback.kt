package ads.core

import android.util.Log
import b5.AdLoadListener
import b5.NativeAdProvider

/** The preload listener of AdManager.loadNative: logs the outcome in debug mode. */
class NativeLoadCallback : AdLoadListener {
    override fun onLoaded(provider: NativeAdProvider) {
        if (AdsDebug.debugSettings?.isDebug == true) Log.d("NativeAds", "native ad loaded: $provider")
    }

    override fun onLoadFailed() {
        if (AdsDebug.debugSettings?.isDebug == true) Log.d("NativeAds", "native ad failed to load")
    }
}
