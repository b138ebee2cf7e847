package app.sounds.ui

import app.loader.VolumeController
import app.ui2.RepositoryViewModel

class GarroLorListViewModel(val audioRepository: VolumeController) : RepositoryViewModel() {
    val airHornsLiveData = androidx.lifecycle.s_2<Int>()

    fun loadAirHorns() {
        // Publishes the controller's current volume value to airHornsLiveData.
        airHornsLiveData.j(audioRepository.volume)
    }

}
