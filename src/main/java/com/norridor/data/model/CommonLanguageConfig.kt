package com.norridor.data.model

import androidx.annotation.Keep
import bn.JsonName

/**
 * Kept for JSON mapping; fields stay nullable, so a parsed null is possible.
 */
@Keep
data class CommonLanguageConfig(
    @JsonName(name = "time_show_tick")
    val timeShowTick: Int? = 0,
    @JsonName(name = "enable_tick")
    val enableTick: Boolean? = false
)
