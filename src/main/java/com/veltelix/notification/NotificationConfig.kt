package com.veltelix.notification

import androidx.annotation.Keep

/**
 * The notification schedule the sound-data host serves (AirHornService.getNotificationConfig) and
 * the daily worker reads back from its preferences.
 */
@Keep
data class NotificationConfig(
    val notifications: List<Notification>
)
