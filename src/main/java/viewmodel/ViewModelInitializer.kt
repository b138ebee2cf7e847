/*
 * Pairs a view model class with a function that builds it from creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel

class ViewModelInitializer<T : ViewModel>(
    val modelClass: Class<T>,
    val initializer: (CreationExtras) -> T
)
