package app.viewmodel4

import app.loader.EffectRepository
import app.sounds.effects.EffectsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds an EffectsViewModel with the EffectRepository resolved from the scope. The definition
 * parameters are ignored.
 */
object RewardViewModelInitializer : (Scope, ParametersHolder) -> EffectsViewModel {
    override fun invoke(
        scopeOwner: Scope,
        parametersDefinition: ParametersHolder
    ) = EffectsViewModel(
        voiceRepository = scopeOwner.get(EffectRepository::class, null, null)
    )
}
