package openad

import com.veltelix.ads.AdmobOpenAppManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdmobFullScreenCallback(
    val manager: AdmobOpenAppManager
) : FullScreenContentCallback() {

    /**
     * Clears the manager's isShowingAd, so the next loaded ad can show. A fresh ad is requested
     * after dismissal only when adUnitId is set.
     */
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        manager.isShowingAd = false
        manager.adUnitId?.let { manager.loadAd(it, null) }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }

    override fun onAdShowedFullScreenContent() {
        manager.isShowingAd = true
    }
}
