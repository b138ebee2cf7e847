package app.viewmodel

import app.loader.AppRepository
import app.ui2.RepositoryViewModel

class VibrateSettingViewModel(val appRepository: AppRepository) : RepositoryViewModel() {

    /**
     * The vibrate setting (which the settings switch keeps), asked of the repository on every
     * call; nothing is cached here.
     */
    fun isVibrateOn(): Boolean {
        return appRepository.isVibrateOn()
    }
}
