/*
 * Exposes a ScopeOwner through getSource and declares nothing else.
 */
package app.util.source

import scope.ScopeOwner

interface SourceHolder {
    fun getSource(): ScopeOwner
}
