// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

/** An Ad Manager (AdX) banner. */
public final class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
