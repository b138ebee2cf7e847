/*
 * Holds a Context and lazily creates an AnalyticsWrapper and an ErrorFrameData on first access.
 */
package analytics

import android.content.Context

class AnalyticsProvider(val context: Context) {

    val analyticsWrapper by lazy {
        AnalyticsWrapper(context = context)
    }

    val lazyFactory: ErrorFrameData by lazy {
        ErrorFrameData()
    }
}
