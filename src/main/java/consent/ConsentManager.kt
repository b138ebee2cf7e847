package consent

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's consent (UMP) before ads are requested: the consent information is updated,
 * the form shown if one is required, then onDone runs whatever the outcome.
 */
class ConsentManager(activity: Activity) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)

    val canRequestAds: Boolean get() = consentInformation.canRequestAds()

    fun gatherConsent(activity: Activity, onDone: Runnable) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { onDone.run() } },
            { onDone.run() }
        )
    }

    companion object {
        @JvmField
        var instance: ConsentManager? = null
    }
}
