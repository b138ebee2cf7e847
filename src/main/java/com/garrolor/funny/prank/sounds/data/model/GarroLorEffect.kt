/*
 * Pairs an item with a createAt time stored as a Long.
 */
package com.garrolor.funny.prank.sounds.data.model

import androidx.annotation.Keep

@Keep
data class GarroLorEffect(
    val garroLor: GarroLor,
    val createAt: Long
)
