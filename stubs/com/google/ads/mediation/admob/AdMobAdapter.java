// Stand-in for the AdMob mediation adapter of the Google Mobile Ads SDK: the class that keys AdMob's network extras.
package com.google.ads.mediation.admob;

/** Names the AdMob network in AdRequest.Builder.addNetworkExtrasBundle. */
public final class AdMobAdapter {
}
