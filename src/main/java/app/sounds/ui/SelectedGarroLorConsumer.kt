package app.sounds.ui

import com.garrolor.funny.prank.sounds.data.model.GarroLor
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer for handling the selected GarroLor.
 *
 * @param viewModel The view model associated with the sounds.
 */
class SelectedGarroLorConsumer<T>(val viewModel: SoundsViewModel): Consumer<Any> {
    /**
     * Accepts an item and sets it as the selected GarroLor.
     *
     * @param item The item to be accepted and set as the selected GarroLor.
     */
    override fun accept(item: Any) {
        // The item must be an GarroLor; anything else throws ClassCastException before the
        // selection changes.
        val garroLor: GarroLor = item as GarroLor
        viewModel.selectedGarroLor.setValue(garroLor)
    }
}
