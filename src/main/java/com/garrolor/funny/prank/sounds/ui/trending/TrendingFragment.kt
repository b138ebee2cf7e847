/*
 * Shows a trending screen with a one-page ViewPager whose tab strip is built and then hidden, plus
 * a bottom banner ad and a gift animation. Tapping the gift logs a click and asks the shared view
 * model to load category data, and the observed result opens the gift dialog. The showBack
 * navigation argument chooses between the toolbar back icon and the gift.
 */
package com.garrolor.funny.prank.sounds.ui.trending

import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.adapter.TrendingPagerAdapter
import ui.trending.TrendingFragmentArgs
import app.ui2.BaseSharedViewModelFragment
import app.ui3.isPremiumAccount
import app.ui3.logEvent
import app.ui3.setupToolbarBack
import app.ui3.showBottomAd
import app.binding.FragmentTrendingBinding
import com.garrolor.funny.prank.sounds.R

class TrendingFragment : BaseSharedViewModelFragment<FragmentTrendingBinding>(), View.OnClickListener {

    private val args: TrendingFragmentArgs by navArgs()

    override fun createBinding() = FragmentTrendingBinding.inflate(layoutInflater)

    override fun initListeners() {
        // Only onTabSelected logs; tab?.text.toString() yields "null" when tab is null.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                logEvent("click_tab_layout_listener", mapOf("param" to tab?.text.toString()))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        binding.lottieGift.setOnClickListener(this)
        setupToolbarBack(null)
    }

    override fun initView() {
        // TabLayoutMediator reads each page's title by position from this one-entry list.
        val tabTitles = listOf(getString(R.string.title_month))
        // With no activity attached, the adapter is null and the pager shows no pages.
        binding.viewPager.adapter = activity?.let { TrendingPagerAdapter(it) }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // The tab indicator is moved to the pager's current page with no offset before the strip
        // is hidden.
        binding.tabLayout.setScrollPosition(binding.viewPager.currentItem, 0F, true, true)
        binding.tabLayout.isGone = true
        showBottomAd(binding.banner, "cls_banner_other")
        logEvent("osv_leader_board", null)

        // Premium accounts never see the gift; the showBack branch below can hide it for other
        // accounts too.
        binding.lottieGift.isGone = this@TrendingFragment.isPremiumAccount()
        // Without back, the toolbar icon is removed and the premium check above stands; with back,
        // the gift is hidden.
        if (!args.showBack) {
            binding.toolbar.navigationIcon = null
        } else {
            binding.lottieGift.isGone = true
        }
    }

    override fun initData() {
        // Values emitted by airHornsByCategory go straight to showGiftDialog while the view
        // exists.
        viewModel.airHornsByCategory.observe(viewLifecycleOwner, Observer { garroLorLocking ->
            showGiftDialog(garroLorLocking)
        })
    }

    override fun onClick(view: View?) {
        // Only the gift view registers this listener, so any other id does nothing.
        when (view?.id) {
            R.id.lottieGift -> {
                logEvent("click_item_gift", null)
                viewModel.loadAirHornsByCategory(8)
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
