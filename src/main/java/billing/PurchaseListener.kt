package billing

/** Hears how a started purchase ended. */
interface PurchaseListener {
    fun onPurchaseComplete()

    fun onBillingError()
}
