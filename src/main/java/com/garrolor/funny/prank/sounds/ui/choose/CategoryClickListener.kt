/*
 * Handles a tap on a choose-categories item. It logs the tap, redraws that row, adds the item to
 * or removes it from the fragment's selected list according to its checked flag, and then
 * refreshes the start button.
 */
package com.garrolor.funny.prank.sounds.ui.choose

import com.garrolor.funny.prank.sounds.data.model.CategoryItem
import app.ui3.logEvent

class CategoryClickListener(private val fragment: ChooseCategoriesFragment) :
    Function1<CategoryItem, Unit> {
    override fun invoke(data: CategoryItem) {
        fragment.logEvent(
            "click_item_choose_categories",
            mutableMapOf("param" to (data.category.categoryName ?: ""))
        )
        // The position is found by equality lookup in the adapter's current list.
        val index = fragment.getAdapter().currentList.indexOf(data)
        fragment.getAdapter().notifyItemChanged(index)

        when (data.isChecked) {
            true -> {
                fragment.getSelectedCategories().add(data)
            }

            false -> {
                fragment.getSelectedCategories().remove(data)
            }
        }

        // This must come after the add or remove, because the button state counts checked items in
        // that same list.
        fragment.updateButtonState()
    }
}
