// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** An AdMob banner. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
