package com.garrolor.funny.prank.sounds.ui.onboarding

import adapters.LanguageAdapter
import base.BaseBindingFragment
import com.garrolor.funny.prank.sounds.databinding.FragmentLanguageBinding
import extension.visibleClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import utils.collectIn
import utils.collectLatestIn
import utils.loadNativeView
import utils.setAdsView
import utils.showInterstitialOnStart
import viewmodel.LanguageViewModel

class LanguageFragment : BaseBindingFragment<FragmentLanguageBinding>() {
    override fun createBinding(): FragmentLanguageBinding = FragmentLanguageBinding.inflate(layoutInflater)

    /**
     * Passes false to LanguageViewModel, while the settings screen passes true for the same view
     * model.
     */
    private val viewModel: LanguageViewModel by viewModel(parameters = { parametersOf(false) })
    private val adapter: LanguageAdapter by lazy { LanguageAdapter { viewModel.languageSelected(it) } }

    var isFirstLoad = true

    override fun setListeners() {
        setAdsView { }
        binding.btnApply.visibleClick {
            // Apply ends onboarding here rather than returning to a previous screen.
            viewModel.finishOnboard()
        }
        loadNativeView(binding.nativeAd, "native_language")
        showInterstitialOnStart("osv_language", null)
    }

    override fun setupRecycler() {
        binding.languages.adapter = adapter
    }

    override fun observeData() {
        collectIn(viewModel.languageLiveData, ::setLanguage)
        // collectLatest drops a stale list if a newer state arrives while the adapter is still
        // updating.
        collectLatestIn(viewModel.state) { adapter.setData(it) }
    }
}
