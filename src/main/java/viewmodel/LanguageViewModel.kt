package viewmodel

import androidx.lifecycle.ViewModel
import com.norridor.data.model.Language
import com.norridor.data.model.LanguageSelector
import hj.PreferencesHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The language list with the chosen language checked. In settings a choice is stored and applied at
 * once; during onboarding it is stored and applied when onboarding finishes.
 */
class LanguageViewModel(private val isSetting: Boolean, preferences: PreferencesHolder) : ViewModel() {
    private val prefs by preferences.prefs

    private var chosen = prefs.getString(KEY_LANGUAGE_CODE, null)
        ?.let { code -> Language.values().find { it.countryCode == code } } ?: Language.ENGLISH

    private val _state = MutableStateFlow(selectors())
    val state: StateFlow<List<LanguageSelector>> = _state

    private val _language = MutableStateFlow(chosen.countryCode)
    /** The code of the language the app shows. */
    val languageCode: StateFlow<String> = _language

    fun languageSelected(item: LanguageSelector) {
        chosen = item.language
        _state.value = selectors()
        if (isSetting) saveLanguage()
    }

    fun finishOnboard() {
        saveLanguage()
        prefs.edit().putBoolean(KEY_FINISH_ONBOARD, true).apply()
    }

    private fun saveLanguage() {
        prefs.edit().putString(KEY_LANGUAGE_CODE, chosen.countryCode).apply()
        _language.value = chosen.countryCode
    }

    private fun selectors() = Language.values().map { LanguageSelector(it, it == chosen) }

    companion object {
        const val KEY_LANGUAGE_CODE = "pref_language_code"
        const val KEY_FINISH_ONBOARD = "pref_finish_onboard"
    }
}
