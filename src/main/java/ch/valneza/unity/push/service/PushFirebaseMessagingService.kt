package ch.valneza.unity.push.service

import app.push.MessagingListeners
import app.push.firebase.RemoteMessageWrapper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The FCM entry point: hands every event on to the registered [app.push.MessagingListener]s.
 */
class PushFirebaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        MessagingListeners.listeners.forEach { it.onCreate(this) }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MessagingListeners.listeners.forEach { it.onMessageReceived(RemoteMessageWrapper(remoteMessage)) }
    }

    override fun onNewToken(token: String) {
        MessagingListeners.listeners.forEach { it.onNewToken(token, false) }
    }
}
