/*
 * Language settings mapped by Moshi: tick display time and a nullable tick-enabled flag.
 */
package com.norridor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CommonLanguageConfig(
    @Json(name = "time_show_tick")
    val timeShowTick: Int? = 0,
    @Json(name = "enable_tick")
    val enableTick: Boolean? = false
)
