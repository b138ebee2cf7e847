package com.garrolor.funny.prank.sounds.ui.createsound

import app.sounds.ui.PlaySoundFragmentArgs
import app.ui3.logEvent
import app.ui3.navigate
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.GarroLorEffect

/**
 * Item click on a created sound. Logs the sound's name, then opens the play screen for its
 * garroLor.
 */
class CreateSoundItemClick(private val fragment: CreateSoundFragment) : (GarroLorEffect) -> Unit {
    override fun invoke(effect: GarroLorEffect) {
        fragment.logEvent("click_item_sound_created", hashMapOf("param" to effect.garroLor.name.toString()))
        fragment.navigate(
            R.id.playSoundFragment,
            PlaySoundFragmentArgs(effect.garroLor, 898, false).toBundle()
        )
    }
}
