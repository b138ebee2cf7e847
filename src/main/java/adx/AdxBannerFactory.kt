/*
 * Builds an AdManagerAdView sized to the screen width and starts its load at once. The result is
 * reported through the callback, and on success the factory passes itself along.
 */
package adx

import adapi.BannerAdFactory
import adapi.BannerCallback
import android.app.Activity
import android.view.View
import app.ui.PaidEventListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/** The AdX twin of AdmobBannerFactory: an adaptive Ad Manager banner for one unit id. */
class AdxBannerFactory(private val adUnitId: String?) : BannerAdFactory {

    override fun createBannerView(
        activity: Activity, callback: BannerCallback?, collapsiblePlacement: String?
    ): View? {
        // Without a unit id no banner view is made: null is returned and the callback is never
        // called.
        val unitId = adUnitId ?: return null
        val display = activity.resources.displayMetrics
        return AdManagerAdView(activity).apply {
            // The adaptive size takes the width in dp: 1080 px at density 2.625 gives 411.
            setAdSize(
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity, (display.widthPixels / display.density).toInt()
                )
            )
            adUnitId = unitId
            val view = this
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // The paid-event listener is attached only once an ad has loaded.
                    view.setOnPaidEventListener(PaidEventListener(view))
                    callback?.onAdLoaded(this@AdxBannerFactory)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    callback?.onAdFailed()
                }
            }
            loadAd(AdManagerAdRequest.Builder().build())
        }
    }
}
