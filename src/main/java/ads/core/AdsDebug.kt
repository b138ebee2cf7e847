package ads.core

import remote.AdsConfig

object AdsDebug {
    /**
     * Set by AdsInitializer at the app's start; banner code dereferences it with !!.
     */
    var debugSettings: AdsConfig? = null
}
