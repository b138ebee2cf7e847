/*
 * Pairs a ViewModelStore with an optional state registry owner.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModelStore
import state.StateRegistryOwner

internal class StoreRegistryPair(
    val viewModelStore: ViewModelStore,
    val savedStateRegistry: StateRegistryOwner?
)
