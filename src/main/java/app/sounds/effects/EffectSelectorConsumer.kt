/*
 * Casts the result to a list of effects and publishes them to the view model's selectors, with
 * each one wrapped as not selected.
 */
package app.sounds.effects

import com.garrolor.funny.prank.sounds.data.model.Effect
import com.garrolor.funny.prank.sounds.data.model.EffectSelector
import io.reactivex.rxjava3.functions.Consumer

class EffectSelectorConsumer<T : Any>(
    val viewModel: EffectsViewModel,
) : Consumer<Any> {
    override fun accept(result: Any) {
        val effects = result as List<Effect>
        viewModel.selectors.value = effects.map { EffectSelector(it, false) }
    }
}
