/*
 * Lazily fetches the FirebaseAnalytics instance for the held Context on first access.
 */
package analytics

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsWrapper(val context: Context) {

    val analytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }
}
