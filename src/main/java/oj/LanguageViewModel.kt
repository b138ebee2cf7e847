package oj

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norridor.data.model.OnboardingConfig

/**
 * The arguments of languageFragment. Without a "config" argument the app's own onboarding config
 * is used.
 */
data class LanguageViewModel(val config: OnboardingConfig = OnboardingConfig()) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageViewModel {
            bundle.classLoader = LanguageViewModel::class.java.classLoader
            return LanguageViewModel(bundle.getParcelable("config") ?: OnboardingConfig())
        }
    }
}
