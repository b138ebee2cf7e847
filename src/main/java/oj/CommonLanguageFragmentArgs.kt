package oj

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norridor.data.model.OnboardingConfig

/**
 * The arguments of languageFragment. Without a "config" argument the app's own onboarding config
 * is used.
 */
data class CommonLanguageFragmentArgs(val config: OnboardingConfig = OnboardingConfig()) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonLanguageFragmentArgs {
            bundle.classLoader = CommonLanguageFragmentArgs::class.java.classLoader
            return CommonLanguageFragmentArgs(bundle.getParcelable("config") ?: OnboardingConfig())
        }
    }
}
