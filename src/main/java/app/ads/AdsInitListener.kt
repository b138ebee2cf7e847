package app.ads

import android.util.Log
import ads.core.AdsDebug
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Told when the ads SDK has started; logs it in debug mode. */
class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        if (AdsDebug.debugSettings?.isDebug == true) Log.d("AdsInitializer", "ads SDK initialized: ${initializationStatus.adapterStatusMap}")
    }
}
