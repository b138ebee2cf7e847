/*
 * Loads and shows one AdMob interstitial at a time. loadAd keeps the last callback and, on
 * success, stores the ad and hands this controller back. show plays the stored ad, routes its
 * full-screen events to the show callback and drops the ad once it is shown, so each loaded ad is
 * shown once and the next show needs a new loadAd.
 */
package app.ads

import android.app.Activity
import android.util.Log
import adapi.InterstitialAdController
import adapi.InterstitialLoadCallback
import adapi.InterstitialShowCallback
import ads.core.AdsDebug
import app.ui.PaidEventListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdmobInterstitialAd(private val adUnitId: String?) : InterstitialAdController {
    /**
     * Set only by a successful load and cleared on load failure or once shown; show treats null as
     * nothing to display.
     */
    private var interstitialAd: InterstitialAd? = null
    private var loadCallback: InterstitialLoadCallback? = null
    private var showCallback: InterstitialShowCallback? = null

    override fun loadAd(
        activity: Activity, callback: InterstitialLoadCallback?
    ): InterstitialAdController {
        // AdsDebug.debugSettings must be set before any load or show, or this throws.
        if (AdsDebug.debugSettings!!.isDebug) Log.d("AdmobInterstitial","Load ads $this $adUnitId")
        // Kept in a field, so the results of an earlier load still in flight go to whichever
        // callback was passed last.
        loadCallback = callback
        return this.apply {
            // With a null ad unit id nothing is requested and the callback is never called, but
            // the controller is still returned.
            adUnitId?.let {
                InterstitialAd.load(
                    activity,
                    it,
                    AdRequestBuilder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            if (AdsDebug.debugSettings!!.isDebug) Log.d("AdmobInterstitial","onAdsFailed $this - $adUnitId")
                            interstitialAd = null
                            loadCallback?.onAdFailed()
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            if (AdsDebug.debugSettings!!.isDebug) Log.d("AdmobInterstitial","onAdsLoaded $this $adUnitId")
                            interstitialAd = ad
                            ad.onPaidEventListener = PaidEventListener(ad, 1)
                            loadCallback?.onAdLoaded(this@AdmobInterstitialAd)
                        }
                    })
            }
        }
    }

    override fun show(activity: Activity, callback: InterstitialShowCallback) {
        // With no ad to show, the callback gets onAdDismissed straight away, so the caller carries
        // on as if an ad had been closed.
        if (adUnitId == null || interstitialAd == null) {
            return callback.onAdDismissed()
        }
        interstitialAd?.show(activity)
        showCallback = callback
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                if (AdsDebug.debugSettings!!.isDebug) Log.d("AdmobInterstitial","onAdDismissedFullScreenContent $this $adUnitId")
                super.onAdDismissedFullScreenContent()
                showCallback?.onAdDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                if (AdsDebug.debugSettings!!.isDebug) Log.d("AdmobInterstitial","onAdFailedToShowFullScreenContent $this $adUnitId")
                showCallback?.onAdFailedToShow(error.message)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                if (AdsDebug.debugSettings!!.isDebug) Log.d("AdmobInterstitial","onAdShowedFullScreenContent $this $adUnitId")
                showCallback?.onAdShown()
                // Cleared after showing, so a second show without reloading takes the
                // dismissed-at-once path above.
                interstitialAd = null
            }
        }
    }
}
