package openad

import com.veltelix.ads.AdxOpenAppManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdxFullScreenCallback(
    val manager: AdxOpenAppManager
) : FullScreenContentCallback() {

    /**
     * showing is shared by all instances. Dismissal clears the shown ad and always requests a
     * new one for adUnitId.
     */
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AdxOpenAppManager.showing = false
        manager.loadAd(manager.adUnitId, null)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }

    override fun onAdShowedFullScreenContent() {
        AdxOpenAppManager.showing = true
    }
}
