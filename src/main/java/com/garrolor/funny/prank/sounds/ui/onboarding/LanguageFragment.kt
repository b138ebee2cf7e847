/*
 * Shows a selectable language list during onboarding, with an Apply button that ends onboarding
 * through LanguageViewModel, here created with the parameter false. The adapter's click callback
 * forwards each selection to that view model. Its languageCode flow feeds setLanguage, and its
 * state flow refills the adapter.
 */
package com.garrolor.funny.prank.sounds.ui.onboarding

import app.ui3.logEvent
import app.ui3.onBackPressed
import app.ui3.showNativeAd
import base.BaseBindingFragment
import com.garrolor.funny.prank.sounds.databinding.FragmentLanguageBinding
import mj.LanguageAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import utils.collectIn
import utils.collectLatestIn
import viewmodel.LanguageViewModel

class LanguageFragment : BaseBindingFragment<FragmentLanguageBinding>() {
    override fun createBinding(): FragmentLanguageBinding = FragmentLanguageBinding.inflate(layoutInflater)

    private val viewModel: LanguageViewModel by viewModel(parameters = { parametersOf(false) })
    private val adapter: LanguageAdapter by lazy { LanguageAdapter { viewModel.languageSelected(it) } }

    var isFirstLoad = true

    override fun setListeners() {
        onBackPressed { }
        // Apply only finishes onboarding, because the chosen language was already sent to the view
        // model by the adapter callback.
        binding.btnApply.setOnClickListener {
            viewModel.finishOnboard()
        }
        showNativeAd("native_language", binding.nativeAd)
        logEvent("osv_language", null)
    }

    override fun setupRecycler() {
        binding.languages.adapter = adapter
    }

    override fun observeData() {
        collectIn(viewModel.languageCode, ::setLanguage)
        collectLatestIn(viewModel.state) { adapter.submit(it) }
    }
}
