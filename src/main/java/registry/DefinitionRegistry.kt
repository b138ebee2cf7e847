package registry

import app.di.scope.ConfigDefinition
import app.di.scope.SingleInstanceProvider
import app.tokens.DefinitionObserver
import checks.duplicateMappingError
import java.util.HashMap
import java.util.HashSet

/**
 * The constructor's allowOverride is never read by register; only the argument passed to each call
 * decides whether a mapping may be replaced.
 */
class DefinitionRegistry(val allowOverride: Boolean = false) {
    @JvmField
    var definitions = HashSet<SingleInstanceProvider<*>>()
    val factories = HashMap<String, ConfigDefinition<*>>()
    val pending = HashSet<DefinitionObserver>()

    // Stores the factory under its mapping; an existing mapping is an error unless overriding is allowed.
    fun register(mapping: String, factory: ConfigDefinition<*>, allowOverride: Boolean) {
        if (!allowOverride && factories.containsKey(mapping)) duplicateMappingError(
            factory, mapping
        )
        factories[mapping] = factory
    }
}
