package remote

/**
 * The ad debug/test settings, set once at the app's start (AdsInitializer) and read through
 * AdsDebug.debugSettings: isDebug logs and uses Google's test banner units, isTest uses the test
 * app-open unit and the billing test product.
 */
class AdsConfig(
    val isDebug: Boolean = false,
    val isTest: Boolean = false,
    val testDeviceIds: List<String> = emptyList()
)
