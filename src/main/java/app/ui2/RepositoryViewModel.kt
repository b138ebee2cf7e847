package app.ui2

import androidx.lifecycle.ViewModel
import disposables.DisposableGroup

abstract class RepositoryViewModel : ViewModel() {

    private val repositoryLazy = lazy { DisposableGroup() }

    val repository: DisposableGroup get() = repositoryLazy.value

    /**
     * Reading repository here creates the group if it was never used, then calls dispose and
     * clear.
     */
    final override fun onCleared() {
        repository.dispose()
        repository.clear()
    }
}
