package com.veltelix.notification

import androidx.annotation.Keep

/**
 * One daily notification: a numeric id, the texts, optional launch extras (such as "thumb_url")
 * and the time of day it is due.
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
