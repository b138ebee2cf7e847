package com.garrolor.funny.prank.sounds.ui.setting

import adapters.LanguageAdapter
import base.BaseBindingFragment
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.databinding.FragmentSettingLanguageBinding
import extension.visibleClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import utils.collectIn
import utils.collectLatestIn
import utils.setAdsView
import utils.setInterstitialAd
import viewmodel.LanguageViewModel

class SettingLanguageFragment : BaseBindingFragment<FragmentSettingLanguageBinding>() {
    override fun createBinding(): FragmentSettingLanguageBinding =
        FragmentSettingLanguageBinding.inflate(layoutInflater)

    /**
     * True marks this as the settings flow; onboarding passes false to the same view model.
     */
    private val viewModel: LanguageViewModel by viewModel(parameters = { parametersOf(true) })
    private val adapter: LanguageAdapter by lazy { LanguageAdapter { viewModel.languageSelected(it) } }

    var isFirstLoad = true

    override fun setListeners() {
        // Both ad callbacks end by returning to the previous screen.
        setAdsView { popBack() }
        setInterstitialAd { popBack() }
        // Apply only navigates back; the choice already reaches the view model when a row is
        // tapped.
        binding.btnApply.visibleClick {
            popBack()
        }
    }

    override fun setupRecycler() {
        binding.run {
            tvToolbar.text = getString(R.string.title_language)
            languages.adapter = adapter
        }
    }

    override fun observeData() {
        collectIn(viewModel.languageLiveData, ::setLanguage)
        collectLatestIn(viewModel.state) { adapter.setData(it) }
    }
}
