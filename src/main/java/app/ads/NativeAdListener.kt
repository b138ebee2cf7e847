/*
 * Listens for a native ad load started by NativeAdLoader. On success it attaches a paid-event
 * listener to the loader's stored ad. On failure it tells the optional load listener, without the
 * error details.
 */
package app.ads

import b5.AdLoadListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ui.PaidEventListener

class NativeAdListener(private val listener: AdLoadListener?, private val loader: NativeAdLoader) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        loader.nativeAd?.let { ad ->
            ad.setOnPaidEventListener(PaidEventListener(ad, 3))
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (listener != null) {
            listener.onLoadFailed()
        }
    }
}
