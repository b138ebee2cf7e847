package ads.core

/** The ad networks a unit's "network" names, matched case-insensitively. */
enum class NetworkProvider {
    ADMOB,
    ADX
}
