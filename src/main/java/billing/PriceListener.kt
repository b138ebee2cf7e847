package billing

import com.anjlab.android.iab.v3.SkuDetails

/** Receives the store's details (price) of the product on sale. */
interface PriceListener {
    fun showPrice(sku: SkuDetails)
}
