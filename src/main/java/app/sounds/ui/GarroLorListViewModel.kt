package app.sounds.ui

import app.loader.VolumeController
import app.ui2.RepositoryViewModel

class GarroLorListViewModel(val audioRepository: VolumeController) : RepositoryViewModel() {
    val airHornsLiveData = androidx.lifecycle.MutableLiveData<Int>()

    fun loadAirHorns() {
        // Publishes the controller's current volume value to airHornsLiveData.
        airHornsLiveData.setValue(audioRepository.getVolume())
    }

    fun getMaxVolume(): Int = audioRepository.getMaxVolume()

    fun setVolume(volume: Int) = audioRepository.setVolume(volume)

}
