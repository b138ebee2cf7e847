package billing

import android.util.Log
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails

/** Hands the first product of a details look-up to the price listener. */
class PriceCallback(private val listener: PriceListener) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
        products?.firstOrNull()?.let { listener.showPrice(it) }
    }

    override fun onSkuDetailsError(error: String?) {
        Log.e("iabv3", "Failed to get the product details: $error")
    }
}
