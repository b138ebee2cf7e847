package chooser

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * ChooseCategoriesFragment's arguments (chooseCategoriesFragment in main_nav_graph): filter mode,
 * and the category to leave out of the list (-1 for none).
 */
data class ChooseCategoriesArgs(
    val isFilterMode: Boolean = false,
    val selectedCategoryId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFilterMode", isFilterMode)
        result.putInt("selectedCategoryId", selectedCategoryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseCategoriesArgs {
            bundle.classLoader = ChooseCategoriesArgs::class.java.classLoader
            return ChooseCategoriesArgs(
                bundle.getBoolean("isFilterMode", false),
                bundle.getInt("selectedCategoryId", -1)
            )
        }
    }
}
