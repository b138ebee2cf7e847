package com.norridor.ui.fragment.onboarding_v2

import adapter.OnboardingPagerAdapter
import analytics.AnalyticsHelper
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.e_2
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import callbacks.OnboardingListener
import com.bumptech.glide.c_2
import com.norridor.data.model.OnboardingConfig
import core.AdsManager
import core.ArgsLazy
import databinding.FragmentOnboardingV2Binding
import navigation.CommonOnboardingArgs
import theme.ColorUtils
import util.Bundles

/**
 * Onboarding page that shows the configured items in a pager, can advance pages on a timer, and
 * shows a native ad under the pager.
 */
class CommonOnboardingV2Fragment : BaseBindingFragment<FragmentOnboardingV2Binding>() {
    private val args: CommonOnboardingArgs by ArgsLazy(CommonOnboardingArgs::class) { requireArguments() }
    private lateinit var onboardingPagerAdapter: OnboardingPagerAdapter
    private var listener: OnboardingListener? = null
    private var currentPage = 0

    private val onboardingConfig: OnboardingConfig by lazy { args.onboardingConfig }
    private val backgroundTintColor: Int by lazy {
        onboardingConfig.backgroundTintColor
    }
    private val onboardingItems by lazy {
        onboardingConfig.onboardingItems
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun isSkippable(): Boolean {
        return onboardingConfig.canSkip
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements OnboardingListener receives Next clicks; any other host
        // leaves them without effect.
        if (context is OnboardingListener) {
            listener = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending auto-advance runnable so it cannot touch the pager after the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, with the class's simple name as both screen name and screen
        // class.
        AnalyticsHelper(requireContext(), 12).eventTracker().analytics().logEvent(
            Bundles.of(
                Pair("screen_name", this::class.java.simpleName),
                Pair("screen_class", this::class.java.simpleName)
            ),
            "screen_view"
        )
    }

    override fun inflateBinding(): FragmentOnboardingV2Binding {
        return FragmentOnboardingV2Binding.inflate(layoutInflater)
    }

    override fun setupViews() {
        e_2.G(this, "common_onboard_module_show", null)
        // The value is in seconds, and a missing config gives 0, which turns auto-advance off. For
        // example, 3 gives a 3000 ms delay.
        val timeSwipePage = androidx.work.b0_2.r().commonOnboardingConfig?.timeSwipePage ?: 0

        onboardingPagerAdapter = OnboardingPagerAdapter(this, onboardingItems)
        binding.viewPager.adapter = onboardingPagerAdapter
        binding.dotIndicator.attachTo(binding.viewPager)

        // Fills the texts for the first page right away.
        showItem(0)
        if (timeSwipePage > 0) {
            val delayMillis = timeSwipePage * 1000L
            // Moves on to the next page every delayMillis
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // currentPage follows manual swipes, so the timer continues from the page
                    // being shown. With 3 items, on page 2 the next page would be 3, so the chain
                    // stops without rescheduling.
                    val nextPage = currentPage + 1
                    if (nextPage < onboardingItems.size) {
                        binding.viewPager.currentItem = nextPage
                        handler.postDelayed(this, delayMillis)
                    }
                }
            }, delayMillis)
        }
        // If the tint cannot be resolved, the error is only logged and the button keeps its layout
        // tint.
        try {
            binding.btnNextModule.backgroundTintList =
                ColorUtils.getColorStateList(requireContext(), backgroundTintColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The shared ads manager is created on first use
        val context = requireContext()
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(context)
        }
        val adsManager = AdsManager.instance!!
        // The ad container's state depends on whether either the primary or the backup native slot
        // is ready.
        if (!adsManager.isAdReady("native_onboard") && !adsManager.isAdReady("native_backup")) {
            c_2.t(binding.nativeAd)
        } else {
            c_2.B(binding.nativeAd)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                showItem(position)
            }
        })

        binding.btnNextModule.setOnClickListener {
            listener?.onNextClicked(this)
        }

        val logContext = requireContext()
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(logContext)
        }
        val loggingAdsManager = AdsManager.instance!!
        if (loggingAdsManager.isAdReady("native_onboard")) {
            e_2.G(this, "onboard_native_success", null)
        } else {
            e_2.G(this, "onboard_native_fail", null)
        }

        val hostActivity = requireActivity()
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(hostActivity)
        }
        val nativeAdsManager = AdsManager.instance!!
        // A ready ad is shown at once. Otherwise the ad is loaded first and shown from the load
        // callback.
        if (nativeAdsManager.isAdReady("native_onboard")) {
            nativeAdsManager.showNativeAd(this, "native_onboard", binding.nativeAd)
            c_2.B(binding.nativeAd)
            c_2.t(binding.commonShimmerLayout.root)
        } else {
            c_2.B(binding.commonShimmerLayout.root)
            nativeAdsManager.loadNativeAd(requireActivity(), "native_onboard") {
                nativeAdsManager.showNativeAd(this, "native_onboard", binding.nativeAd)
            }
        }

        e_2.w(this) {}
    }

    private fun showItem(index: Int) {
        // An index outside the items is ignored. A null title or description clears that text.
        val item = onboardingItems.getOrNull(index) ?: return
        binding.textPrimary.text = item.title?.let { getString(it) }
        binding.description.text = item.description?.let { getString(it) }
    }
}
