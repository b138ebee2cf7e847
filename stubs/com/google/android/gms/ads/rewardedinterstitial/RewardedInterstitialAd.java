// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.TestAds;
import com.google.android.gms.ads.rewarded.RewardItem;

/** A rewarded interstitial ad: loaded for a unit id, shown full screen; watching it to the end earns its reward. */
public final class RewardedInterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Context and request go unused in this stub, unlike the real SDK, which sends the request.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        TestAds.load(adUnitId, () -> loadCallback.onAdLoaded(new RewardedInterstitialAd(adUnitId)), loadCallback::onAdFailedToLoad);
    }

    public String getAdUnitId() { return adUnitId; }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    /**
     * Only stored here; the real SDK calls it when the ad earns money.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    /** The test ad's reward: one "Reward". */
    public RewardItem getRewardItem() {
        // Fixed in this stub; the real SDK gives the reward set for the ad unit.
        return new RewardItem() {
            @Override public String getType() { return "Reward"; }

            @Override public int getAmount() { return 1; }
        };
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        TestAds.showFullScreen(activity, "Rewarded interstitial " + adUnitId, () -> fullScreenContentCallback,
                () -> { if (rewardListener != null) rewardListener.onUserEarnedReward(getRewardItem()); });
    }
}
