package app.viewmodel

import app.loader.AppRepository
import app.ui2.RepositoryViewModel

class PremiumStatusViewModel(val appRepository: AppRepository) : RepositoryViewModel() {

    /**
     * Asks the repository on every call; nothing is cached here.
     */
    fun isPremium(): Boolean {
        return appRepository.isPremium()
    }
}
