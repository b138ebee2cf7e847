/*
 * Koin factory for EffectsViewModel: it resolves EffectRepository from the given scope, with no
 * qualifier or parameters, and passes it as voiceRepository; the parameters are not used.
 */
package app.viewmodel4

import app.loader.EffectRepository
import app.sounds.effects.EffectsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EffectsViewModelInitializer : (Scope, ParametersHolder) -> EffectsViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = EffectsViewModel(
        voiceRepository = scope.get(EffectRepository::class, null, null)
    )
}
