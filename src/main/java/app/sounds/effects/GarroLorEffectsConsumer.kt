package app.sounds.effects

import com.garrolor.funny.prank.sounds.data.model.GarroLorEffect
import io.reactivex.rxjava3.functions.Consumer

class GarroLorEffectsConsumer<T : Any>(
    val viewModel: EffectsViewModel,
) : Consumer<Any> {
    override fun accept(result: Any) {
        // The result must be a List of GarroLorEffect.
        val effects = result as List<GarroLorEffect>
        // The value setter requires the main thread.
        viewModel.garroLorEffects.value = effects
    }
}
