/*
 * Lazily builds one instance per provider and returns that same object on later calls. get creates
 * it under the provider's own lock, so concurrent first calls build it once, and createInstance
 * returns a stored value rather than building another.
 */
package app.di.scope

import definition.InstanceDefinition
import instance.InstanceContext

/**
 * Single Instance Provider
 */
internal class SingleInstanceProvider<T>(
    definition: InstanceDefinition<T>
) : ConfigDefinition<T>(definition) {

    var instance: T? = null

    override fun get(context: InstanceContext): T {
        synchronized(this) {
            if (instance == null) {
                instance = createInstance(context)
            }
        }
        // Read after the lock is released; this error is reached only if creation produced null.
        return instance ?: error("Single instance created couldn't return value")
    }

    override fun createInstance(context: InstanceContext): T {
        val current = instance
        return if (current == null) {
            super.createInstance(context)
        } else {
            current ?: error("Single instance created couldn't return value")
        }
    }
}
