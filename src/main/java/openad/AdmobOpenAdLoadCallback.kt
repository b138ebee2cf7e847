package openad

import ads.core.ResultListener
import com.applovin.exoplayer2.a.s_2
import com.veltelix.ads.AdmobOpenAppManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import util.CommonUtils

class AdmobOpenAdLoadCallback(
    val manager: AdmobOpenAppManager,
    val callback: ResultListener<AppOpenAd>?
) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * The listener gets the load error's message inside the exception; the LoadAdError itself is
     * not passed on.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        callback?.onFailure(NullPointerException("Load ad error ${loadAdError.message}"))
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        // The ad and its load time are stored on the manager before the listener is told of
        // success.
        manager.appOpenAd = ad
        ad.setOnPaidEventListener(s_2(ad, 2))
        manager.loadTime = CommonUtils.currentTime()
        callback?.onSuccess(ad)
    }
}
