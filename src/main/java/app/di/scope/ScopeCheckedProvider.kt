package app.di.scope

import instance.InstanceContext

/**
 * Instance Provider with Scope validation
 */
internal class ScopeCheckedProvider<T> protected constructor() : ConfigDefinition<T>(null) {

    override fun createInstance(context: InstanceContext): T {
        val scopeId = context.scope.id
        // No instance can be produced by this provider.
        throw NullPointerException()
    }

    override fun get(context: InstanceContext): T {
        // Rejects a context whose scope id differs from this provider's scope. The message names
        // both scopes.
        if (context.scope.scopeId != scope.scopeId) {
            error("Wrong Scope: trying to open instance for ${context.scope.id} in $scope")
        }
        synchronized(this) {
            throw NullPointerException()
        }
    }
}
