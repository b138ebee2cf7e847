package ui.trending

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrendingFragmentArgs(
    val showBack: Boolean = false,
) : NavArgs {
    companion object {
        /**
         * Create a new instance of TrendingFragmentArgs from bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrendingFragmentArgs {
            bundle.classLoader = TrendingFragmentArgs::class.java.classLoader
            // A missing key gives false: the trending tab of the home screen has no back arrow.
            val showBack = if (bundle.containsKey("showBack")) bundle.getBoolean("showBack") else false
            return TrendingFragmentArgs(showBack)
        }
    }
}
