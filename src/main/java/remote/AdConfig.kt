package remote

import com.google.gson.annotations.SerializedName

/**
 * The remote ad config (remote config key AdsRemoteSource.CONFIG_KEY), as JSON:
 * {"enabled": true, "ad_units": {"banner_home": [{"active": true, "direct": false,
 * "network": "admob", "unit_id": "ca-app-pub-..."}], ...}}.
 * enabled switches every placement; a premium account turns it off for the session.
 */
class AdConfig(
    @JvmField @SerializedName("enabled") var enabled: Boolean = true,
    @JvmField @SerializedName("ad_units") val adUnits: Map<String, List<AdUnit>>? = null
)

/**
 * One ad unit of a placement, tried in list order. network is "admob" or "adx"; direct makes an
 * interstitial load when asked instead of showing a preloaded one.
 */
class AdUnit(
    @JvmField @SerializedName("active") val active: Boolean = false,
    @JvmField @SerializedName("direct") val direct: Boolean = false,
    @JvmField @SerializedName("network") val network: String? = null,
    @JvmField @SerializedName("unit_id") val unitId: String? = null
)
