/*
 * Defines two fixed entries. Each bundles a title string, an image, a background drawable and a
 * second background drawable, passed in that constructor order.
 */
package com.garrolor.funny.prank.sounds.data.model

import androidx.annotation.Keep
import com.garrolor.funny.prank.sounds.R

@Keep
enum class Option(
    val nameRes: Int,
    val imageRes: Int,
    val backgroundRes: Int,
    val backgroundEffect: Int
) {
    PRANK_SOUND(
        R.string.title_funny_sound,
        R.drawable.main_item_garrolor,
        R.drawable.bg_main_item_sound,
        R.drawable.main_item_background
    ),
    CREATE_SOUND(
        R.string.title_create_sound,
        R.drawable.main_item_create_sound,
        R.drawable.bg_main_item_create,
        R.drawable.main_item_background_2
    )
}
