/*
 * Builds a view model by finding an initializer registered for the requested class and calling it
 * with the creation extras. It throws IllegalArgumentException when no initializer matches.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory(
    vararg viewModelInitializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    val initializers = viewModelInitializers

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        var viewModel: T? = null

        // The loop does not stop at a match, so when two initializers share a class, the later one
        // wins.
        for (initializer in initializers) {
            if (modelClass == initializer.modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.initializer(extras) as? T
            }
        }
        require(viewModel != null) { "No initializer set for given class ${modelClass.name}" }
        return viewModel
    }
}
