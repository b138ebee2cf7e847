/*
 * On success, stores the loaded app-open ad and its load time in the manager, attaches a
 * paid-event listener, then tells the optional listener. On failure, reports an exception carrying
 * the ad error's message.
 */
package openad

import ads.core.ResultListener
import app.ui.PaidEventListener
import com.veltelix.ads.AdmobOpenAppManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AdmobOpenAdLoadCallback(
    val manager: AdmobOpenAppManager,
    val callback: ResultListener<AppOpenAd>?
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        callback?.onFailure(NullPointerException("Load ad error ${loadAdError.message}"))
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        ad.setOnPaidEventListener(PaidEventListener(ad, 2))
        manager.loadTime = System.currentTimeMillis()
        callback?.onSuccess(ad)
    }
}
