/*
 * Pairs an Effect with a mutable selection flag, which starts out false.
 */
package com.garrolor.funny.prank.sounds.data.model

import androidx.annotation.Keep

@Keep
data class EffectSelector(
    val effect: Effect,
    var isSelected: Boolean = false
)
