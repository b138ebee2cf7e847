/*
 * Shows a paid remove-ads screen with a self-advancing pager of slides, a price title and buttons
 * to buy or close. A shared BillingViewModel is created lazily, and this fragment registers itself
 * as its handler and status listener, and as purchase listener once the buy button is tapped.
 * initView trusts a stored premium flag first, and onPremiumStatus(false) starts an asynchronous
 * price request that ends in showPrice. Purchase, restore and premium results all leave the screen
 * through dismissFragment. A coroutine on the main dispatcher keeps moving the pager until the
 * close button cancels it.
 */
package com.garrolor.funny.prank.sounds.ui.ads

import app.ui.adapter.PremiumLottieAdapter
import ads.core.AdsDebug
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import animation.bounce
import app.ui2.BaseViewBindingFragment
import billing.BillingViewModel
import billing.PremiumStatusListener
import billing.PriceCallback
import billing.PriceListener
import billing.PurchaseListener
import billing.RestoreListener
import com.garrolor.funny.prank.sounds.MainApplication
import com.garrolor.funny.prank.sounds.R
import com.google.android.material.textview.MaterialTextView
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import androidx.viewbinding.ViewBindings
import app.binding.FragmentRemoveAdsBinding
import app.ui3.logEvent
import app.ui3.navigateUp
import app.ui3.onBackPressed
import app.ui3.setStatusBarColor
import com.anjlab.android.iab.v3.SkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RemoveAdsFragment : BaseViewBindingFragment<FragmentRemoveAdsBinding>(), PriceListener,
    PurchaseListener, RestoreListener, PremiumStatusListener, View.OnClickListener {

    /**
     * Reuses the single BillingViewModel.instance and creates it only when absent, so the product
     * id picked here matters only on first creation. Every fragment that first reads this property
     * takes over the handler slot. When the debug settings are marked as test, a test product id
     * replaces the real one.
     */
    val billingViewModel: BillingViewModel by lazy {
        val application = MainApplication.instance!!
        val productId = if (AdsDebug.debugSettings!!.isTest) {
            "android.test.purchased"
        } else {
            "air_horn_remove_ads_lifetime"
        }
        if (BillingViewModel.instance == null) {
            BillingViewModel.instance = BillingViewModel(application, productId)
        }
        val viewModel = BillingViewModel.instance!!
        viewModel.handler = this
        viewModel
    }
    /**
     * This job is started in initView and is cancelled only from the close button in onClick.
     */
    var slideJob: Job? = null

    override fun showPrice(sku: SkuDetails) {
        // Goes through the nullable _binding and context, so a price result that arrives when
        // there is no view or context changes nothing.
        _binding?.pageTitle?.text = context?.getString(R.string.title_one_time_payment_of, sku.priceText)
    }

    /**
     * Calls dismissFragment twice, so navigateUp is posted to the UI thread two times.
     */
    override fun onPurchaseComplete() {
        dismissFragment()
        dismissFragment()
    }

    override fun onBillingError() {
    }

    override fun onPremiumStatus(premium: Boolean) {
        // A premium account leaves the screen the same way as a finished purchase does, with two
        // navigateUp calls.
        if (premium) {
            dismissFragment()
            dismissFragment()
        } else {
            // Requests the product details so that the price can be shown
            val billingProcessor = billingViewModel.billingProcessor
            // If there is no billing processor yet, nothing is requested and the title keeps
            // whatever text it already has.
            if (billingProcessor != null) {
                val productId = billingViewModel.productId
                val callback = PriceCallback(this)
                billingProcessor.getPurchaseListingDetailsAsync(productId, callback)
            }
        }
    }

    /**
     * A restore dismisses only once, unlike the purchase and premium paths.
     */
    override fun onRestoreComplete() {
        dismissFragment()
    }

    // Binds the layout's views and fails if a required one is missing
    override fun createBinding(): FragmentRemoveAdsBinding {
        // The view is inflated with no parent, and its root must be a RelativeLayout because the
        // binding constructor casts it that way.
        val view = layoutInflater.inflate(R.layout.fragment_remove_ads, null, false)
        // missingId moves to the next id before each lookup, so it names the view that failed. For
        // example, if btnUpgrade exists but clPremium does not, missingId is clPremium when the
        // chain falls through.
        var missingId = R.id.btnUpgrade
        val btnUpgrade = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnUpgrade)
        if (btnUpgrade != null) {
            missingId = R.id.clPremium
            // clPremium, the three linearLayouts, llComing and tvUpgrade are only checked for
            // presence and are not stored in the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clPremium) != null) {
                missingId = R.id.dots_indicator
                val dotsIndicator = ViewBindings.findChildViewById<WormDotsIndicator>(view, R.id.dots_indicator)
                if (dotsIndicator != null) {
                    missingId = R.id.ivClose
                    val arrowView = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
                    if (arrowView != null) {
                        missingId = R.id.linearLayout
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout) != null) {
                            missingId = R.id.linearLayout2
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout2) != null) {
                                missingId = R.id.linearLayout4
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout4) != null) {
                                    missingId = R.id.llComing
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llComing) != null) {
                                        missingId = R.id.rlSaleOff
                                        val rlSaleOff = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlSaleOff)
                                        if (rlSaleOff != null) {
                                            missingId = R.id.tvPrice
                                            // The tvPrice view is kept in the binding as
                                            // pageTitle, which is the field showPrice writes to.
                                            val pageTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvPrice)
                                            if (pageTitle != null) {
                                                missingId = R.id.tvUpgrade
                                                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvUpgrade) != null) {
                                                    missingId = R.id.viewPager2
                                                    val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager2)
                                                    if (viewPager2 != null) {
                                                        return FragmentRemoveAdsBinding(
                                                            view as RelativeLayout, btnUpgrade, dotsIndicator,
                                                            arrowView, rlSaleOff, pageTitle, viewPager2
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and the exception message uses the
        // full resource name of missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListeners() {
        // Both views go to onClick, which tells them apart by id; arrowView is the ivClose view.
        binding.btnUpgrade.setOnClickListener(this)
        binding.arrowView.setOnClickListener(this)
        onBackPressed { dismissFragment() }
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each of the three pages sets its own status bar colour, and any other position
            // leaves the colour unchanged until onPause restores bg_app.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> this@RemoveAdsFragment.setStatusBarColor(R.color.slide1)
                    1 -> this@RemoveAdsFragment.setStatusBarColor(R.color.slide2)
                    2 -> this@RemoveAdsFragment.setStatusBarColor(R.color.slide3)
                }
            }
        })
    }

    override fun initView() {
        logEvent("osv_remove_ads", null)
        // Registers as status listener before any check. If the stored flag says premium,
        // onPremiumStatus(true) leaves at once; otherwise a purchase check runs only when
        // shouldCheck is true.
        billingViewModel.run {
            statusListener = this@RemoveAdsFragment
            val isPremium = prefs.value.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
            if (isPremium) {
                onPremiumStatus(true)
            } else if (shouldCheck) {
                checkPurchaseStatus()
            }
        }
        binding.btnUpgrade.bounce()
        binding.rlSaleOff.bounce()
        // The adapter needs the host activity, so with none attached the pager gets a null
        // adapter.
        binding.viewPager2.adapter = activity?.let {
            PremiumLottieAdapter(it)
        }
        binding.dotsIndicator.setViewPager2(binding.viewPager2)
        // Runs on Dispatchers.Main in its own scope. Each pass reads the current page, waits 5 s
        // on page 2 and 4 s on any other page, then advances and wraps after the last
        // PremiumLottie index. For example, page 1 waits 4 s and moves to 2, while page 2 waits 5
        // s, finds that 3 > 2 and returns to INITIAL_PAGE.
        slideJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                // Falls back to INITIAL_PAGE when the binding is gone, and the move after the
                // delay uses the page read here.
                val currentItem = _binding?.viewPager2?.currentItem ?: INITIAL_PAGE
                if (currentItem == 2) {
                    delay(5000)
                } else {
                    delay(4000)
                }
                // The move is skipped while the binding is null, but the loop keeps running until
                // the job is cancelled.
                _binding?.viewPager2?.run {
                    val nextItem = currentItem + 1
                    if (nextItem > PremiumLottie.values().size - 1) {
                        setCurrentItem(INITIAL_PAGE)
                    } else {
                        setCurrentItem(nextItem)
                    }
                }

            }
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnUpgrade -> {
                logEvent("click_buy_iap", null)
                // A purchase needs a host activity. This fragment becomes the purchase listener
                // just before the flow starts, and nothing happens if the billing processor is
                // absent.
                activity?.let {
                    billingViewModel.purchaseListener = this
                    val billingProcessor = billingViewModel.billingProcessor
                    if (billingProcessor != null) {
                        val productId = billingViewModel.productId
                        billingProcessor.purchase(it, productId)
                    }
                }
            }
            R.id.ivClose -> {
                // Stops the slide loop before leaving, and this path calls navigateUp directly
                // instead of going through dismissFragment.
                slideJob?.cancel()
                navigateUp()
                logEvent("click_close_iap", null)
            }
        }
    }

    fun dismissFragment() {
        // Posts navigateUp to the UI thread so billing callbacks can call this from any thread,
        // and it does nothing when the fragment has no activity.
        activity?.runOnUiThread {
            navigateUp()
        }
    }

    override fun onPause() {
        super.onPause()
        // Resets the per-page status bar colour whenever the screen pauses.
        setStatusBarColor(R.color.bg_app)
    }

    companion object {
        /**
         * The first pager index, used both as the fallback when the binding is gone and as the
         * wrap target.
         */
        const val INITIAL_PAGE = 0
    }
}
