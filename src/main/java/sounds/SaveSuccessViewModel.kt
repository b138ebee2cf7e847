/*
 * Requests today's sounds once, when the view model is created. The request runs on the io
 * scheduler and the list is posted to recommendedSounds on the main thread. A failure only prints
 * its stack trace, so the LiveData then never gets a value.
 */
package sounds

import androidx.lifecycle.MutableLiveData
import app.loader.AppRepository
import app.ui2.RepositoryViewModel
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import disposables.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/** The sounds the save-success screen recommends: today's trending sounds. */
class SaveSuccessViewModel(appRepository: AppRepository) : RepositoryViewModel() {
    val recommendedSounds = MutableLiveData<List<GarroLor>>()

    init {
        appRepository.getTodaySounds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ recommendedSounds.value = it }, { it.printStackTrace() })
            .addTo(this)
    }
}
