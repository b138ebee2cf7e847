package billing

/** Hears whether the account owns the product, once the store was asked. */
interface PremiumStatusListener {
    fun onPremiumStatus(premium: Boolean)
}
