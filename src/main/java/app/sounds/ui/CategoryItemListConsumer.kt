package app.sounds.ui

import app.reactive.ValueConsumer
import com.garrolor.funny.prank.sounds.data.model.Category
import com.garrolor.funny.prank.sounds.data.model.CategoryItem

class CategoryItemListConsumer(val viewModel: GarroLorViewModel) : ValueConsumer<List<Category>> {
    override fun accept(value: List<Category>) {
        // Wraps each category as unselected, then drops id 8, as FilterOutCategoryConsumer does.
        viewModel.categoryItems.j(value.map { CategoryItem(it, false) }.filter { it.category.categoryId != 8 })
    }
}
