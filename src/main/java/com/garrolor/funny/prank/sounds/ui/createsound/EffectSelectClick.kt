/*
 * Handles a tap on an effect in the preview list by logging the effect's title as an event, then
 * passing the selection to the fragment.
 */
package com.garrolor.funny.prank.sounds.ui.createsound

import app.ui3.logEvent
import com.garrolor.funny.prank.sounds.data.model.EffectSelector

class EffectSelectClick(
    private val fragment: PreviewAudioFragment,
) : (EffectSelector) -> Unit {
    override fun invoke(effectSelector: EffectSelector) {
        fragment.logEvent("click_item_effect", hashMapOf("param" to effectSelector.effect.title.toString()))
        fragment.selectEffect(effectSelector)
    }
}
