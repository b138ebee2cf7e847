package util

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Fragment helpers of the fake call screens (its logging and navigation are app.ui3's logEvent and navigate). */
object FragmentHelper {
    const val PERMISSION_RESULT = "permission_result"

    /**
     * Hands the fragment the permission results posted to its fragment manager under PERMISSION_RESULT
     * (bundle keys "permission" and "granted"), while its view lives.
     */
    fun observePermissionResult(fragment: Fragment, callback: (String, String?, Boolean, Bundle) -> Unit) {
        fragment.parentFragmentManager.setFragmentResultListener(PERMISSION_RESULT, fragment.viewLifecycleOwner) { key, bundle ->
            callback(key, bundle.getString("permission"), bundle.getBoolean("granted"), bundle)
        }
    }
}
