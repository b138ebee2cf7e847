/*
 * Shows the sounds the user has created, with a banner ad, a gift button and a create button.
 * initView sets up the ad, gift visibility, adapter, badge and toolbar. initData loads the effects
 * from voiceRepository into the shared EffectsViewModel's garroLorEffects, whose observer fills
 * the adapter and toggles the empty state. A gift tap asks viewModel to load by category, and its
 * airHornsByCategory result opens showGiftDialog. A create tap navigates to recordingFragment.
 */
package com.garrolor.funny.prank.sounds.ui.createsound

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import app.ui.adapter.CreateSoundAdapter
import app.ui2.BaseSharedViewModelFragment
import app.binding.FragmentCreateSoundBinding
import app.sounds.effects.CreateSoundFragmentArgs
import app.sounds.effects.EffectsViewModel
import app.ui3.isPremiumAccount
import app.ui3.logEvent
import app.ui3.navigate
import app.ui3.onBackPressed
import app.ui3.setupToolbarBack
import app.ui3.showBannerAd
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import garrolor.media.BadgePrefs

class CreateSoundFragment : BaseSharedViewModelFragment<FragmentCreateSoundBinding>(), View.OnClickListener {
    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so other fragments there see the
     * same effects list and loadingState.
     */
    val effectsViewModel: EffectsViewModel by sharedViewModel()
    private val badgePrefs: BadgePrefs by inject()
    private val args: CreateSoundFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on first use, which happens in initView.
     */
    private val isShowBack by lazy { args.isShowBack }
    /**
     * The adapter is built on first access in initView, and the observer in initData reuses the
     * same instance.
     */
    private val soundAdapter: Lazy<CreateSoundAdapter> =
        lazy { CreateSoundAdapter(CreateSoundItemClick(this)) }

    override fun createBinding(): FragmentCreateSoundBinding {
        return FragmentCreateSoundBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        binding.btnCreate.setOnClickListener(this)
        binding.lottieGift.setOnClickListener(this)
        // Going back moves up one destination in the navigation graph.
        onBackPressed { findNavController().navigateUp() }
        setupToolbarBack(null)
    }

    override fun initView() {
        logEvent("osv_create_sound")
        showBannerAd(binding.banner, "cls_banner_other")
        // Premium accounts never see the gift button.
        binding.lottieGift.visibility = if (isPremiumAccount()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.rcvSoundCreated.adapter = soundAdapter.value
        binding.rcvSoundCreated.itemAnimator = DefaultItemAnimator()
        // The badge is written before loadingState fires, so observers of the shared view model
        // read the new value. With no attached context, the badge is set to null.
        badgePrefs.badge = context?.getString(com.garrolor.funny.prank.sounds.R.string.title_new)
        effectsViewModel.loadingState.value = Unit

        // With the back arrow the gift is hidden; without it the premium check above stands.
        if (isShowBack) {
            // requireContext throws if the fragment is detached, unlike the context? call used for
            // the badge.
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), com.garrolor.funny.prank.sounds.R.drawable.ic_back)
            binding.lottieGift.visibility = View.GONE
        } else {
            binding.toolbar.navigationIcon = null
        }
    }

    override fun initData() {
        // Load the created sounds off the main thread and deliver them on the main thread
        // The result is delivered through garroLorEffects. A load error is dropped, and the list
        // keeps its previous contents.
        effectsViewModel.voiceRepository.loadEffects()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effectsViewModel.garroLorEffects.value = it }, {})

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.airHornsByCategory.observe(viewLifecycleOwner) { garroLorLocking ->
            showGiftDialog(garroLorLocking)
        }

        effectsViewModel.garroLorEffects.observe(viewLifecycleOwner) { createdEffects ->
            binding.emptyStateView.root.isVisible = createdEffects.isEmpty()
            soundAdapter.value.submitList(createdEffects)
        }
    }

    override fun onClick(v: android.view.View?) {
        // A null view or any other id does nothing.
        when (v?.id) {
            com.garrolor.funny.prank.sounds.R.id.lottieGift -> {
                logEvent("click_item_gift")
                // The result arrives through the airHornsByCategory observer registered in
                // initData.
                viewModel.loadAirHornsByCategory(8)
            }
            com.garrolor.funny.prank.sounds.R.id.btnCreate -> {
                navigate(com.garrolor.funny.prank.sounds.R.id.recordingFragment)
            }
        }
    }

    companion object {
        /**
         * Exposed as a static field of CreateSoundFragment for Java callers, with no getter.
         */
        @JvmField
        val defaultIndex = 0
    }
}
