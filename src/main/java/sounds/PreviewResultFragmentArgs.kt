/*
 * Carries PreviewResultFragment's url and name through a navigation Bundle. toBundle writes both
 * as strings. fromBundle reads them back and throws IllegalArgumentException if either is missing
 * or null, because neither has a default.
 */
package sounds

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of PreviewResultFragment: the video's url and its name. */
data class PreviewResultFragmentArgs(
    val url: String,
    val name: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
        putString("name", name)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewResultFragmentArgs {
            // The class loader is set before any read so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = PreviewResultFragmentArgs::class.java.classLoader
            return PreviewResultFragmentArgs(
                bundle.getString("url") ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue"),
                bundle.getString("name") ?: throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue"),
            )
        }
    }
}
