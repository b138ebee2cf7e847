package com.norridor.data.model

import androidx.annotation.Keep
import bn.JsonName

/**
 * Kept for JSON mapping; fields stay nullable, so a parsed null is possible.
 */
@Keep
data class CommonOnboardingConfig(
    @JsonName(name = "time_swipe_page")
    val timeSwipePage: Int? = 0,
    @JsonName(name = "time_to_dismiss")
    val timeDismiss: Int? = 0,
    @JsonName(name = "block_swipe_in_last_screen")
    val blockSwipeInLastScreen: Boolean? = true
)
