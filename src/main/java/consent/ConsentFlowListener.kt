package consent

import android.app.Activity
import android.util.Log
import app.remoteconfig.ConfigFacade
import app.remoteconfig.ConfigRequest

/**
 * The splash's remote-config listener: once the fetch is over, successful or not, consent is
 * gathered and then the app's start task runs.
 */
class ConsentFlowListener(
    private val configFacade: ConfigFacade,
    private val consentManager: ConsentManager,
    private val activity: Activity,
    private val startTask: Runnable
) : ConfigRequest.Listener {

    override fun onFetchSuccess() {
        Log.d("ConsentFlowListener", "remote config fetched")
    }

    override fun onFetchFailure(e: Exception) {
        Log.w("ConsentFlowListener", "remote config fetch failed", e)
    }

    override fun onFetchComplete() {
        consentManager.gatherConsent(activity, startTask)
    }
}
