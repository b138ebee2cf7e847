/*
 * Shows a pager of onboarding pages taken from the navigation args and, below it, the current
 * page's title and description plus a native ad slot. setupViews wires everything in one pass: the
 * adapter and dot indicator, an optional timed auto-advance set by remote config, the button tint,
 * the ad visibility and analytics, and the page-change callback. currentPage is shared state: the
 * page callback writes it and the auto-advance runnable reads it. That runnable runs on a
 * main-thread handler whose queue is cleared in onDestroyView. The next button reaches the host
 * only through the listener held between onAttach and onDetach.
 */
package com.norridor.ui.fragment.onboarding_v2

import adapter.OnboardingPagerAdapter
import ads.core.AdManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.ui3.hide
import app.ui3.logEvent
import app.ui3.onBackPressed
import app.ui3.show
import b5.AdLoadListener
import b5.NativeAdProvider
import callbacks.OnboardingListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.norridor.data.CommonRemoteConfig
import com.norridor.data.model.OnboardingConfig
import databinding.FragmentOnboardingV2Binding
import lj.BaseSkippableBindingFragment
import navigation.CommonOnboardingArgs

class CommonOnboardingV2Fragment : BaseSkippableBindingFragment<FragmentOnboardingV2Binding>() {
    private val args: CommonOnboardingArgs by navArgs()
    private lateinit var onboardingPagerAdapter: OnboardingPagerAdapter
    private var listener: OnboardingListener? = null
    private var currentPage = 0

    /**
     * Read lazily, so the navigation arguments are first touched when the config is used rather
     * than at construction.
     */
    private val onboardingConfig: OnboardingConfig by lazy { args.onboardingConfig }
    private val backgroundTintColor: Int by lazy {
        onboardingConfig.backgroundTintColor
    }
    private val onboardingItems by lazy {
        onboardingConfig.onboardingItems
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Whether the screen may be skipped comes only from the config's canSkip flag.
     */
    override fun isSkippable(): Boolean {
        return onboardingConfig.canSkip
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement OnboardingListener leaves listener null, so the next
        // button then does nothing.
        if (context is OnboardingListener) {
            listener = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending auto-advance runnable so it cannot touch the pager after its view is
        // destroyed; a new view starts its own chain.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "screen_view",
            bundleOf(
                Pair("screen_name", this::class.java.simpleName),
                Pair("screen_class", this::class.java.simpleName)
            )
        )
    }

    override fun inflateBinding(): FragmentOnboardingV2Binding {
        return FragmentOnboardingV2Binding.inflate(layoutInflater)
    }

    override fun setupViews() {
        logEvent("common_onboard_module_show", null)
        // timeSwipePage is in seconds; a missing remote config gives 0, which turns auto-advance
        // off.
        val timeSwipePage = CommonRemoteConfig.commonOnboardingConfig?.timeSwipePage ?: 0

        onboardingPagerAdapter = OnboardingPagerAdapter(this, onboardingItems)
        binding.viewPager.adapter = onboardingPagerAdapter
        binding.dotIndicator.setViewPager2(binding.viewPager)

        // Texts for page 0 are set directly, because the page callback that normally sets them is
        // registered further down.
        showItem(0)
        if (timeSwipePage > 0) {
            // For example, timeSwipePage 3 gives 3000 ms between page moves.
            val delayMillis = timeSwipePage * 1000L
            // Moves on to the next page every delayMillis
            handler.postDelayed(object : Runnable {
                override fun run() {
                    val nextPage = currentPage + 1
                    // The chain ends on the last page: with 4 items, at page 3 nextPage is 4,
                    // which is not below 4, so nothing is posted again.
                    if (nextPage < onboardingItems.size) {
                        binding.viewPager.currentItem = nextPage
                        // Each run reads currentPage afresh, so after a manual swipe to page 2 the
                        // next tick moves to page 3.
                        handler.postDelayed(this, delayMillis)
                    }
                }
            }, delayMillis)
        }
        try {
            // If backgroundTintColor is not a valid color resource the lookup throws; the trace is
            // printed and the button keeps its default tint.
            binding.btnNextModule.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), backgroundTintColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The shared ads manager is created on first use
        val context = requireContext()
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(context)
        }
        val adsManager = AdManager.instance!!
        // The ad container stays visible if either the onboarding or the backup placement has a
        // preloaded ad.
        if (!adsManager.hasPreloadedNativeAd("native_onboard") && !adsManager.hasPreloadedNativeAd("native_backup")) {
            binding.nativeAd.hide()
        } else {
            binding.nativeAd.show()
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps currentPage in step with the pager, including moves made by the
                // auto-advance runnable, and refreshes the texts.
                currentPage = position
                showItem(position)
            }
        })

        binding.btnNextModule.setOnClickListener {
            listener?.onNextClicked(this)
        }

        val logContext = requireContext()
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(logContext)
        }
        val loggingAdsManager = AdManager.instance!!
        // Only the onboarding placement counts for this success or fail event; a preloaded backup
        // ad is logged as a fail.
        if (loggingAdsManager.hasPreloadedNativeAd("native_onboard")) {
            logEvent("onboard_native_success", null)
        } else {
            logEvent("onboard_native_fail", null)
        }

        val hostActivity = requireActivity()
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(hostActivity)
        }
        val nativeAdsManager = AdManager.instance!!
        // A ready ad is shown at once. Otherwise the ad is loaded first and shown from the load
        // callback, which also takes the loading placeholder away.
        if (nativeAdsManager.hasPreloadedNativeAd("native_onboard")) {
            nativeAdsManager.showNativeAdView(hostActivity, "native_onboard", binding.nativeAd)
            binding.nativeAd.show()
            binding.commonShimmerLayout.root.hide()
        } else {
            val nativeAd = binding.nativeAd
            val shimmer = binding.commonShimmerLayout.root
            // The loading placeholder stays up until the load finishes; success and failure both
            // hide it.
            shimmer.show()
            nativeAdsManager.loadNative(hostActivity, "native_onboard", object : AdLoadListener {
                override fun onLoaded(provider: NativeAdProvider) {
                    nativeAdsManager.showNativeAdView(hostActivity, "native_onboard", nativeAd)
                    shimmer.hide()
                }

                override fun onLoadFailed() = shimmer.hide()
            })
        }

        onBackPressed {}
    }

    private fun showItem(index: Int) {
        // An index outside the item list returns without touching the texts. A null title or
        // description resource sets that text to null.
        val item = onboardingItems.getOrNull(index) ?: return
        binding.textPrimary.text = item.title?.let { getString(it) }
        binding.description.text = item.description?.let { getString(it) }
    }
}
