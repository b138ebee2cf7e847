package adapi

import android.app.Activity
import android.view.View

/** Makes the banner view of one network for one unit; the view loads itself and tells the callback. */
interface BannerAdFactory {
    fun createBannerView(activity: Activity, callback: BannerCallback?, collapsiblePlacement: String?): View?
}

interface BannerCallback {
    fun onAdLoaded(factory: BannerAdFactory)

    fun onAdFailed()
}

/** One interstitial unit: loads at most one ad and shows it. */
interface InterstitialAdController {
    fun loadAd(activity: Activity, callback: InterstitialLoadCallback?): InterstitialAdController

    fun show(activity: Activity, callback: InterstitialShowCallback)
}

interface InterstitialLoadCallback {
    fun onAdLoaded(controller: InterstitialAdController)

    fun onAdFailed()
}

interface InterstitialShowCallback {
    fun onAdShown()

    fun onAdFailedToShow(error: String)

    fun onAdDismissed()
}
