/*
 * Onboarding settings that Moshi maps from JSON: page-swipe time, dismiss time, and a last-screen
 * swipe block flag, defaulting to 0, 0 and true.
 */
package com.norridor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CommonOnboardingConfig(
    @Json(name = "time_swipe_page")
    val timeSwipePage: Int? = 0,
    @Json(name = "time_to_dismiss")
    val timeDismiss: Int? = 0,
    @Json(name = "block_swipe_in_last_screen")
    val blockSwipeInLastScreen: Boolean? = true
)
