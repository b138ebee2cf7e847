package openad

import com.veltelix.ads.AdxOpenAppManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import java.util.Objects

class AdxFullScreenCallback(
    val manager: AdxOpenAppManager
) : FullScreenContentCallback() {

    /**
     * isShowingAd is shared by all instances. Dismissal clears the shown ad and always requests a
     * new one for adUnitId.
     */
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AdxOpenAppManager.isShowingAd = false
        manager.loadAd(manager.adUnitId, null)
        Objects.requireNonNull(manager)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Objects.requireNonNull(manager)
    }

    override fun onAdShowedFullScreenContent() {
        AdxOpenAppManager.isShowingAd = true
        Objects.requireNonNull(manager)
    }
}
