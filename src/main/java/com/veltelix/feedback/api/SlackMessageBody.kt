/*
 * Request body for a Slack message, with JSON keys channel and text.
 */
package com.veltelix.feedback.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SlackMessageBody(
    @SerializedName("channel")
    val channelId: String,

    @SerializedName("text")
    val message: String
)
