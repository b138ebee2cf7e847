package billing

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import remote.AdsRemoteSource

/**
 * The app's one billing connection (kept in [instance]) for the remove-ads product. The premium
 * flag it stores, "PREF_IS_PREMIUM_ACCOUNT" in "AppBillingHelper", is what isPremiumAccount reads.
 */
class BillingViewModel(application: Application, val productId: String) :
    AndroidViewModel(application), BillingProcessor.IBillingHandler {

    /** The screen to tell when the store restores the purchase. */
    var handler: RestoreListener? = null
    var statusListener: PremiumStatusListener? = null
    var purchaseListener: PurchaseListener? = null

    /** True while the store may still have to be asked whether the product is owned. */
    var shouldCheck = true

    val prefs: Lazy<SharedPreferences> = lazy {
        application.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
    }

    val billingProcessor: BillingProcessor? = BillingProcessor(application, null, this)

    init {
        billingProcessor?.initialize()
    }

    /** Asks the store whether the product is owned; the answer goes to [statusListener]. */
    fun checkPurchaseStatus() {
        val processor = billingProcessor ?: return
        // Before the connection is up, onBillingInitialized checks instead.
        if (!processor.isInitialized) return
        val premium = processor.isPurchased(productId)
        if (premium) savePremium()
        statusListener?.onPremiumStatus(premium)
    }

    private fun savePremium() {
        prefs.value.edit { putBoolean("PREF_IS_PREMIUM_ACCOUNT", true) }
        shouldCheck = false
        // As at the app's start for a premium account: the shared ad config is switched off.
        AdsRemoteSource.getInstance(getApplication()).config()?.enabled = false
    }

    override fun onBillingInitialized() {
        if (shouldCheck) checkPurchaseStatus()
    }

    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        if (productId != this.productId) return
        savePremium()
        purchaseListener?.onPurchaseComplete()
    }

    override fun onPurchaseHistoryRestored() {
        if (billingProcessor?.isPurchased(productId) == true) {
            savePremium()
            handler?.onRestoreComplete()
        }
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        purchaseListener?.onBillingError()
    }

    companion object {
        @JvmStatic
        var instance: BillingViewModel? = null
    }
}
