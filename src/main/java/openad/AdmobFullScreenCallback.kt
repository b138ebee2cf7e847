package openad

import com.veltelix.ads.AdmobOpenAppManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import java.util.Objects

class AdmobFullScreenCallback(
    val manager: AdmobOpenAppManager
) : FullScreenContentCallback() {

    /**
     * isShowingAd is shared by all instances. A fresh ad is requested after dismissal only when
     * adUnitId is set.
     */
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AdmobOpenAppManager.isShowingAd = false
        manager.adUnitId?.let { manager.loadAd(it, null) }
        Objects.requireNonNull(manager)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Objects.requireNonNull(manager)
    }

    override fun onAdShowedFullScreenContent() {
        AdmobOpenAppManager.isShowingAd = true
        Objects.requireNonNull(manager)
    }
}
