/*
 * Handles a tap on a home category card. It logs the category name, then opens the category behind
 * the "full_home" interstitial. For category id 8 it shows a short "coming soon" toast instead. A
 * detached fragment ignores the tap.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import android.widget.Toast
import ads.core.AdManager
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.Category
import app.ui3.logEvent
import app.sounds.ui.DispatchRunnable
import app.ui.BackgroundTask

class HomeCategoryClickHandler(private val fragment: SoundsFragment) : (Category) -> Unit {

    override fun invoke(category: Category) {
        fragment.activity?.run {
            fragment.logEvent("event_click_sound_category", hashMapOf("params" to (category.categoryName ?: "")))
            // Category 8 is not opened; a "coming soon" message is shown instead
            if (category.categoryId != 8) {
                val hostActivity = fragment.requireActivity()
                val action = DispatchRunnable(category, fragment, 0)
                // The shared AdManager is created on first use, so it exists before
                // showInterstitial is called.
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(hostActivity)
                }
                AdManager.instance!!.showInterstitial(hostActivity, "full_home", BackgroundTask(action))
            } else {
                Toast.makeText(this, this.getString(R.string.title_coming_soon), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
