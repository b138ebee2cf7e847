/*
 * Publishes each received list of GarroLorWithCategoryId unchanged to the view model's
 * airHornsByCategory through setValue.
 */
package app.sounds.ui

import io.reactivex.rxjava3.functions.Consumer
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId

class CategoryListConsumer(val viewModel: SoundsViewModel) : Consumer<List<GarroLorWithCategoryId>> {
    override fun accept(value: List<GarroLorWithCategoryId>) {
        viewModel.airHornsByCategory.setValue(value)
    }
}
