package app.sounds.ui

import app.reactive.ValueConsumer
import com.garrolor.funny.prank.sounds.data.model.Category

class FilterOutCategoryConsumer(val viewModel: GarroLorViewModel) : ValueConsumer<List<Category>> {
    override fun accept(value: List<Category>) {
        // Drops every category with id 8; the rest keep their order.
        viewModel.categoryListCache.j(value.filterNot { it.categoryId == 8 })
    }
}
