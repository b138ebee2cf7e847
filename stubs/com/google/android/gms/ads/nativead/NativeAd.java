// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.OnPaidEventListener;

/** A loaded native ad: its assets, as the app binds them into its own views. */
public final class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String store;
    private final String advertiser;
    private final Double starRating;
    private final Image icon;
    private final Bundle extras = new Bundle();
    private OnPaidEventListener onPaidEventListener;

    public NativeAd(String headline, String body, String callToAction, String store, String advertiser,
                    Double starRating, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.store = store;
        this.advertiser = advertiser;
        this.starRating = starRating;
        this.icon = icon;
    }

    public String getHeadline() { return headline; }

    public String getBody() { return body; }

    public String getCallToAction() { return callToAction; }

    public String getStore() { return store; }

    public String getAdvertiser() { return advertiser; }

    public Double getStarRating() { return starRating; }

    public Image getIcon() { return icon; }

    public Bundle getExtras() { return extras; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    /** An image asset. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** Told of each native ad an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
