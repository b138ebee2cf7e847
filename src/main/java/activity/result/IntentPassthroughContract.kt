/*
 * Hands the caller's Intent back unchanged as the launch Intent and wraps the result code and
 * returned Intent in an ActivityResult typed as Any.
 */
package activity.result

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult

class IntentPassthroughContract : ActivityResultContract<Intent, Any>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Any {
        return ActivityResult(
            resultCode,
            intent
        )
    }
}
