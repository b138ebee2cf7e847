package app.viewmodel4

import app.loader.EffectRepository
import app.sounds.effects.EffectsViewModel
import params.DefinitionParameters
import scope.ScopeOwner

/**
 * Builds an EffectsViewModel with the EffectRepository resolved from the scope. The definition
 * parameters are ignored.
 */
object RewardViewModelInitializer : (ScopeOwner, DefinitionParameters) -> EffectsViewModel {
    override fun invoke(
        scopeOwner: ScopeOwner,
        parametersDefinition: DefinitionParameters
    ) = EffectsViewModel(
        effectsRepository = scopeOwner.get(EffectRepository::class, null, null)
    )
}
