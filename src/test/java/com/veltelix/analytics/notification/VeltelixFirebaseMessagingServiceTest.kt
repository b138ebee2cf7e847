/*
 * Feeds RemoteMessage bundles into VeltelixFirebaseMessagingService.onMessageReceived and checks
 * what is posted through the shadowed NotificationManager. message builds a bundle of string
 * pairs, and notificationMessage adds gcm.n.e so the pairs are read as a notification payload. The
 * first test expects one notification with the sent title and body, whose content intent opens
 * SplashActivity. The second expects nothing for an empty body or a data-only message, and an
 * Update title when only a body is sent.
 */
package com.veltelix.analytics.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VeltelixFirebaseMessagingServiceTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * A getter rather than a stored value, so each read takes the shadow from the current
     * application.
     */
    private val notificationManager
        get() = shadowOf(
            RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        )

    // "gcm.n.*" keys are the notification payload, flagged by gcm.n.e as FCM sends it.
    private fun message(vararg pairs: Pair<String, String>) =
        RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } })

    private fun notificationMessage(vararg pairs: Pair<String, String>) = message("gcm.n.e" to "1", *pairs)

    @Test
    fun pushMessagePostsNotificationThatOpensApp() {
        val service = Robolectric.setupService(VeltelixFirebaseMessagingService::class.java)

        service.onMessageReceived(notificationMessage("gcm.n.title" to "New pranks", "gcm.n.body" to "Try the new horns"))

        // single fails unless exactly one notification was posted.
        val posted = notificationManager.allNotifications.single()
        assertEquals("New pranks", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Try the new horns", posted.extras.getString(Notification.EXTRA_TEXT))
        // The PendingIntent's shadow exposes the Intent it was built from.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.garrolor.funny.prank.sounds.ui.splash.SplashActivity", opened.component?.className)
    }

    @Test
    fun missingTitleIsUpdateAndEmptyBodyOrDataOnlyPostsNothing() {
        val service = Robolectric.setupService(VeltelixFirebaseMessagingService::class.java)

        // Both messages are sent before the check, so an empty list shows that neither of them
        // posted anything.
        service.onMessageReceived(notificationMessage("gcm.n.title" to "Hidden", "gcm.n.body" to ""))
        service.onMessageReceived(message("sound" to "horn"))
        assertTrue(notificationManager.allNotifications.isEmpty())

        // With the title absent and a body present, the posted title falls back to Update.
        service.onMessageReceived(notificationMessage("gcm.n.body" to "Body only"))
        assertEquals("Update", notificationManager.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }
}
