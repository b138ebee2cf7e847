/*
 * Holds three lists of GarroLor items, which Gson fills from the JSON keys today, week and month.
 */
package com.garrolor.funny.prank.sounds.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrendingItem(
    @field:SerializedName("today")
    val todaySounds: List<GarroLor>,
    @field:SerializedName("week")
    val weekSounds: List<GarroLor>,
    @field:SerializedName("month")
    val monthSounds: List<GarroLor>,
)
