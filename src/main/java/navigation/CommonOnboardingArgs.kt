package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norridor.data.model.OnboardingConfig

/**
 * The arguments of onboardingFragment. Without an "onboardingConfig" argument the app's own
 * onboarding config is used.
 */
data class CommonOnboardingArgs(val onboardingConfig: OnboardingConfig = OnboardingConfig()) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonOnboardingArgs {
            bundle.classLoader = CommonOnboardingArgs::class.java.classLoader
            return CommonOnboardingArgs(bundle.getParcelable("onboardingConfig") ?: OnboardingConfig())
        }
    }
}
