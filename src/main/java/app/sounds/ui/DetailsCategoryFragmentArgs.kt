/*
 * Carries a category's id and name between navigation destinations as a Bundle. fromBundle
 * requires both keys and a non-null name, and throws IllegalArgumentException otherwise. toBundle
 * writes the same two keys, so the arguments survive a round trip.
 */
package app.sounds.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailsCategoryFragmentArgs(
    val categoryId: Int,
    val categoryName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsCategoryFragmentArgs {
            // The class loader is set before any reads so the bundle unpacks with this app's
            // classes.
            bundle.classLoader = DetailsCategoryFragmentArgs::class.java.classLoader
            val categoryId : Int
            if (bundle.containsKey("categoryId")) {
                // Only presence of the key is checked, so a stored 0 is accepted as a real id.
                categoryId = bundle.getInt("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val categoryName : String?
            if (bundle.containsKey("categoryName")) {
                categoryName = bundle.getString("categoryName")
                // A key that is present but holds null is rejected, because categoryName is
                // non-null.
                if (categoryName == null) {
                    throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            }
            return DetailsCategoryFragmentArgs(categoryId, categoryName)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        return result
    }
}
