/*
 * Receives AppsFlyer conversion and attribution callbacks but ignores their data and messages.
 * Each callback only writes a fixed debug line under one tag, and only when debugLogging is true.
 */
package app.marketing

import android.util.Log

import com.appsflyer.AppsFlyerConversionListener

class MarketingAttributionListener : AppsFlyerConversionListener {
    /**
     * Fixed at false, so every log call below is skipped.
     */
    @JvmField
    val debugLogging: Boolean = false

    override fun onConversionDataSuccess(data: Map<String, Any>?) {
        if (debugLogging) Log.d("VeltelixMarketingManagement", "onConversionDataSuccess: ")
    }

    override fun onConversionDataFail(message: String?) {
        if (debugLogging) Log.d("VeltelixMarketingManagement", "onConversionDataFail: ")
    }

    override fun onAppOpenAttribution(data: Map<String, String>?) {
        if (debugLogging) Log.d("VeltelixMarketingManagement", "onAppOpenAttribution: ")
    }

    override fun onAttributionFailure(message: String?) {
        if (debugLogging) Log.d("VeltelixMarketingManagement", "onAttributionFailure: ")
    }
}
