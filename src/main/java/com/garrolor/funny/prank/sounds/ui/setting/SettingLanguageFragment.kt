/*
 * Lets the user change the language from settings, reusing LanguageAdapter and LanguageViewModel,
 * here created with the parameter true. Selections go straight to the view model through the
 * adapter callback. The languageCode flow drives setLanguage, and the list state refills the
 * adapter.
 */
package com.garrolor.funny.prank.sounds.ui.setting

import app.ui3.onBackPressed
import app.ui3.setupToolbarBack
import base.BaseBindingFragment
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.databinding.FragmentSettingLanguageBinding
import mj.LanguageAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import utils.collectIn
import utils.collectLatestIn
import viewmodel.LanguageViewModel

class SettingLanguageFragment : BaseBindingFragment<FragmentSettingLanguageBinding>() {
    override fun createBinding(): FragmentSettingLanguageBinding =
        FragmentSettingLanguageBinding.inflate(layoutInflater)

    private val viewModel: LanguageViewModel by viewModel(parameters = { parametersOf(true) })
    private val adapter: LanguageAdapter by lazy { LanguageAdapter { viewModel.languageSelected(it) } }

    var isFirstLoad = true

    override fun setListeners() {
        // Both back actions (system back, toolbar arrow) return to the previous screen.
        onBackPressed { popBack() }
        setupToolbarBack { popBack() }
        // Apply saves nothing itself, because the pick was already forwarded by the adapter
        // callback, so it only returns to the previous screen.
        binding.btnApply.setOnClickListener {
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
        collectIn(viewModel.languageCode, ::setLanguage)
        collectLatestIn(viewModel.state) { adapter.submit(it) }
    }
}
