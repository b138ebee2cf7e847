/*
 * Builds an AdMob banner view for a caller that supplies a BannerCallback: the view is sized to
 * the screen width, given a BannerAdListener that reports back with this factory, and starts
 * loading at once. With no ad unit id no view is made and null is returned.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import android.view.View
import adapi.BannerAdFactory
import adapi.BannerCallback
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdmobBannerFactory(private val adUnitId: String?) : BannerAdFactory {
    companion object {
        private fun getAdSize(activity: Activity): AdSize {
            val display = activity.resources.displayMetrics
            // The adaptive size is computed from the screen width in dp, for example 1080 px at
            // density 2.75 gives 392; if it yields null, the fixed BANNER size is used instead.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity, (display.widthPixels / display.density).toInt()
            ) ?: AdSize.BANNER
        }
    }

    override fun createBannerView(
        activity: Activity, callback: BannerCallback?, collapsiblePlacement: String?
    ): View? {
        return if (adUnitId != null) {
            AdView(activity).apply {
                setAdSize(getAdSize(activity))
                adUnitId = this@AdmobBannerFactory.adUnitId
                adListener = BannerAdListener(callback, this, this@AdmobBannerFactory)
                val adRequestBuilder = AdRequestBuilder()
                // A non-null placement is passed to the AdMob adapter as a network extra under the
                // key "collapsible"; with null, the request carries no extras.
                var extras = if (collapsiblePlacement != null) {
                    Bundle().apply {
                        putString("collapsible", collapsiblePlacement)
                    }
                } else {
                    null
                }
                if (extras != null) adRequestBuilder.addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    extras
                )

                loadAd(adRequestBuilder.build())
            }
        } else null
    }
}
