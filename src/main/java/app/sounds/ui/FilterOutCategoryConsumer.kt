/*
 * Publishes the received categories to relatedCategories, with every category whose id is 8
 * removed.
 */
package app.sounds.ui

import io.reactivex.rxjava3.functions.Consumer
import com.garrolor.funny.prank.sounds.data.model.Category

class FilterOutCategoryConsumer(val viewModel: SoundsViewModel) : Consumer<List<Category>> {
    override fun accept(value: List<Category>) {
        viewModel.relatedCategories.setValue(value.filterNot { it.categoryId == 8 })
    }
}
