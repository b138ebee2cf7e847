package ads.core

import remote.AdsConfig

object AdsDebug {
    /**
     * Stays null until assigned; banner code dereferences it with !!.
     */
    var debugSettings: AdsConfig? = null
}
