/*
 * Gson fills this list from the JSON "categories" array.
 */
package com.garrolor.funny.prank.sounds.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiResponse(
    @SerializedName("categories") val categories: List<Category>
)
