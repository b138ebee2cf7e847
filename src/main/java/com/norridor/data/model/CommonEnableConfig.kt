package com.norridor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * The remote "config_enable_features" flags: which onboarding screens run before main. A missing
 * flag stays null and counts as disabled.
 */
@Keep
data class CommonEnableConfig(
    @Json(name = "language")
    val language: Boolean? = null,
    @Json(name = "onboarding")
    val onboarding: Boolean? = null
)
