/*
 * Wraps each received Category in a CategoryItem with false, drops category id 8, and publishes
 * the result to categoryItems.
 */
package app.sounds.ui

import io.reactivex.rxjava3.functions.Consumer
import com.garrolor.funny.prank.sounds.data.model.Category
import com.garrolor.funny.prank.sounds.data.model.CategoryItem

class CategoryItemListConsumer(val viewModel: SoundsViewModel) : Consumer<List<Category>> {
    override fun accept(value: List<Category>) {
        viewModel.categoryItems.setValue(value.map { CategoryItem(it, false) }.filter { it.category.categoryId != 8 })
    }
}
