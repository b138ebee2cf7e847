package utils

import android.app.Activity
import ads.core.AdManager

/**
 * Readies an activity that hosts the home shell: the ad facade exists for it even when the app
 * was entered without the splash.
 */
object ActivityUtils {
    @JvmStatic
    fun setup(activity: Activity) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
    }
}
