package com.garrolor.funny.prank.sounds.data.model

import androidx.annotation.Keep
import tc.b_2

/**
 * Holds three sound lists, annotated with the keys today, week and month.
 */
@Keep
data class TrendingItem(
    @field:b_2("today")
    val todaySounds: List<GarroLor>,
    @field:b_2("week")
    val weekSounds: List<GarroLor>,
    @field:b_2("month")
    val monthSounds: List<GarroLor>,
)
