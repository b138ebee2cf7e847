/*
 * Loads a banner into a ViewGroup by trying the configured ad units in turn. loadAndShowBanner
 * checks that the remote config is present and enabled, then copies the unit list for the key.
 * loadBannerFromList takes the first active unit, builds a factory for its network and adds the
 * created view to the group. When a unit fails or has no supported network, it is removed from the
 * copy and the call repeats. Both methods dereference AdsDebug.debugSettings with !!, so that must
 * be set first.
 */
package ads.core

import app.ads.AdmobBannerFactory
import adx.AdxBannerFactory
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import adapi.BannerAdFactory
import adapi.BannerCallback
import remote.AdUnit
import remote.AdsRemoteSource
import java.util.Locale

class BannerAds(context: Context) {

    fun loadBannerFromList(
        activity: Activity,
        configKey: String,
        list: MutableList<AdUnit>?,
        group: ViewGroup,
        collapsiblePlacement: String?,
        callback: BannerCallback?
    ) {
        // Inactive units are skipped but never removed. With [inactive A, active B, active C], B
        // is tried; if B fails the list becomes [A, C] and C is tried; if C fails only A remains,
        // so the group is hidden and onAdFailed is called.
        val currentAdUnit = list?.firstOrNull { it.active }
        if (currentAdUnit == null) {
            group.visibility = View.GONE
            callback?.onAdFailed()
            return
        }

        // Network names are compared in lower case, so a unit whose network is "AdMob" matches
        // ADMOB. A null or unknown network matches nothing and gives a null factory.
        val factory: BannerAdFactory? = when (
            NetworkProvider.entries.find {
                it.name.lowercase(Locale.getDefault()) == currentAdUnit.network?.lowercase(Locale.getDefault())
            }
        ) {
            NetworkProvider.ADMOB -> {
                // unitId must be non-null even in debug mode, where a fixed id is used in its
                // place.
                val unitId = currentAdUnit.unitId!!
                when {
                    AdsDebug.debugSettings!!.isDebug -> AdmobBannerFactory("ca-app-pub-3940256099942544/6300978111")
                    else -> AdmobBannerFactory(unitId)
                }
            }

            NetworkProvider.ADX -> {
                val unitId = currentAdUnit.unitId!!
                when {
                    AdsDebug.debugSettings!!.isDebug -> AdxBannerFactory("/6499/example/banner")
                    else -> AdxBannerFactory(unitId)
                }
            }

            else -> null
        }

        // A unit of no supported network is dropped like a failed one, and the rest are tried.
        if (factory == null) {
            list?.remove(currentAdUnit)
            loadBannerFromList(activity, configKey, list, group, collapsiblePlacement, callback)
            return
        }

        val view = factory.createBannerView(activity,
            object : BannerCallback {
                override fun onAdLoaded(ad: BannerAdFactory) {
                    callback?.onAdLoaded(ad)
                }

                // The caller's onAdFailed is not called here; it runs only once no active unit is
                // left.
                override fun onAdFailed() {
                    list?.remove(currentAdUnit)
                    loadBannerFromList(activity, configKey, list, group, collapsiblePlacement, callback)
                }
            }, collapsiblePlacement
        )

        // The view is added without clearing the group first.
        if (view != null) {
            group.addView(view)
        }
    }

    fun loadAndShowBanner(
        activity: Activity,
        group: ViewGroup,
        configKey: String,
        collapsiblePlacement: String?,
        callback: BannerCallback?
    ) {
        if (AdsDebug.debugSettings!!.isDebug) Log.d("TAG::", "loadAndShowBanner: $configKey")

        var source = AdsRemoteSource.instance
        if (source == null) {
            source = AdsRemoteSource(activity)
            AdsRemoteSource.instance = source
        }
        val config = source.config()

        if (!AdsRemoteSource.instance!!.isEnabled() || config == null) {
            group.visibility = View.GONE
            callback?.onAdFailed()
            return
        }

        // An empty key is treated like a missing one.
        val list = if (configKey.isNotEmpty()) config.adUnits?.get(configKey) else null
        if (list == null) {
            group.visibility = View.GONE
            callback?.onAdFailed()
        } else {
            // Failed units are removed from this copy, so the list in the config is never changed
            // by the retries.
            val unitsCopy = ArrayList(list)
            val hasActiveAd = unitsCopy.any { it.active }
            if (hasActiveAd) {
                group.visibility = View.VISIBLE
                loadBannerFromList(activity, configKey, unitsCopy, group, collapsiblePlacement, callback)
            } else {
                callback?.onAdFailed()
                group.visibility = View.GONE
            }
        }
    }
}
