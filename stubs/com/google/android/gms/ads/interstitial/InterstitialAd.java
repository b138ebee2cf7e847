// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.TestAds;

/** An interstitial ad: loaded for a unit id, shown full screen. */
public final class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Context and request go unused in this stub, unlike the real SDK, which sends the request.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        TestAds.load(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)),
                loadCallback::onAdFailedToLoad);
    }

    public String getAdUnitId() { return adUnitId; }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    /**
     * Only stored here; the real SDK calls it when the ad earns money.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    public void show(Activity activity) {
        TestAds.showFullScreen(activity, "Interstitial " + adUnitId, () -> fullScreenContentCallback, null);
    }
}
