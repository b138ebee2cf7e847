package com.veltelix.notification

import androidx.annotation.Keep

/**
 * One scheduled notification: shown at hourOfDay:minOfHour; extra travels as the launch intent's
 * extras (thumb_url is the picture).
 */
@Keep
data class Notification(
    val id: String,
    val title: String,
    val message: String,
    val extra: Map<String, String>?,
    val hourOfDay: Int,
    val minOfHour: Int?
)
