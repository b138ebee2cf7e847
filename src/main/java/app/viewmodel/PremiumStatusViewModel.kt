package app.viewmodel

import app.loader.AppRepository
import app.ui2.RepositoryViewModel

class PremiumStatusViewModel(val appRepository: AppRepository) : RepositoryViewModel() {

    /**
     * The vibrate setting (on unless turned off in settings), asked of the repository on every
     * call; nothing is cached here.
     */
    fun isPremium(): Boolean {
        return appRepository.isVibrateOn()
    }
}
