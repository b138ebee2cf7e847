// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The stand-in's own machinery (no such class in the SDK): every ad loads as a test ad does, answering on the main
 * looper, and a full-screen ad shows as a "Test Ad" screen over the activity that closes by itself after a moment.
 */
public final class TestAds {
    /** How long a full-screen test ad stays up before it closes. */
    public static final long SHOW_MILLIS = 1000L;

    private TestAds() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The error a load with this unit id gets, or null when the unit id can be loaded. */
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads");
        }
        return null;
    }

    public interface Loaded {
        void onLoaded();
    }

    public interface Failed {
        void onFailed(LoadAdError error);
    }

    /** Loads the unit id asynchronously: a valid one always fills with a test ad. */
    public static void load(String adUnitId, Loaded loaded, Failed failed) {
        post(() -> {
            LoadAdError error = loadError(adUnitId);
            if (error != null) failed.onFailed(error);
            else loaded.onLoaded();
        });
    }

    /** Where a full-screen ad reads its callback: at each event, as the SDK does. */
    public interface CallbackSource {
        FullScreenContentCallback get();
    }

    /**
     * Shows a full-screen test ad over the activity, on the main looper (so a callback set right after show() gets
     * every event): onAdShowedFullScreenContent, then (rewarded ads) the reward, then onAdDismissedFullScreenContent
     * when it closes, after SHOW_MILLIS or on back.
     */
    public static void showFullScreen(Activity activity, String label, CallbackSource callback, Runnable onReward) {
        post(() -> {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                FullScreenContentCallback c = callback.get();
                if (c != null) {
                    c.onAdFailedToShowFullScreenContent(
                            new AdError(4, "The ad can not be shown when the app is not in foreground.",
                                    "com.google.android.gms.ads"));
                }
                return;
            }
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setOwnerActivity(activity);
            TextView text = new TextView(activity);
            text.setText("Test Ad\n" + label);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(Color.DKGRAY);
            text.setGravity(Gravity.CENTER);
            dialog.setContentView(text);
            dialog.setOnDismissListener(d -> {
                if (onReward != null) onReward.run();
                FullScreenContentCallback c = callback.get();
                if (c != null) c.onAdDismissedFullScreenContent();
            });
            dialog.show();
            FullScreenContentCallback c = callback.get();
            if (c != null) c.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (dialog.isShowing()) dialog.dismiss();
            }, SHOW_MILLIS);
        });
    }
}
