/*
 * Makes view models by asking the scope owner for params.clazz with its qualifier and parameters
 * producer; the modelClass passed to create is not used, and the result is cast.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.viewmodel2.ViewModelProviderParams

import scope.ScopeOwner

class ScopedViewModelFactory<T : ViewModel>(
    val scope: ScopeOwner,
    val params: ViewModelProviderParams<T>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return scope.get(params.clazz, params.qualifier, params.parametersProducer) as T
    }
}
