/*
 * Runs an onboarding pager whose Next button moves to page 1 and, once there, finishes onboarding
 * through OnboardViewModel. Step indicators follow the selected page. Page changes leave the pager
 * through a callback-backed flow that render consumes. The view model is asked to load the
 * onboarding ad just before the pager adapter is attached.
 */
package com.garrolor.funny.prank.sounds.ui.onboarding

import adapters.OnboardPagerAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui3.onBackPressed
import base.BaseBindingFragment
import com.garrolor.funny.prank.sounds.databinding.FragmentOnboardBinding
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.collectIn
import viewmodel.OnboardViewModel

class OnboardFragment : BaseBindingFragment<FragmentOnboardBinding>() {

    override fun createBinding(): FragmentOnboardBinding = FragmentOnboardBinding.inflate(layoutInflater)

    lateinit var pagerAdapter: OnboardPagerAdapter

    private val viewModel: OnboardViewModel by viewModel()

    var isFirstLoad = true

    override fun setListeners() {
        onBackPressed { }
        binding.btnNext.setOnClickListener {
            // From page 0, one tap scrolls to page 1, and a second tap, now on page 1, calls
            // finishOnboard.
            if (binding.onboardPager.currentItem == 1) {
                viewModel.finishOnboard()
            } else {
                binding.onboardPager.setCurrentItem(1, true)
            }
        }
    }

    override fun setupRecycler() {
        viewModel.loadAdOnboard()
        pagerAdapter = OnboardPagerAdapter(this)

        binding.run {
            onboardPager.offscreenPageLimit = 1
            onboardPager.adapter = pagerAdapter
        }
    }

    override fun observeData() {
        // Emits the page currently selected in the onboarding pager.
        collectIn(callbackFlow {
            val pager = binding.onboardPager
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    trySend(position)
                }
            }
            pager.registerOnPageChangeCallback(callback)
            // Keeps the flow open until collection is cancelled, then removes the callback so the
            // pager no longer holds this listener.
            awaitClose { pager.unregisterOnPageChangeCallback(callback) }
        }, ::render)
    }

    /**
     * Page 0 selects only the first indicator and page 1 only the second, while any other position
     * clears both.
     */
    private fun render(page: Int) {
        binding.step1Indicator.isSelected = page == 0
        binding.step2Indicator.isSelected = page == 1
    }

}
