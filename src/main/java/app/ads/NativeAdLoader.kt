/*
 * Loads one native ad through the Google AdLoader and binds its assets into a NativeAdView. loadAd
 * starts an asynchronous request; the forNativeAd callback stores the ad in nativeAd and reports
 * onLoaded, and NativeAdListener adds the paid-event listener or reports failure. populateAdView
 * only does anything after a successful load. It reads the stored ad's assets, fills the view's
 * child widgets and registers them with the Google NativeAdView, then binds the ad to that view as
 * the last step.
 */
package app.ads

import android.content.Context
import android.text.TextUtils
import android.view.View
import b5.AdLoadListener
import b5.NativeAdProvider
import com.garrolor.funny.prank.sounds.R
import com.veltelix.ads.NativeAdView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView as GoogleNativeAdView

class NativeAdLoader(val adUnitId: String?) : NativeAdProvider {

    /**
     * Written only by the forNativeAd callback, and each successful load overwrites it; while it
     * is null, populateAdView returns without touching the view.
     */
    var nativeAd: NativeAd? = null

    override fun loadAd(context: Context, loadListener: AdLoadListener?): NativeAdProvider {
        // Without a unit id no request is sent and loadListener is never called, so callers must
        // not wait for a result.
        val unitId = adUnitId ?: return this

        AdLoader.Builder(context, unitId).forNativeAd { ad ->
            nativeAd = ad
            // The listener receives this loader, so it can call populateAdView on the same
            // instance that now holds the ad.
            loadListener?.onLoaded(this)
        }
            .withAdListener(NativeAdListener(loadListener, this))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                    .build()
            )
            .build()
            .loadAd(AdRequestBuilder().build())

        // Returns at once while the load is still running; the result arrives later through the
        // callbacks above.
        return this
    }

    override fun populateAdView(adView: NativeAdView) {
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

            // If the id is missing or names a view of another type, this cast throws, and the
            // catch at the end stops population, leaving the view unbound.
            val nativeAdView = adView.findViewById<View>(R.id.native_ad_view) as GoogleNativeAdView
            // The nullable cast lets a layout without a media view pass; the Google view then gets
            // a null mediaView.
            val mediaView = adView.findViewById<View>(R.id.media_view) as MediaView?

            nativeAdView.callToActionView = adView.installButton
            nativeAdView.headlineView = adView.titleView
            nativeAdView.mediaView = mediaView

            adView.descriptionView?.visibility = View.VISIBLE
            // descriptionView shows the store when adHasOnlyStore(nativeAd) is true, otherwise a
            // non-empty advertiser, otherwise an empty string.
            if (adView.adHasOnlyStore(nativeAd)) {
                nativeAdView.storeView = adView.descriptionView
            } else if (!TextUtils.isEmpty(advertiser)) {
                // store doubles as the description text from here on, so in this branch it holds
                // the advertiser name, and the else branch blanks it.
                store = advertiser
                nativeAdView.advertiserView = adView.descriptionView
            } else {
                store = ""
            }

            adView.titleView?.text = headline
            adView.installButton?.text = cta

            // A positive rating hides descriptionView and shows ratingBar with max 5. A zero or
            // missing rating shows the store text instead.
            if (starRating != null && starRating > 0) {
                adView.descriptionView?.visibility = View.GONE
                adView.ratingBar?.visibility = View.VISIBLE
                adView.ratingBar?.max = 5
                // starRating is a Double, and toFloat narrows it for the RatingBar; for example,
                // 4.5 is set as 4.5f against the max of 5.
                adView.ratingBar?.rating = starRating.toFloat()
                // The rating bar is registered with the Google view only in this branch, so a
                // missing or zero rating leaves starRatingView unset.
                adView.ratingBar?.let { nativeAdView.starRatingView = it }
            } else {
                adView.descriptionView?.text = store
                adView.descriptionView?.visibility = View.VISIBLE
                adView.ratingBar?.visibility = View.GONE
            }

            if (icon != null) {
                adView.iconView?.visibility = View.VISIBLE
                adView.iconView?.setImageDrawable(icon.drawable)
            } else {
                // INVISIBLE keeps the icon's space in the layout, while the description and rating
                // use GONE and collapse.
                adView.iconView?.visibility = View.INVISIBLE
            }

            adView.bodyView?.text = body
            adView.bodyView?.let { nativeAdView.bodyView = it }

            // Binding comes after every asset view is assigned, so the Google view registers them
            // all. The elvis re-checks nativeAd because it is a mutable property.
            nativeAdView.setNativeAd(nativeAd ?: return)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
