package app.ui

import analytics.EventLogger
import com.garrolor.funny.prank.sounds.MainApplication
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * The ad-revenue log of every ad kind: each paid event of the ad is logged as "paid_ad_impression"
 * with the ad's class, its value and currency, and the format number its caller gives (2 app-open,
 * 3 native).
 */
class PaidEventListener(private val ad: Any, private val format: Int = 0) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val context = MainApplication.instance ?: return
        EventLogger.logEvent(
            context, "paid_ad_impression", mapOf(
                "ad" to ad.javaClass.simpleName,
                "ad_format" to format.toString(),
                "value" to (adValue.valueMicros / 1_000_000.0).toString(),
                "currency" to adValue.currencyCode.orEmpty()
            )
        )
    }
}
