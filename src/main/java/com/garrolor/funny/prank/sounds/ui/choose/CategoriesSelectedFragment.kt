/*
 * Shows a read-only list of the categories passed in through navigation arguments. initView logs
 * which entry path opened the screen and sets up the list, and initData fills it. The adapter is
 * created lazily, so both methods work on the same instance.
 */
package com.garrolor.funny.prank.sounds.ui.choose

import android.os.Handler
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import app.ui.adapter.CategoryItemAdapter
import app.ui2.BaseViewBindingFragment
import chooser.CategoriesSelectedArgs
import chooser.SpacingDecoration
import com.garrolor.funny.prank.sounds.R
import app.binding.FragmentCategoriesSelectedBinding
import app.ui3.logEvent
import app.ui3.setStatusBarColor

class CategoriesSelectedFragment : BaseViewBindingFragment<FragmentCategoriesSelectedBinding>() {

    private val args: CategoriesSelectedArgs by navArgs()
    /**
     * Read once on first access; toList turns the navigation argument into a new list that is then
     * handed to the adapter.
     */
    private val selectedCategories by lazy { args.categories.toList() }
    private val isFromFilter: Boolean by lazy { args.isFromFilter }
    private val adapter by lazy { CategoryItemAdapter() }

    override fun createBinding(): FragmentCategoriesSelectedBinding {
        return FragmentCategoriesSelectedBinding.inflate(layoutInflater)
    }

    override fun initView() {
        if (isFromFilter) {
            logEvent("osv_categories_selected_from_filter")
        } else {
            logEvent("osv_categories_selected")
        }
        setStatusBarColor(R.color.white)
        binding.rcvCategories.adapter = adapter
        binding.rcvCategories.itemAnimator = DefaultItemAnimator()
        // If the fragment has no context, density falls back to 0, so the spacing becomes 0 px.
        // With a density of 2.0, the spacing is (20 × 2.0) = 40 px.
        val density = context?.resources?.displayMetrics?.density ?: 0f
        binding.rcvCategories.addItemDecoration(SpacingDecoration((20f * density).toInt()))
        Handler().postDelayed(Runnable {
        }, 1000)
    }

    override fun initData() {
        // Submits the whole argument list unchanged, with no filtering.
        adapter.submitList(selectedCategories)
    }

    override fun initListeners() {
    }

    companion object {
        const val defaultIndex = 0
    }
}
