/*
 * Carries the inputs for resolving one view model: a class matcher, an optional qualifier,
 * optional producers for extras and parameters, the store and an optional state registry owner.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import app.tokens.DefinitionObserver
import app.util.fn.ValueMatcher
import params.DefinitionParameters
import state.StateRegistryOwner

internal class ViewModelProviderParams<out T : Any>(
    val clazz: ValueMatcher<T>,
    val qualifier: DefinitionObserver?,
    val extrasProducer: (() -> Bundle)?,
    val parametersProducer: (() -> DefinitionParameters)?,
    val viewModelStore: ViewModelStore,
    val savedStateRegistry: StateRegistryOwner?
)
