package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's one analytics logger: an event name with optional string parameters, sent to
 * Firebase Analytics.
 */
object EventLogger {
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Map<String, String>?) {
        val bundle = Bundle()
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
    }
}
