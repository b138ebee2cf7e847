@file:JvmName("DisposablesKt")

package disposables

import app.ui2.RepositoryViewModel
import io.reactivex.rxjava3.disposables.Disposable

/** Hands the subscription to the view model, which disposes it when it is cleared. */
fun Disposable.addTo(viewModel: RepositoryViewModel): Disposable {
    viewModel.disposables.add(this)
    return this
}
