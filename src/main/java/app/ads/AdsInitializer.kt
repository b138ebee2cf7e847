/*
 * Sets up the app's ad stack at startup. initialize first gives non-main processes their own
 * WebView data directory. It then publishes the debug settings and fresh AdsRemoteSource and
 * AdManager singletons, starts the Mobile Ads SDK with the configured test devices, and last
 * creates the open-app ad managers. Ad classes read AdsDebug.debugSettings with !!, so this must
 * run before any ad is loaded.
 */
package app.ads

import ads.core.AdManager
import ads.core.AdsDebug
import ads.core.AppOpenAdManager
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import remote.AdsConfig
import remote.AdsRemoteSource

object AdsInitializer {
    fun initialize(application: Application, adsConfig: AdsConfig) {
        // Runs first because Android accepts a WebView data directory suffix only before the
        // process uses any WebView.
        disableMultiprocessWebView(application)
        // The one debug/test setting every ad class reads.
        AdsDebug.debugSettings = adsConfig
        // The ad config and the facade start afresh with the app, as the open-app managers below do.
        AdsRemoteSource.instance = AdsRemoteSource(application)
        AdManager.instance = AdManager(application)

        MobileAds.initialize(application, AdsInitListener())
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(
                adsConfig.testDeviceIds
            ).build()
        )
        AdmobOpenAppManager.instance = AdmobOpenAppManager(application)
        AdxOpenAppManager.instance = AdxOpenAppManager(application)
        AppOpenAdManager.instance = AppOpenAdManager(application)
    }

    // Gives every process other than the main one its own WebView data directory.
    private fun disableMultiprocessWebView(application: Application) {
        // setDataDirectorySuffix exists only from API 28, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var processName: String? = null
            // Any exception while reading the process list leaves the name null, and then no
            // suffix is set.
            try {
                val manager =
                    application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processes = manager.runningAppProcesses
                if (processes != null) {
                    for (processInfo in processes) {
                        if (processInfo.pid == Process.myPid()) {
                            processName = processInfo.processName
                            break
                        }
                    }
                }
            } catch (_: Exception) {
            }

            // The main process is named after the package, so it keeps the default directory.
            if (processName != null && application.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }
}
