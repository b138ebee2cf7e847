/*
 * Relays an AdView's load outcome to an optional BannerCallback. Failures become onAdFailed; on
 * success, a PaidEventListener is attached to the view before onAdLoaded is called with the
 * factory that built it.
 */
package app.ads

import adapi.BannerCallback
import app.ui.PaidEventListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    private val callback: BannerCallback?,
    private val adView: AdView,
    private val factory: AdmobBannerFactory
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        callback?.onAdFailed()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adView.setOnPaidEventListener(PaidEventListener(adView))
        callback?.onAdLoaded(factory)
    }


}
