/*
 * Shows the user's favourite sounds from the shared view model, with a bottom banner ad and
 * premium and gift buttons that are shown only to non-premium users. Tapping an item shows an
 * interstitial through the shared AdManager and passes it a Runnable that opens the player. The
 * gift button requests a category list, and each result from that request is passed to
 * showGiftDialog.
 */
package com.garrolor.funny.prank.sounds.ui.favorite

import app.ui.adapter.FavoriteAdapter
import ads.core.AdManager
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import app.ui2.BaseSharedViewModelFragment
import app.ui.BackgroundTask
import com.garrolor.funny.prank.sounds.R
import app.binding.FragmentFavoriteBinding
import app.ui3.isPremiumAccount
import app.ui3.logEvent
import app.ui3.navigate

class FavoriteFragment : BaseSharedViewModelFragment<FragmentFavoriteBinding>(), View.OnClickListener {

    /**
     * Lazy, so the adapter is only built when initView first reads it, and every later submitList
     * goes to that same instance.
     */
    private val adapterLazy = lazy {
        FavoriteAdapter(
            onGarroLorClick = { favorite ->
                if (activity != null) {
                    val fragmentActivity = requireActivity()
                    // The player is opened only from this Runnable handed to showInterstitial, so
                    // whether and when it runs depends on the ad manager.
                    val onAdClosed = Runnable { viewModel.openPlayer(fragmentActivity, favorite.garroLor, favorite.categoryId) }
                    // The shared ad manager is created on first use
                    if (AdManager.instance == null) {
                        AdManager.instance = AdManager(fragmentActivity)
                    }
                    AdManager.instance!!.showInterstitial(
                        fragmentActivity,
                        "full_sound",
                        BackgroundTask(onAdClosed)
                    )
                }
            }
        )
    }

    override fun createBinding(): FragmentFavoriteBinding = FragmentFavoriteBinding.inflate(layoutInflater)

    override fun initListeners() {
        binding.run {
            imageView.setOnClickListener(this@FavoriteFragment)
            lottieView.setOnClickListener(this@FavoriteFragment)
        }
    }

    override fun initView() {

        binding.recyclerView.run {
            adapter = adapterLazy.value
            itemAnimator = DefaultItemAnimator()
        }

        activity?.let { fragmentActivity ->
            val banner = binding.frame
            // Same creation check as in the item click; whichever runs first builds the manager
            // and the other reuses it.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(fragmentActivity)
            }
            AdManager.instance!!.bannerAds.loadAndShowBanner(
                fragmentActivity,
                banner,
                "cls_banner_other",
                "bottom",
                null
            )
        }

        binding.imageView.isVisible = !isPremiumAccount()

        // Same condition as the line above, so both buttons are shown or hidden together.
        binding.lottieView.isVisible = isPremiumAccount().not()

        logEvent("osv_favourite_sounds", null)
    }

    override fun initData() {
        viewModel.loadAirHornsWithCategories()
        viewModel.airHornsWithCategory
            .observe(viewLifecycleOwner) {
                adapterLazy.value.submitList(it)
                // An empty list shows the empty state, and any later non-empty list hides it
                // again.
                binding.emptyStateView.isVisible = it.isEmpty()
            }

        viewModel.airHornsByCategory
            .observe(viewLifecycleOwner) { listSounds ->
                showGiftDialog(listSounds)
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivPremium -> {
                logEvent("click_image_premium_in_favorite", null)
                navigate(R.id.removeAdsFragment, null)
            }

            R.id.lottieGift -> {
                logEvent("click_item_gift", null)
                // The list this loads arrives through the airHornsByCategory observer registered
                // in initData.
                viewModel.loadAirHornsByCategory(8)
            }
        }
    }
}
