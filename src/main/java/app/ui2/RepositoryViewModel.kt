package app.ui2

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class RepositoryViewModel : ViewModel() {

    private val disposablesLazy = lazy { CompositeDisposable() }

    val disposables: CompositeDisposable get() = disposablesLazy.value

    /**
     * Reading disposables here creates the group if it was never used, then calls dispose and
     * clear.
     */
    final override fun onCleared() {
        disposables.dispose()
        disposables.clear()
    }
}
