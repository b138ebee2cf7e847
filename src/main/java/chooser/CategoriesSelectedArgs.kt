/*
 * Moves the picked categories and the filter flag through a navigation Bundle and back.
 */
package chooser

import android.os.Bundle
import androidx.navigation.NavArgs
import com.garrolor.funny.prank.sounds.data.model.CategoryItem

/**
 * CategoriesSelectedFragment's arguments: the picked categories (required) and whether the
 * screen comes from the filter.
 */
data class CategoriesSelectedArgs(
    val categories: Array<CategoryItem>,
    val isFromFilter: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("categories", categories)
        result.putBoolean("isFromFilter", isFromFilter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesSelectedArgs {
            bundle.classLoader = CategoriesSelectedArgs::class.java.classLoader
            // A missing array throws; an empty one passes and gives an empty selection.
            val categories = bundle.getParcelableArray("categories")
                ?: throw IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue")
            // getParcelableArray returns Parcelable[], so each element is cast to CategoryItem and
            // copied into a typed array, and a wrong element type throws. isFromFilter falls back
            // to false.
            return CategoriesSelectedArgs(
                categories.map { it as CategoryItem }.toTypedArray(),
                bundle.getBoolean("isFromFilter", false)
            )
        }
    }
}
