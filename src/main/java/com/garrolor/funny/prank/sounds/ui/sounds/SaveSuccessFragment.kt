/*
 * Shows a confirmation screen with a list of recommended sounds, a native ad and an analytics
 * event. The list comes from SaveSuccessViewModel.recommendedSounds and is pushed into the adapter
 * each time it emits.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import app.ui.adapter.GarroLorAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.databinding.FragmentSaveSuccessBinding
import app.ui3.logEvent
import app.ui3.showNativeAd
import org.koin.androidx.viewmodel.ext.android.viewModel
import sounds.SaveSuccessFragmentArgs
import sounds.SaveSuccessViewModel
import utils.event

class SaveSuccessFragment : BaseBindingFragment<FragmentSaveSuccessBinding>() {
    private val args by navArgs<SaveSuccessFragmentArgs>()
    private val path by lazy { args.path }
    private val viewModel: SaveSuccessViewModel by viewModel()
    private val recommendationAdapter by lazy { GarroLorAdapter() }

    override fun inflateBinding() = FragmentSaveSuccessBinding.inflate(layoutInflater)

    override fun bindListeners() {
        // navigateUp goes back one level. The home icon instead pops straight to homeFragment.
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.ivHome.event { findNavController().popBackStack(R.id.homeFragment, false) }
    }

    override fun setupContent() {
        binding.recommendations.adapter = recommendationAdapter
        showNativeAd("native_success", binding.nativeAdView)
        logEvent("osv_success", null)
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed. Each emission replaces the adapter's whole list.
        viewModel.recommendedSounds.observe(viewLifecycleOwner) { recommendationAdapter.submitList(it) }
    }
}
