/*
 * When the rewarded ad succeeds, adds an unlocked copy of the sound under the given category and
 * navigates to the player with isRewardAdded set to true. The navigation arguments carry the
 * original garroLor, not the unlocked copy. When the ad fails, shows the error message toast, or
 * an empty toast when the fragment has no context.
 */
package app.sounds.ui

import ads.core.RewardAds
import app.ui3.navigate
import app.ui3.showToast
import app.utils.AppHelpers
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.ui.sounds.DetailsCategoryFragment

class RewardAdCallback(
    val fragment: DetailsCategoryFragment,
    val garroLor: GarroLor,
    val categoryId: Int
) : RewardAds.AdResultListener() {
    override fun onSuccess(helpers: AppHelpers?) {
        fragment.viewModel.addGarroLor(garroLor.copy(isLock = false), categoryId)
        fragment.navigate(
            R.id.playSoundFragment, PlaySoundFragmentArgs(
                garroLor,
                categoryId,
                isRewardAdded = true
            ).toBundle()
        )
    }

    override fun onError(error: String) {
        fragment.showToast(fragment.context?.getString(R.string.error_message) ?: "")
    }
}
