/*
 * Passes app-open ad results on to callback as Unit successes, dropping the ad; failures pass
 * through unchanged.
 */
package openad

import ads.core.ResultListener
import com.google.android.gms.ads.appopen.AppOpenAd

class DelegatingCallback : ResultListener<AppOpenAd> {
    val callback: ResultListener<Unit>? = null

    override fun onSuccess(data: AppOpenAd) {
        callback?.onSuccess(Unit)
    }

    override fun onFailure(error: Exception) {
        callback?.onFailure(error)
    }

}
