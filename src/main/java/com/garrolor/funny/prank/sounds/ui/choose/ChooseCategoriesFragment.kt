/*
 * Lets the user pick categories in one of two modes. In filter mode the toolbar is shown and back
 * goes up. Otherwise back leads home or to an exit dialog, depending on the remote config. The
 * list comes from SoundsViewModel, and taps go through CategoryClickListener, which changes
 * selectedItems and calls updateButtonState. Pressing the button saves the chosen categories as
 * JSON and navigates up.
 */
package com.garrolor.funny.prank.sounds.ui.choose

import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import app.ui.adapter.ChooseCategoryAdapter
import app.ui2.BaseViewBindingFragment
import chooser.ChooseCategoriesArgs
import chooser.ChooseCategoriesViewModel
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.CategoryItem
import com.google.gson.Gson
import app.binding.FragmentChooseCategoriesBinding
import app.exitdialog.ExitConfirmDialog
import app.ui3.logEvent
import app.ui3.navigate
import app.ui3.navigateUp
import app.ui3.onBackPressed
import app.ui3.setStatusBarColor
import app.ui3.setupToolbarBack
import app.ui3.showBottomAd
import app.loader.CategoryShuffleStore
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.remoteconfig.ConfigFacade
import app.sounds.ui.SoundsViewModel

class ChooseCategoriesFragment : BaseViewBindingFragment<FragmentChooseCategoriesBinding>(), View.OnClickListener {

    /**
     * The listener holds this fragment and calls back into getAdapter, getSelectedCategories and
     * updateButtonState.
     */
    private val categoryAdapter by lazy { ChooseCategoryAdapter(CategoryClickListener(this)) }

    private val args: ChooseCategoriesArgs by navArgs()

    private val isFilterMode: Boolean by lazy { args.isFilterMode }

    private val selectedCategoryId: Int by lazy { args.selectedCategoryId }

    private val chooseCategoriesViewModel: ChooseCategoriesViewModel by viewModel()

    /**
     * Shared selection state owned by this fragment and changed by CategoryClickListener.
     */
    private val selectedItems: MutableList<CategoryItem> by lazy { mutableListOf() }

    private val soundsViewModel: SoundsViewModel by viewModel()

    override fun createBinding(): FragmentChooseCategoriesBinding {
        return FragmentChooseCategoriesBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        binding.btnStart.setOnClickListener(this)
        onBackPressed { handleBack() }
        setupToolbarBack { handleBack() }
    }

    override fun initView() {
        // Runs while the selection is still empty. With the skip flag off, the button therefore
        // starts disabled.
        updateButtonState()
        setStatusBarColor(R.color.white)

        binding.toolbar.visibility = if (isFilterMode) View.VISIBLE else View.GONE

        // Starts the category loader. The rows that are shown come from
        // soundsViewModel.categoryItems, which is observed in initData.
        chooseCategoriesViewModel.categoryLoader.load()
        binding.rcvCategories.adapter = getAdapter()
        binding.rcvCategories.itemAnimator = DefaultItemAnimator()

        showBottomAd(binding.banner, "cls_banner_recommend")
        if (isFilterMode) {
            logEvent("osv_filter_categories_sounds")
        } else {
            logEvent("osv_choose_categories_sounds")
        }
    }

    override fun initData() {
        soundsViewModel.categoryItems.observe(viewLifecycleOwner) { categories ->
            getAdapter().submitList(categories.filterNot { it.category.categoryId == selectedCategoryId })
        }
    }

    /**
     * System back and the toolbar back arrow both come here, so both behave the same in each mode.
     */
    private fun handleBack() {
        if (isFilterMode) {
            logEvent("back_in_choose_categories")
            navigateUp()
        } else {
            logEvent("back_to_exit_app_in_choose_categories")

            // getBoolean reads a missing config value as false, so the exit dialog is the default.
            if (ConfigFacade().getBoolean("config_enable_skip") ?: true) {
                navigate(R.id.homeFragment)
            } else {
                activity?.let { ExitConfirmDialog.show(it) }
            }
        }
    }

    /**
     * Reads the same config flag as handleBack. When the flag is on, the button is always usable
     * and shows "done".
     */
    fun updateButtonState() {
        if (ConfigFacade().getBoolean("config_enable_skip") ?: true) {
            binding.btnStart.setBackgroundResource(R.drawable.bg_button_get_start_selector)
            binding.btnStart.text = context?.getString(R.string.title_done)
            binding.tvChoose.text = context?.getString(R.string.title_choose_categories)
        } else {
            binding.btnStart.text = context?.getString(R.string.title_get_started)
            // Counts only items whose flag is checked. With 2 checked the button is disabled and
            // uses the unselected background; with 3 it is enabled.
            val isEnableButton: Boolean = getSelectedCategories().count { it.isChecked } >= 3
            binding.btnStart.setBackgroundResource(
                when (isEnableButton) {
                    false -> R.drawable.bg_button_get_start_unselector
                    true -> R.drawable.bg_button_get_start_selector
                }
            )
            binding.btnStart.isEnabled = isEnableButton
            binding.tvChoose.text = context?.getString(R.string.title_choose_categories_v1)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnStart -> {
                context?.let { context ->
                    if (isFilterMode) {
                        logEvent("click_button_done_from_filter")
                    } else {
                        logEvent("click_button_start_choose_category")
                    }

                    // With nothing selected, the stored shuffle preference is left as it was.
                    if (getSelectedCategories().isEmpty()) {
                        navigateUp()
                    } else {
                        val shuffleStore = CategoryShuffleStore(context)
                        // Only the category field of each item is serialised with Gson, not the
                        // checked flag.
                        val selectedCategories = getSelectedCategories().map { it.category }
                        val editor = shuffleStore.sharedPreferences.edit()
                        editor.putString("PREF_CATEGORIES_SHUFFLE", Gson().toJson(selectedCategories))
                        // apply writes the preference in the background, so navigating up does not
                        // wait for the write.
                        editor.apply()

                        navigateUp()
                    }

                }
            }
        }
    }

    fun getAdapter(): ChooseCategoryAdapter = categoryAdapter

    /**
     * Returns the live list itself, so callers change this fragment's selection directly.
     */
    fun getSelectedCategories(): MutableList<CategoryItem> = selectedItems

    companion object {
        const val defaultIndex = 0
    }
}
