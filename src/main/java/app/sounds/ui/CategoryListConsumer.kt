package app.sounds.ui

import app.reactive.ValueConsumer
import com.garrolor.funny.prank.sounds.data.model.GarroLor

class CategoryListConsumer(val viewModel: GarroLorViewModel) : ValueConsumer<List<GarroLor>> {
    override fun accept(value: List<GarroLor>) {
        // Forwards the list unchanged; an empty list is published as is.
        viewModel.airHornsByCategory.j(value)
    }
}
