// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads;

/** Told of the value each ad impression earned. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
