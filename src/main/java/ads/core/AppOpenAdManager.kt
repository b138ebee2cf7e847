package ads.core

import android.app.Application
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager
import remote.AdsRemoteSource

/**
 * Reaches the two app-open managers (AdMob and AdX) and the ad config they load from. Created at
 * the app's start by AdsInitializer.
 */
class AppOpenAdManager(val application: Application) {

    /** isPaused is set while the open-app managers are being registered. */
    class State {
        var isPaused = false
    }

    private val state = State()

    @JvmField
    val configRepository: Lazy<AdsRemoteSource> = lazy { AdsRemoteSource.getInstance(application) }

    @JvmField
    val adxManager: Lazy<AdxOpenAppManager> = lazy {
        AdxOpenAppManager.instance ?: AdxOpenAppManager(application).also { AdxOpenAppManager.instance = it }
    }

    fun getState(): State = state

    fun admob(): AdmobOpenAppManager {
        return AdmobOpenAppManager.instance ?: AdmobOpenAppManager(application).also { AdmobOpenAppManager.instance = it }
    }

    companion object {
        @JvmField
        var instance: AppOpenAdManager? = null
    }
}
