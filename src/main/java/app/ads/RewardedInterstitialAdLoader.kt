/*
 * Holds and shows a rewarded interstitial ad that RewardedInterstitialLoadCallback writes into
 * rewardedInterstitialAd; this class starts no loads itself. showAd installs a
 * RewardedInterstitialCallback, which clears the field only on show failure or dismissal, not when
 * show is called. isLoaded simply checks the field.
 */
package app.ads

import android.app.Activity
import b5.AdShowCallback
import b5.InterstitialAdProvider
import b5.RewardListener
import com.garrolor.funny.prank.sounds.R
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import app.sounds.ui.MultiCallback

class RewardedInterstitialAdLoader(val adUnitId: String?) : InterstitialAdProvider {

    var rewardedInterstitialAd: RewardedInterstitialAd? = null

    override fun showAd(activity: Activity, showCallback: AdShowCallback?, rewardListener: RewardListener?) {
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd?.fullScreenContentCallback =
                RewardedInterstitialCallback(showCallback, this@RewardedInterstitialAdLoader)
            rewardedInterstitialAd?.show(activity, MultiCallback(rewardListener))
        } else {
            // The failure message comes from a string resource, so it follows the activity's
            // locale.
            showCallback?.onShowFailed(activity.getString(R.string.message_load_error))
        }
    }

    override fun isLoaded(): Boolean {
        return rewardedInterstitialAd != null
    }
}
