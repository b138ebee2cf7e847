package app.ads

import android.content.Context
import android.text.TextUtils
import android.view.View
import b5.AdLoadListener
import b5.NativeAdProvider
import com.garrolor.funny.prank.sounds.R
import com.applovin.exoplayer2.a.g0_2
import com.veltelix.ads.NativeAdView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView as GoogleNativeAdView

/**
 * Loads one native ad for adUnitId and binds it into a NativeAdView. With a null adUnitId, both
 * loading and binding do nothing.
 */
class NativeAdLoader(val adUnitId: String?) : NativeAdProvider {

    var nativeAd: NativeAd? = null

    override fun loadAd(context: Context, loadListener: AdLoadListener?): NativeAdProvider {
        // With no unit id, no request is sent and loadListener is never called.
        val unitId = adUnitId ?: return this

        AdLoader.Builder(context, unitId).forNativeAd(g0_2(this, loadListener, 4))
            .withAdListener(NativeAdListener(loadListener, this))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                    .build()
            )
            .build()
            .loadAd(AdRequestBuilder().build())

        // Returns before the ad arrives; the outcome comes later through the ad and load
        // callbacks.
        return this
    }

    override fun populateAdView(adView: NativeAdView) {
        // Any exception while binding is printed and swallowed. A layout without native_ad_view
        // fails the cast and leaves the ad unbound instead of crashing.
        try {
            adUnitId ?: return
            nativeAd ?: return
            var store = nativeAd?.store
            val advertiser = nativeAd?.advertiser
            val headline = nativeAd?.headline
            val body = nativeAd?.body
            val cta = nativeAd?.callToAction
            val starRating = nativeAd?.starRating
            val icon = nativeAd?.icon
            // Result is not used
            nativeAd?.extras

            val nativeAdView = adView.findViewById<View>(R.id.native_ad_view) as GoogleNativeAdView
            val mediaView = adView.findViewById<View>(R.id.media_view) as MediaView?

            nativeAdView.callToActionView = adView.i
            nativeAdView.headlineView = adView.d
            nativeAdView.mediaView = mediaView

            adView.e?.visibility = View.VISIBLE
            // adView.e shows the store when adView.a(nativeAd) is true, otherwise a non-empty
            // advertiser, otherwise an empty string.
            if (adView.a(nativeAd)) {
                nativeAdView.storeView = adView.e
            } else if (!TextUtils.isEmpty(advertiser)) {
                store = advertiser
                nativeAdView.advertiserView = adView.e
            } else {
                store = ""
            }

            adView.d?.text = headline
            adView.i?.text = cta

            // A positive rating hides adView.e and shows adView.f with max 5. A zero or missing
            // rating shows the store text instead.
            if (starRating != null && starRating > 0) {
                adView.e?.visibility = View.GONE
                adView.f?.visibility = View.VISIBLE
                adView.f?.max = 5
                adView.f?.let { nativeAdView.starRatingView = it }
            } else {
                adView.e?.text = store
                adView.e?.visibility = View.VISIBLE
                adView.f?.visibility = View.GONE
            }

            if (icon != null) {
                adView.h?.visibility = View.VISIBLE
                adView.h?.setImageDrawable(icon.drawable)
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
                adView.h?.visibility = View.INVISIBLE
            }

            adView.g?.text = body
            adView.g?.let { nativeAdView.bodyView = it }

            // Called last so every asset view above is already assigned when the ad is attached.
            nativeAdView.setNativeAd(nativeAd ?: return)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
