package com.veltelix.analytics.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.veltelix.notification.PushMessageNotifier

class VeltelixFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Lazy creation defers building PushMessageNotifier until the first shown message, after the
     * service's context is set up.
     */
    private val notifierLazy = lazy { PushMessageNotifier(this) }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only notification payloads are shown. Data-only messages and empty bodies are dropped,
        // and a missing title becomes "Update".
        if (remoteMessage.notification != null) {
            val body = remoteMessage.notification?.body.orEmpty()
            val title = remoteMessage.notification?.title ?: "Update"
            if (body.isNotEmpty()) {
                notifierLazy.value.show(title, body)
            }
        }
    }

}
