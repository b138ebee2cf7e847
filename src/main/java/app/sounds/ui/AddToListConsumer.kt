/*
 * Appends the received list and then its own value to items, and saves the combined list as
 * categories.
 */
package app.sounds.ui

import io.reactivex.rxjava3.functions.Consumer

class AddToListConsumer(
    val items: MutableList<String>,
    val value: String,
    val viewModel: SoundsViewModel
) : Consumer<List<String>> {
    override fun accept(value: List<String>) {
        items.addAll(value)
        items.add(this.value)
        viewModel.appRepository.saveCategories(items)
    }
}
