/*
 * Shows the sound categories screen. It asks the shared view model for categories and fills a grid
 * with them, interleaving native ads for non-premium users. It then chooses banner, toolbar icon
 * and title from ad and remote config. Four view model streams drive the screen. Lists refresh the
 * adapter, and the end of loading may prompt a rating dialog. Gift data opens the gift dialog, and
 * a non-zero status pair navigates to that category's details. Taps open the premium screen or
 * request gift sounds.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.funny.prank.sounds.R
import app.ui.actions.CallbackObserver
import app.ui.adapter.CategoryAdapter
import app.ads.support.AdUtils
import ads.NativeAdAdapter
import app.ui2.BaseSharedViewModelFragment
import app.binding.FragmentSoundsBinding
import app.ui3.isPremiumAccount
import app.ui3.logEvent
import app.ui3.navigate
import app.ui3.setupToolbarBack
import app.ui3.showBannerAd
import app.ui3.showBottomAd
import rating.RateAppManager
import app.remoteconfig.ConfigFacade
import app.sounds.ui.DetailsCategoryFragmentArgs
import app.sounds.ui.FunctionListener
import app.sounds.ui.FunctionObserver
import app.sounds.ui.MultiCallback
import app.sounds.ui.SoundsFragmentArgs
import app.sounds.ui.SoundsSpanSizeLookup

class SoundsFragment : BaseSharedViewModelFragment<FragmentSoundsBinding>(), View.OnClickListener {
    /**
     * One adapter lives for the fragment. initData submits lists to it directly, even when it is
     * wrapped by NativeAdAdapter.
     */
    private val adapter: CategoryAdapter by lazy { CategoryAdapter(HomeCategoryClickHandler(this)) }
    private val args: SoundsFragmentArgs by navArgs()
    /**
     * When true, the toolbar icon pops the back stack instead of opening the category filter.
     */
    private val isFromHome by lazy { args.isShowBack }

    override fun createBinding(): FragmentSoundsBinding = FragmentSoundsBinding.inflate(layoutInflater)

    override fun initListeners() {
        // The categories observer in initData turns the spinner off when a list arrives.
        binding.swipeRefresh.setOnRefreshListener(MultiCallback(this))
        binding.ivPremium.setOnClickListener(this)
        setupToolbarBack {
            if (isFromHome) findNavController().popBackStack() else openDrawer()
        }
        binding.lottieGift.setOnClickListener(this)
    }

    override fun initView() {
        // loadCategories
        viewModel.loadCategories()

        if (isPremiumAccount()) {
            // Premium users get the bare adapter with no ad rows and no custom grid set here.
            binding.rcvCategory.apply {
                adapter = this@SoundsFragment.adapter
                itemAnimator = DefaultItemAnimator()
            }
        } else {
            binding.rcvCategory.apply {
                val nativeKeys = listOf("native_categories", "banner_categories")
                // For example, if only the banner key is enabled, the count is 1 of 2 and the
                // recommend key is used.
                val enabledCount = nativeKeys.count { key ->
                    AdUtils.isConfigEnabled(requireContext(), key)
                }
                // The category native slot is used only when every related ad slot is enabled
                val key = if (enabledCount == nativeKeys.size) "native_categories" else "native_recommend"
                val hostActivity = requireActivity()
                val categoryAdapter = this@SoundsFragment.adapter
                val builder = NativeAdAdapter.Builder()
                // The cast lets NativeAdAdapter wrap the typed CategoryAdapter. Every builder
                // field is set before the constructor on the next lines reads it.
                builder.adapter = categoryAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
                builder.activity = hostActivity
                builder.adKey = key
                builder.layoutId = R.layout.native_category_ad_view_v2
                builder.startPosition = 2
                builder.interval = 5
                adapter = NativeAdAdapter(builder)
                itemAnimator = DefaultItemAnimator()
                // Two columns. SoundsSpanSizeLookup, given this RecyclerView, decides how many of
                // the two spans each row takes.
                var gridLayoutManager = GridLayoutManager(requireContext(), 2)
                gridLayoutManager.spanSizeLookup = SoundsSpanSizeLookup(this)
                layoutManager = gridLayoutManager
            }
        }
        // The category banner wins when AdUtils.areCategoriesEnabled is true. The bottom banner
        // key is only the fallback, and with neither, no banner is requested.
        var isBottomBannerEnabled = AdUtils.isConfigEnabled(requireContext(), "cls_banner_categories")
        if (AdUtils.areCategoriesEnabled(requireActivity())) {
            showBannerAd(binding.banner, "banner_categories")
        } else if (isBottomBannerEnabled) {
            showBottomAd(binding.banner, "cls_banner_categories")
        }
        // Both are shown only to non-premium users. The gift can still be hidden below for the
        // home entry.
        binding.ivPremium.visibility = if (!isPremiumAccount()) View.VISIBLE else View.GONE
        binding.lottieGift.visibility = if (!isPremiumAccount()) View.VISIBLE else View.GONE
        val chooseFavoritesEnabled = ConfigFacade().getBooleanOrNull("config_enable_choose_favorites")
        // A null remote value counts as off and leaves the toolbar without a navigation icon.
        if (chooseFavoritesEnabled == true) {
            binding.toolbar.navigationIcon = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_filter) }
        } else {
            binding.toolbar.navigationIcon = null
        }
        logEvent("osv_sound", null)
        val isNewHome = ConfigFacade().getBooleanOrNull("config_enable_new_home")
        // The same null-as-off rule picks between the two titles.
        if (isNewHome == true) {
            binding.tvToolbar.text = context?.getString(R.string.title_sounds)
        } else {
            binding.tvToolbar.text = context?.getString(R.string.title_home)
        }

        // Opened from home, the back icon replaces the filter and the gift is hidden; otherwise the
        // choices above stand.
        if (isFromHome) {
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
            binding.lottieGift.visibility = View.GONE
        }
    }

    override fun initData() {
        // All observers here are bound to viewLifecycleOwner, so they stop with the view.
        viewModel.categories.observe(
            viewLifecycleOwner, CallbackObserver({
                // Each new list replaces the adapter's contents and ends any refresh in progress.
                adapter.submitList(it)
                binding.swipeRefresh.isRefreshing = false
            }, 3)
        )

        viewModel.isLoading.observe(
            viewLifecycleOwner, FunctionListener({ isLoading ->
                if (!isLoading) {
                    // When loading ends and no rating is recorded, the dialog is shown and the
                    // repository is told so.
                    if (!RateAppManager.hasRate(this)) {
                        RateAppManager.showRateDialog(this, getString(R.string.app_name))
                        viewModel.appRepository.markRateDialogShown()
                    }
                }
            }, 2)
        )

        viewModel.airHornsByCategory.observe(
            viewLifecycleOwner, FunctionObserver({ garroLorLocking -> showGiftDialog(garroLorLocking) }, 2)
        )

        viewModel.statusMessage.observe(
            viewLifecycleOwner, CallbackObserver({ notificationCategory ->
                if (notificationCategory != null && notificationCategory.first != 0) {
                    // The pair is reset to (0, "") before navigating. The observer fires again on
                    // that value but skips id 0, so one message opens the details screen only
                    // once.
                    viewModel.statusMessage.value = 0 to ""
                    navigate(
                        R.id.detailsCategoryFragment, DetailsCategoryFragmentArgs(
                            categoryId = notificationCategory.first, categoryName = notificationCategory.second
                        ).toBundle()
                    )
                }
            }, 3)
        )
    }

    override fun onClick(view: View?) {
        // Only ivPremium and lottieGift are registered in initListeners; any other id falls
        // through.
        when (view?.id) {
            R.id.ivPremium -> {
                logEvent("click_image_premium_in_home", null)
                navigate(R.id.removeAdsFragment, null)
            }

            R.id.lottieGift -> {
                logEvent("click_item_gift", null)
                // The result comes back through airHornsByCategory, whose observer opens the gift
                // dialog.
                viewModel.loadAirHornsByCategory(8)
            }
        }
    }

    /** The toolbar's filter icon: the category choice, in filter mode. */
    private fun openDrawer() {
        navigate(R.id.chooseCategoriesFragment, bundleOf("isFilterMode" to true))
    }

    companion object {
        const val DEFAULT_CATEGORY = 0
    }
}
