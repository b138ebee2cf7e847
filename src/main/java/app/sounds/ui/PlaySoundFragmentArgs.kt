/*
 * Packs the sound player's navigation arguments into a Bundle and reads them back. Both directions
 * first check, by reflection on the GarroLor class, that it can travel as Parcelable or
 * Serializable. toBundle always writes categoryId and isRewardAdded, so a round trip keeps their
 * values rather than the defaults.
 */
package app.sounds.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import java.io.Serializable

/**
 * Only garroLor is required; categoryId and isRewardAdded fall back to 0 and false when absent from
 * the bundle.
 */
data class PlaySoundFragmentArgs(
    val garroLor: GarroLor,
    val categoryId: Int = 0,
    val isRewardAdded: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaySoundFragmentArgs {
            // The class loader must be set before the untyped get below so that a Parcelable
            // GarroLor can be rebuilt.
            bundle.classLoader = PlaySoundFragmentArgs::class.java.classLoader
            val garroLor : GarroLor?
            if (bundle.containsKey("garroLor")) {
                // GarroLor must be Parcelable or Serializable to travel in a Bundle; otherwise
                // reading fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(GarroLor::class.java) ||
                        Serializable::class.java.isAssignableFrom(GarroLor::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    garroLor = bundle.get("garroLor") as GarroLor?
                } else {
                    throw UnsupportedOperationException(GarroLor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null is rejected, because garroLor is non-null.
                if (garroLor == null) {
                    throw IllegalArgumentException("Argument \"garroLor\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"garroLor\" is missing and does not have an android:defaultValue")
            }
            return PlaySoundFragmentArgs(
                garroLor,
                if (bundle.containsKey("categoryId")) bundle.getInt("categoryId") else 0,
                if (bundle.containsKey("isRewardAdded")) bundle.getBoolean("isRewardAdded") else
                    false
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GarroLor::class.java)) {
            result.putParcelable("garroLor", this.garroLor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GarroLor::class.java)) {
            result.putSerializable("garroLor", this.garroLor as Serializable)
        } else {
            throw UnsupportedOperationException(GarroLor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("categoryId", this.categoryId)
        result.putBoolean("isRewardAdded", this.isRewardAdded)
        return result
    }
}
