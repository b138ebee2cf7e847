/*
 * Handles a tap on a sound in the category details screen. It logs the tap and records the sound
 * through the repository if it is new. A locked sound then opens a reward dialog, and any other
 * sound runs its action behind the "full_sound" interstitial. Nothing happens while the fragment
 * has no activity.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import app.ui.actions.ActionRunnable
import ads.core.AdManager
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import app.dialog.RewardDialog
import app.ui3.logEvent
import app.sounds.ui.OpenConfirmAction
import app.ui.BackgroundTask

class GarroLorClickHandler(private val fragment: DetailsCategoryFragment) : (GarroLor) -> Unit {

    override fun invoke(garroLor: GarroLor) {
        fragment.activity?.run {
            fragment.logEvent(
                "event_click_detail_category_sound", hashMapOf("params" to (garroLor.name ?: ""))
            )
            if (garroLor.isNew) {
                // Only sounds flagged new are recorded. A null id is passed as an empty string.
                fragment.viewModel.appRepository.addSoundDetail(garroLor.id ?: "")
            }
            if (garroLor.isLock) {
                val confirmAction = OpenConfirmAction(fragment, this, garroLor)
                // The callback is attached before show, using the host activity's fragment manager
                // and the REWARDS tag.
                RewardDialog().apply { onWatchCallback = confirmAction }.show(supportFragmentManager, REWARDS)
            } else {
                val hostActivity = fragment.requireActivity()
                val action = ActionRunnable(fragment, garroLor, 1)
                // The shared AdManager is created from the host activity on first use, so the
                // assertion below finds an instance.
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(hostActivity)
                }
                AdManager.instance!!.showInterstitial(hostActivity, "full_sound", BackgroundTask(action))
            }
        }
    }

    companion object {
        private const val REWARDS = "RewardsSoundsDialog"
    }
}
