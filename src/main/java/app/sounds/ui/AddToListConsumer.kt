package app.sounds.ui

import app.reactive.ValueConsumer

class AddToListConsumer(
    val items: MutableList<String>,
    val value: String,
    val viewModel: GarroLorViewModel
) : ValueConsumer<List<String>> {
    override fun accept(value: List<String>) {
        // The received entries come first, then this value; duplicates are not removed.
        items.addAll(value)
        items.add(this.value)
        viewModel.appRepository.saveList(items)
    }
}
