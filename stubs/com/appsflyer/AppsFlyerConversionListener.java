// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk): only the members the app calls. The real SDK
// asks AppsFlyer's servers for the install's attribution; this one answers on the device: every install is organic.
package com.appsflyer;

import java.util.Map;

/** Told of the install's conversion data and of deep-link attribution. */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
