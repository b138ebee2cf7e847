package app.viewmodel

import app.loader.AppRepository
import app.ui2.RepositoryViewModel

class PremiumStatusViewModel(val appRepository: AppRepository) : RepositoryViewModel() {

    /**
     * The vibrate setting (which the settings switch keeps), asked of the repository on every
     * call; nothing is cached here.
     */
    fun isPremium(): Boolean {
        return appRepository.isVibrateOn()
    }
}
