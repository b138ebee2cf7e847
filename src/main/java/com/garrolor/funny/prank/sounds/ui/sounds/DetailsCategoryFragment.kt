/*
 * Shows the sounds of one category passed in through navigation arguments, along with ads, a
 * premium button and reward dialogs for locked sounds. The fragment's view is built in
 * createBinding, and then listeners, views and LiveData observers are wired up on the shared
 * SoundsViewModel. Loaded sounds are sorted and passed to the adapter, and an empty result
 * navigates back. Changes to the played-sound history can open the remove-ads screen. A nonzero
 * playback state offers a reward dialog for the first locked sound in this list or, if there is
 * none, for one fetched from the view model.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.adapter.GarroLorAdapter
import app.ads.support.AdUtils
import app.ui2.BaseViewBindingFragment
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import com.garrolor.funny.prank.sounds.widget.StrokedTextView
import com.veltelix.ads.NativeAdView
import com.google.android.material.appbar.MaterialToolbar
import app.binding.FragmentDetailsCategoryBinding
import app.dialog.RewardInterstitialDialog
import app.ui3.hide
import app.ui3.isPremiumAccount
import app.ui3.logEvent
import app.ui3.navigate
import app.ui3.navigateUp
import app.ui3.onBackPressed
import app.ui3.openRemoveAds
import app.ui3.popToHome
import app.ui3.setupToolbarBack
import app.ui3.show
import app.ui3.showBannerAd
import app.ui3.showBottomAd
import app.ui3.showNativeAd
import app.ui3.showToast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.remoteconfig.ConfigFacade
import app.sounds.ui.GarroLorLockComparator
import app.sounds.ui.DetailsCategoryFragmentArgs
import app.sounds.ui.EmptyRunnable
import app.sounds.ui.LockedFirstComparator
import app.sounds.ui.RewardAdCallback
import app.sounds.ui.SoundsViewModel

/**
 * Acts as its own click listener, and onClick only reacts to the premium image.
 */
class DetailsCategoryFragment : BaseViewBindingFragment<FragmentDetailsCategoryBinding>(), View.OnClickListener {
    private val args: DetailsCategoryFragmentArgs by navArgs()
    /**
     * Read lazily from the navigation arguments, so it is only available once the arguments have
     * been set.
     */
    val categoryId: Int by lazy { args.categoryId }

    val garroLorAdapter: GarroLorAdapter by lazy {
        // The click handler gets a reference to this fragment, and the adapter is only created on
        // first access.
        GarroLorAdapter(GarroLorClickHandler(this))
    }

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity see the same LiveData.
     */
    val viewModel: SoundsViewModel by sharedViewModel()

    override fun createBinding(): FragmentDetailsCategoryBinding {
        // Inflated without a parent, so layout parameters come only from the layout's root
        // element.
        val contentView = layoutInflater.inflate(R.layout.fragment_details_category, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(contentView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + contentView.resources.getResourceName(id)
                )

        val banner = requireChild<FrameLayout>(R.id.banner)
        val interactive = requireChild<FrameLayout>(R.id.interactive)
        val ivPremium = requireChild<ImageView>(R.id.ivPremium)
        val nativeAdViewV2 = requireChild<NativeAdView>(R.id.nativeAdViewV2)
        val rcvCategory = requireChild<RecyclerView>(R.id.rcvCategory)
        // The toolbar is not kept in the binding, but the lookup still fails fast if the layout
        // lacks it.
        requireChild<MaterialToolbar>(R.id.toolbar)
        val tvToolbar = requireChild<StrokedTextView>(R.id.tvToolbar)

        return FragmentDetailsCategoryBinding(
            contentView as ConstraintLayout,
            banner,
            interactive,
            ivPremium,
            nativeAdViewV2,
            rcvCategory,
            tvToolbar
        )
    }

    override fun initListeners() {
        // The toolbar back arrow and the system back button both run handleBack, so they navigate
        // the same way.
        setupToolbarBack(::handleBack)
        onBackPressed(::handleBack)
        binding.ivPremium.setOnClickListener(this)
    }

    override fun initView() {
        // Starts loading this category's sounds, and the result arrives through the airHorns
        // observer set up in initData.
        viewModel.loadAirHorns(categoryId)

        binding.strokedText.text = args.categoryName
        binding.recyclerView.adapter = garroLorAdapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.ivPremium.isVisible = !isPremiumAccount()
        logEvent("osv_detail_category_sounds")
        val detailsEnabled = AdUtils.areDetailsEnabled(requireContext())
        val nativeRecommendEnabled = AdUtils.isConfigEnabled(requireContext(), "native_recommend")
        // The details flag takes priority. With only native_recommend enabled, the view stays
        // hidden while the native ad is still requested into it.
        if (detailsEnabled) {
            binding.nativeAdViewV2.show()
            showNativeAd("native_details", binding.nativeAdViewV2)
        } else if (nativeRecommendEnabled) {
            binding.nativeAdViewV2.hide()
            showNativeAd("native_recommend", binding.nativeAdViewV2)
        } else {
            binding.nativeAdViewV2.hide()
        }

        val bannerDetailsEnabled = AdUtils.isConfigEnabled(requireContext(), "cls_banner_details")
        // Same details check as above, here with the activity as context. The bottom banner is
        // used only when that check is off and cls_banner_details is on.
        if (AdUtils.areDetailsEnabled(requireActivity())) {
            showBannerAd(binding.banner, "banner_details")
        } else if (bannerDetailsEnabled) {
            showBottomAd(binding.banner, "cls_banner_details")
        }
    }

    override fun initData() {
        viewModel.airHorns.observe(viewLifecycleOwner) {
            // An empty category leaves the screen instead of showing an empty list.
            if (it.isEmpty()) {
                navigateUp()
            } else {
                val limitItem = 12
                // Category 2 is cut to its first 12 items before sorting, so a list of 20 shows
                // 12. Other categories keep every item and use a different comparator.
                val updatedList = if (categoryId == 2) {
                    it.take(limitItem).sortedWith(GarroLorLockComparator())
                } else {
                    it.sortedWith(LockedFirstComparator())
                }

                garroLorAdapter.submitList(updatedList)
            }
        }

        // Number of played sounds after which the remove-ads screen opens; 0 or missing falls back to 3
        val countConfigPlayedSound = ConfigFacade().getLong("config_count_played_sound")
        // A null or 0 config value both give 3. A value of 5 opens remove-ads on the fifth history
        // entry.
        val limit = countConfigPlayedSound?.takeIf { it != 0L } ?: 3L
        // Read once when initData runs, so a purchase made later is not seen by these observers. A
        // missing context counts as not premium.
        val isPremium = context?.getSharedPreferences("AppBillingHelper", android.content.Context.MODE_PRIVATE)
            ?.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false) ?: false

        viewModel.recentAirHorns.observe(viewLifecycleOwner) { historySounds ->
            if (!historySounds.isNullOrEmpty()) {
                // Only an exact size match fires. With a limit of 3, a history of 3 opens the
                // screen, and one of 4 or more does not.
                if (historySounds.size == limit.toInt() && !isPremium) {
                    // Open remove ads
                    openRemoveAds()

                    // Appending one more item pushes the size past limit, so the exact-size check
                    // above does not fire again when this observer re-runs for the new value. The
                    // added item is the first entry, or a default GarroLor when the list is empty.
                    val currentList = viewModel.recentAirHorns.value.orEmpty().toMutableList()
                    val dummyGarroLor = currentList.firstOrNull() ?: GarroLor()
                    currentList.add(dummyGarroLor)
                    viewModel.recentAirHorns.value = currentList
                }
            }
        }

        viewModel.playbackState.observe(viewLifecycleOwner) { state ->
            if (state != 0 && !isPremium) {
                val activity = activity ?: return@observe
                if (!AdUtils.isConfigEnabled(activity, "reward_interstitial")) return@observe

                // Only the adapter's current list is searched, so the sort order decides which
                // locked sound is offered.
                val lockedItem = garroLorAdapter.currentList.firstOrNull { it.isLock }

                if (lockedItem == null) {
                    // Nothing in this list is locked, so the view model is asked for a locked
                    // sound elsewhere, and the airHornsByCategory observer handles the answer.
                    viewModel.loadAirHornsByCategory(categoryId)
                    return@observe
                }

                showRewardDialog(activity, lockedItem, categoryId)
            }
        }

        viewModel.airHornsByCategory.observe(viewLifecycleOwner) {
            val element: GarroLorWithCategoryId? = it.firstOrNull()
            if (element != null) {
                val activity = activity
                if (activity != null) {
                    // Passes the element's own category id, which may differ from this fragment's
                    // categoryId.
                    showRewardDialog(activity, element.garroLor, element.categoryId)
                }
            } else {
                // An empty result means no sound could be offered, so the user gets a toast
                // instead of a dialog.
                showToast(context?.getString(R.string.des_unlocked_all).orEmpty())
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivPremium -> {
                logEvent("click_image_premium_in_detail")
                navigate(R.id.removeAdsFragment)
            }
        }
    }

    /**
     * Closing the dialog starts a reward interstitial whose RewardAdCallback gets the sound and
     * category. Earning the reward only resets the view model's countdown.
     */
    fun showRewardDialog(activity: FragmentActivity, garroLor: GarroLor, categoryId: Int) {
        val dialog = RewardInterstitialDialog().apply {
            sound = garroLor
            titleResId = R.string.dialog_text_title
            onCloseCallback = {
                AdUtils.showRewardInterstitial(
                    activity,
                    EmptyRunnable.INSTANCE,
                    RewardAdCallback(this@DetailsCategoryFragment, garroLor, categoryId)
                )
            }
            onRewardCallback = {
                viewModel.resetCountdown()
            }
        }
        dialog.show(activity.supportFragmentManager, "RewardsInterstitialSoundsDialog")
    }

    fun handleBack() {
        // A missing config value counts as true, so the default is to go back to home rather than
        // one step up.
        val backToHome = ConfigFacade().getBoolean("config_enable_flow_back_to_home") ?: true
        if (backToHome == true) {
            popToHome()
        } else {
            navigateUp()
        }
        // Logged after navigating, so it runs for both back paths.
        logEvent("click_back_in_details")
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
