package app.ui2

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class RepositoryViewModel : ViewModel() {

    private val repositoryLazy = lazy { CompositeDisposable() }

    val repository: CompositeDisposable get() = repositoryLazy.value

    /**
     * Reading repository here creates the group if it was never used, then calls dispose and
     * clear.
     */
    final override fun onCleared() {
        repository.dispose()
        repository.clear()
    }
}
