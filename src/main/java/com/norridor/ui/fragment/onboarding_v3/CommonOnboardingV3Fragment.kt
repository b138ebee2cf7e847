/*
 * Shows the same args-driven onboarding pager, with the adapter drawing each page's texts itself,
 * plus an optional timed auto-advance set by remote config. Two sources switch swiping on and off:
 * the swipeEnabled LiveData from the activity-scoped SharedViewModel, and a rule that can lock
 * swiping on the last page. Whichever of them runs last decides the pager's state. An
 * OnboardingPageCallback receives three lambdas: one for page selection, one that forwards to the
 * host listener's onNextClicked, and one that keeps currentPage current for the auto-advance
 * runnable.
 */
package com.norridor.ui.fragment.onboarding_v3

import adapter.OnboardingPagerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui3.logEvent
import app.ui3.onBackPressed
import callbacks.OnboardingListener
import com.norridor.data.CommonRemoteConfig
import com.norridor.data.model.OnboardingConfig
import databinding.FragmentCommonOnboardingV3Binding
import lj.BaseSkippableBindingFragment
import navigation.CommonOnboardingArgs
import pager.OnboardingPageCallback
import viewmodel.SharedViewModel

class CommonOnboardingV3Fragment : BaseSkippableBindingFragment<FragmentCommonOnboardingV3Binding>() {
    private val args: CommonOnboardingArgs by navArgs()
    private lateinit var onboardingPagerAdapter: OnboardingPagerAdapter
    private var listener: OnboardingListener? = null
    private var currentPage = 0

    /**
     * Scoped to the activity, so this fragment sees the same SharedViewModel instance as the host
     * and its other fragments.
     */
    private val sharedViewModel: SharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }
    private val activityViewModel: SharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    private val onboardingConfig: OnboardingConfig by lazy { args.onboardingConfig }

    val onboardingItems by lazy {
        onboardingConfig.onboardingItems
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun isSkippable(): Boolean {
        return onboardingConfig.canSkip
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the auto-advance runnable with the view it moves; a new view starts its own chain.
        handler.removeCallbacksAndMessages(null)
    }

    override fun inflateBinding(): FragmentCommonOnboardingV3Binding {
        return FragmentCommonOnboardingV3Binding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        sharedViewModel.swipeEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.viewPager.isUserInputEnabled = enabled
        }
    }

    override fun setupViews() {
        val timeSwipePage = CommonRemoteConfig.commonOnboardingConfig?.timeSwipePage ?: 0
        // A missing config gives 0 and no auto-advance; for example, 5 seconds gives 5000 ms.
        val delayMillis = timeSwipePage * 1000L
        // Without remote config the last page is locked by default.
        val isLimitSwipe = CommonRemoteConfig.commonOnboardingConfig?.blockSwipeInLastScreen ?: true

        logEvent("common_onboard_module_show", null)
        onBackPressed {}

        onboardingPagerAdapter = OnboardingPagerAdapter(this, onboardingItems, withTexts = true)
        binding.viewPager.adapter = onboardingPagerAdapter

        if (delayMillis > 0L) {
            // Moves on to the next page every delayMillis
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // With 4 items the chain stops after reaching page 3, since nextPage 4 is not
                    // below 4.
                    val nextPage = currentPage + 1
                    if (nextPage < onboardingItems.size) {
                        binding.viewPager.currentItem = nextPage
                        handler.postDelayed(this, delayMillis)
                    }
                }
            }, delayMillis)
        }

        val onPageSelected: (Int) -> Unit = { position ->
            binding.viewPager.isUserInputEnabled = !(isLimitSwipe && position == onboardingItems.lastIndex)
        }
        val onSwipeAfterLastPage: () -> Unit = {
            listener?.onNextClicked(this)
        }
        val onPageChanged: (Int) -> Unit = { position ->
            currentPage = position
        }
        binding.viewPager.registerOnPageChangeCallback(
            OnboardingPageCallback(onPageSelected, onSwipeAfterLastPage, onPageChanged, binding.viewPager)
        )
    }
}
