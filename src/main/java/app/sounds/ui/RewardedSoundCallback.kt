/*
 * When the reward succeeds, logs view_reward_success with the sound's name, empty if the name is
 * null, and adds the sound as it is, with no unlocking or navigation. When it fails, shows the
 * error string, or empty text if the fragment is detached.
 */
package app.sounds.ui

import ads.core.RewardAds
import app.ui3.logEvent
import app.ui3.showToast
import app.utils.AppHelpers
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.ui.sounds.DetailsCategoryFragment

class RewardedSoundCallback(
    val fragment: DetailsCategoryFragment,
    val garroLor: GarroLor,
    val categoryId: Int
) : RewardAds.AdResultListener() {
    override fun onSuccess(helpers: AppHelpers?) {
        fragment.logEvent("view_reward_success", mapOf("param" to (garroLor.name ?: "")))
        fragment.viewModel.addGarroLor(garroLor, categoryId)
    }

    override fun onError(error: String) {
        fragment.showToast(fragment.context?.getString(R.string.error_message) ?: "")
    }
}
