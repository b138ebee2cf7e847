/*
 * Shows a rewarded ad for one sound when invoked. It passes an empty runnable and a
 * RewardedSoundCallback that gets the fragment's categoryId as it is at that moment.
 */
package app.sounds.ui

import app.ads.support.AdUtils
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.ui.sounds.DetailsCategoryFragment

class OpenConfirmAction(
    val fragment: DetailsCategoryFragment,
    val activity: androidx.fragment.app.FragmentActivity,
    val garroLor: GarroLor
) : Function0<Unit> {
    override fun invoke() {
        // The sound is added only through RewardedSoundCallback, which gets the fragment's
        // category id.
        AdUtils.showRewardAd(
            activity,
            EmptyRunnable.INSTANCE,
            RewardedSoundCallback(
                fragment,
                garroLor,
                fragment.categoryId
            )
        )
    }
}
