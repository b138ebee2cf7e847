/*
 * Carries whether the character list shows ads through a navigation Bundle, under the key showAds,
 * and reads it back.
 */
package callmodel

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of callModelListFragment, as Safe Args writes them. */
data class CallModelListFragmentArgs(
    val showAds: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showAds", this.showAds)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CallModelListFragmentArgs {
            bundle.setClassLoader(CallModelListFragmentArgs::class.java.classLoader)
            // A bundle without the key gives true, the same default as the constructor.
            val showAds: Boolean = if (bundle.containsKey("showAds")) bundle.getBoolean("showAds") else true
            return CallModelListFragmentArgs(showAds)
        }
    }
}
