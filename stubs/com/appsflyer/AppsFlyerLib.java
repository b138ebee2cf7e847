// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk): only the members the app calls. The real SDK
// asks AppsFlyer's servers for the install's attribution; this one answers on the device: every install is organic.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** The SDK's entry point: init with the dev key and conversion listener, then start. */
public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {}

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    /** Reports the conversion data on the main looper: organic, and whether this is the first launch. */
    public void start(Context context) {
        AppsFlyerConversionListener listener = conversionListener;
        if (listener == null) return;
        if (devKey == null || devKey.trim().isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConversionDataFail("No dev key"));
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        boolean firstLaunch = !prefs.getBoolean("launched", false);
        prefs.edit().putBoolean("launched", true).apply();
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", "Organic");
        data.put("is_first_launch", firstLaunch);
        new Handler(Looper.getMainLooper()).post(() -> listener.onConversionDataSuccess(data));
    }
}
