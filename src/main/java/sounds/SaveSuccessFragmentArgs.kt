/*
 * Round-trips the save-success screen's path through a Bundle under "path". fromBundle throws
 * IllegalArgumentException when that key is absent or null, since path has no default value.
 */
package sounds

import android.os.Bundle
import androidx.navigation.NavArgs

/** The argument of SaveSuccessFragment: the saved video's path. */
data class SaveSuccessFragmentArgs(
    val path: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("path", path) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveSuccessFragmentArgs {
            bundle.classLoader = SaveSuccessFragmentArgs::class.java.classLoader
            return SaveSuccessFragmentArgs(
                bundle.getString("path") ?: throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue"),
            )
        }
    }
}
