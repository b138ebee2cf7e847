/*
 * Supplies a fresh instance on every request by handing the context to the inherited
 * createInstance, keeping nothing between calls.
 */
package app.di.scope

import definition.InstanceDefinition
import instance.InstanceContext

/**
 * Factory Instance Provider
 */
internal class FactoryInstanceProvider<T>(
    definition: InstanceDefinition<T>
) : ConfigDefinition<T>(definition) {

    override fun get(context: InstanceContext): T {
        return createInstance(context)
    }
}
