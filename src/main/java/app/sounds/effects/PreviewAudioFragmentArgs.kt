/*
 * Holds the navigation arguments for the audio preview screen, where filePath is required.
 */
package app.sounds.effects

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreviewAudioFragmentArgs(
    val filePath: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewAudioFragmentArgs {
            bundle.classLoader = PreviewAudioFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are rejected separately, each with an
            // IllegalArgumentException and its own message.
            if (!bundle.containsKey("filePath")) {
                throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            return PreviewAudioFragmentArgs(
                filePath = bundle.getString("filePath")
                    ?: throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value."),
            )
        }
    }
}
