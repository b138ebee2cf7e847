/*
 * Turns a tapped main-menu Option into an analytics event and a navigation, running both through
 * extension functions on the held MainFragment. Because it implements (Option) -> Unit, an
 * instance can be passed to MainAdapter like a lambda.
 */
package com.garrolor.funny.prank.sounds.ui.main

import android.os.Bundle
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.Option
import app.ui3.logEvent
import app.ui3.navigate

class OptionClickHandler(private val fragment: MainFragment) : (Option) -> Unit {

    override fun invoke(option: Option) {
        with(fragment) {
            // Only PRANK_SOUND and CREATE_SOUND do anything, and both pass isShowBack = true;
            // every other option is ignored.
            when (option) {
                Option.PRANK_SOUND -> {
                    logEvent("click_main_item_funny_sound", null)
                    navigate(R.id.soundsFragment, Bundle().apply { putBoolean("isShowBack", true) })
                }

                Option.CREATE_SOUND -> {
                    logEvent("click_main_item_create_sound", null)
                    navigate(
                        R.id.createSoundFragment, Bundle().apply { putBoolean("isShowBack", true) })
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

}
