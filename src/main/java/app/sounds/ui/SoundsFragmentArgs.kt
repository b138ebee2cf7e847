/*
 * Holds the isShowBack navigation argument and rebuilds it from a Bundle.
 */
package app.sounds.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SoundsFragmentArgs(
    val isShowBack: Boolean = false,
) : NavArgs {
    companion object {
        /**
         * Create a new instance of SoundsFragmentArgs from bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoundsFragmentArgs {
            bundle.classLoader = SoundsFragmentArgs::class.java.classLoader
            val hasIsShowBack = bundle.containsKey("isShowBack")
            // A missing key falls back to false, the same as the constructor default, so an empty
            // bundle gives isShowBack = false.
            val isShowBack = if (hasIsShowBack) bundle.getBoolean("isShowBack") else false
            return SoundsFragmentArgs(isShowBack)
        }
    }
}
