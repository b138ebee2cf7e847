/*
 * Requests a set of runtime permissions and reports whether each one was granted. The request goes
 * out as an Intent carrying the permission names, but getSynchronousResult can answer at once when
 * the list is empty or every permission is already held. The returned Intent is read back as
 * parallel arrays of names and grant codes.
 */
package activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent =
        Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, input)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map.
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        // all() stops at the first permission that is not granted, and the method then returns
        // null instead of a partial map.
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            val map = buildMap {
                input.forEach { permission ->
                    put(permission, true)
                }
            }
            return SynchronousResult(map)
        }
        return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> = when {
        // A result other than RESULT_OK, or one with no Intent, yields an empty map rather than
        // entries set to false.
        resultCode != Activity.RESULT_OK -> emptyMap()

        intent == null -> emptyMap()

        else -> {
            val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
            val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
            if (grantResults == null || permissions == null) {
                emptyMap()
            } else {
                val boolean = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
                // zip pairs names and codes by position and stops at the shorter array, so 3 names
                // and 2 codes give 2 entries; toMap keeps the last value for a repeated name.
                val buildList = permissions.filterNotNull() zip boolean
                buildList.toMap()
            }
        }
    }

    private companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}
