package nj

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norridor.data.model.OnboardingConfig

/**
 * The arguments of obParentFragment. Without a "config" argument the app's own onboarding config
 * is used.
 */
data class OBParentFragmentArgs(val config: OnboardingConfig = OnboardingConfig()) : NavArgs {

    /** The arguments as a bundle, under the same key. */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("config", config) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OBParentFragmentArgs {
            bundle.classLoader = OBParentFragmentArgs::class.java.classLoader
            return OBParentFragmentArgs(bundle.getParcelable("config") ?: OnboardingConfig())
        }
    }
}
