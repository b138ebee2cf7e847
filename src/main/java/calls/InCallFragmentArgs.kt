/*
 * Packs the one required character into a navigation Bundle under the key callModel and unpacks it
 * again.
 */
package calls

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garrolor.funny.prank.sounds.data.model.CallModel

/** The arguments of videoCallFragment (InCallFragment), as Safe Args writes them. */
data class InCallFragmentArgs(
    val callModel: CallModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("callModel", this.callModel)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InCallFragmentArgs {
            // The class loader is set first so the Parcelable can be rebuilt as a CallModel; a
            // missing or null entry throws instead of yielding arguments without a character.
            bundle.setClassLoader(InCallFragmentArgs::class.java.classLoader)
            val callModel: CallModel = bundle.getParcelable("callModel")
                ?: throw IllegalArgumentException("Argument \"callModel\" is missing and does not have an android:defaultValue")
            return InCallFragmentArgs(callModel)
        }
    }
}
