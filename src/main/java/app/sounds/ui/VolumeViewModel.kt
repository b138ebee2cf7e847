/*
 * Passes volume reads and writes straight to VolumeController. Only loadVolume publishes to
 * volumeLiveData, so observers see a new value after each loadVolume call, not after setVolume.
 */
package app.sounds.ui

import app.loader.VolumeController
import app.ui2.RepositoryViewModel

class VolumeViewModel(val volumeController: VolumeController) : RepositoryViewModel() {
    val volumeLiveData = androidx.lifecycle.MutableLiveData<Int>()

    fun loadVolume() {
        // Publishes the controller's current volume value to volumeLiveData.
        volumeLiveData.setValue(volumeController.getVolume())
    }

    fun getMaxVolume(): Int = volumeController.getMaxVolume()

    fun setVolume(volume: Int) = volumeController.setVolume(volume)

}
