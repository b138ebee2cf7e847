/*
 * Holds the navigation arguments for the create-sound screen, rebuilt from a Bundle; isShowBack is
 * false whenever the key is absent.
 */
package app.sounds.effects

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateSoundFragmentArgs(
    val isShowBack: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateSoundFragmentArgs {
            bundle.classLoader = CreateSoundFragmentArgs::class.java.classLoader
            return CreateSoundFragmentArgs(
                isShowBack = if (bundle.containsKey("isShowBack")) bundle.getBoolean("isShowBack") else false,
            )
        }
    }
}
