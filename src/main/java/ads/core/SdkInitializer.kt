package ads.core

import android.content.Context
import remote.AdsRemoteSource

/**
 * Makes sure the shared remote ad configuration source exists.
 */
class SdkInitializer(context: Context) {

    init {
        // An existing shared source is kept; one is only created when missing.
        if ((AdsRemoteSource.instance == null)) {
            AdsRemoteSource.instance = AdsRemoteSource(context)
        }
        AdsRemoteSource.instance!!
    }
}
