package mainmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.loader.MainItem
import app.loader.MainItemSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The main screen's items (the option tiles and a recommended app), loaded once off the main
 * thread when the view model is created.
 */
class MainViewModel(source: MainItemSource) : ViewModel() {

    private val items = MutableLiveData<List<MainItem>>()
    val options: LiveData<List<MainItem>> get() = items

    private val disposables = CompositeDisposable()

    init {
        disposables.add(
            source.loadItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items.value = it }, { it.printStackTrace() })
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
