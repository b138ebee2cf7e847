/*
 * Pairs an item with the Int id of a category.
 */
package com.garrolor.funny.prank.sounds.data.model

import androidx.annotation.Keep

@Keep
data class GarroLorWithCategoryId(
    val garroLor: GarroLor,
    val categoryId: Int
)
