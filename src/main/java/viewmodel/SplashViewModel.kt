/*
 * Starts the request for sound data with its notification config as soon as the view model is
 * built. It runs on io and posts the pair to serviceNotification on the main thread. An error only
 * prints its stack trace. onCleared disposes the subscription, so nothing is posted once the view
 * model is cleared.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.loader.AppRepository
import com.garrolor.funny.prank.sounds.data.model.ApiResponse
import com.veltelix.notification.NotificationConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The splash's data: the sound data with the notification config, for the persistent
 * notification.
 */
class SplashViewModel(appRepository: AppRepository) : ViewModel() {
    val serviceNotification = MutableLiveData<Pair<ApiResponse, NotificationConfig>>()

    private val disposable: Disposable = appRepository.getDataWithNotification()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ serviceNotification.value = it }, { it.printStackTrace() })

    override fun onCleared() {
        disposable.dispose()
    }
}
