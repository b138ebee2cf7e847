/*
 * Handles a tap on a related category in the player screen. It queues the category behind the
 * "full_categories" interstitial, stops any sound still playing and logs the choice. Only the ad
 * step needs an attached activity; stopping and logging always run.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import ads.core.AdManager
import com.garrolor.funny.prank.sounds.data.model.Category
import app.ui3.logEvent
import app.sounds.ui.ShowCategoryRunnable
import app.ui.BackgroundTask
import app.utils.AppHelpers

internal class RelatedCategoryClickHandler(private val fragment: PlaySoundFragment) : (Category) -> Unit {

    override fun invoke(category: Category) {
        // A null id falls back to 0 and a null name to an empty string, so the runnable and the
        // log event always get values.
        val categoryId = category.categoryId ?: 0
        val categoryName = category.categoryName ?: ""

        fragment.activity?.run {
            val action = ShowCategoryRunnable(fragment, categoryId, categoryName)
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(this)
            }
            AdManager.instance!!.showInterstitial(this, "full_categories", BackgroundTask(action))
        }

        // Cancels the vibration and the running countdown along with the player, so nothing from the
        // current sound continues.
        if (fragment.soundPlayer.isPlaying()) {
            fragment.vibratorController.cancel()
            fragment.soundPlayer.stop()
            AppHelpers.currentCountdown?.cancel()
        }
        // This runs even when no activity was attached and no category was queued.
        fragment.logEvent("event_click_item_related", hashMapOf("item_related" to categoryName))
    }
}
