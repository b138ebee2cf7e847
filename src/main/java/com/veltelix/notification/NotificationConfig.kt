package com.veltelix.notification

import androidx.annotation.Keep

/**
 * The daily notifications served with the sound data: each one is posted at its time of day.
 */
@Keep
data class NotificationConfig(
    val notifications: List<Notification>
)
