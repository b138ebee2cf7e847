package com.veltelix.ads

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.garrolor.funny.prank.sounds.R
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The app's native ad slot: a template (layout veltelix_native_ad_view) whose views the native ad
 * providers fill, a network ad through the Google NativeAdView inside it (NativeAdLoader) or the
 * app's own recommendation (NativeAdBinder).
 */
class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var titleView: TextView? = null
    var descriptionView: TextView? = null
    var bodyView: TextView? = null
    var iconView: ImageView? = null
    var ratingBar: RatingBar? = null
    var installButton: Button? = null
    var mediaContainer: ViewGroup? = null

    /** The AdMob template the screen asks for (0 when none is given). */
    private var templateType: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.veltelix_native_ad_view, this, true)
        titleView = findViewById(R.id.ad_headline)
        descriptionView = findViewById(R.id.ad_secondary)
        bodyView = findViewById(R.id.ad_body)
        iconView = findViewById(R.id.ad_icon)
        ratingBar = findViewById(R.id.ad_rating)
        installButton = findViewById(R.id.ad_call_to_action)
        mediaContainer = findViewById(R.id.media_view)
    }

    fun setAdmobTemplateType(type: Int) {
        templateType = type
    }

    /** True when the ad names a store and no advertiser: the secondary line then shows the store. */
    fun adHasOnlyStore(nativeAd: NativeAd?): Boolean {
        return !TextUtils.isEmpty(nativeAd?.store) && TextUtils.isEmpty(nativeAd?.advertiser)
    }
}
