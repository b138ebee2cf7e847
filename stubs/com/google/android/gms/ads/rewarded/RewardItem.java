// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads.rewarded;

/** The reward of a rewarded ad: its type and amount. */
public interface RewardItem {
    String getType();

    int getAmount();
}
