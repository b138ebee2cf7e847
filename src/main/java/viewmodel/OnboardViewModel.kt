package viewmodel

import ads.core.AdManager
import android.app.Application
import androidx.lifecycle.ViewModel
import hj.PreferencesHolder

/** The onboard pages: preloads their native ad and records that onboarding finished. */
class OnboardViewModel(private val application: Application, preferences: PreferencesHolder) : ViewModel() {
    private val prefs by preferences.prefs

    fun loadAdOnboard() {
        AdManager.getInstance(application).loadNative(application, "native_onboard")
    }

    fun finishOnboard() {
        prefs.edit().putBoolean(LanguageViewModel.KEY_FINISH_ONBOARD, true).apply()
    }
}
