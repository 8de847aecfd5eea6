/*
 * Receives push callbacks as a MessagingListener. It adds itself to the shared MessagingListeners
 * list when constructed. onCreate must run before any message or token arrives, because it fills
 * the injected handlers through a Dagger component. Each incoming message goes first to an
 * interceptor, which the application context may supply, and reaches NotificationHandler only when
 * the interceptor declines it. New tokens go to PushTokenHandler, directly for HMS or after a
 * fetch through TokenProvider otherwise.
 */
package ch.valneza.unity.push.service

import android.content.Context

import app.push.MessagingListener
import app.push.MessagingListeners
import app.push.RemoteMessageData

import ch.valneza.unity.push.RemoteMessageInterceptorProvider
import ch.valneza.unity.push.RemoteMessagesInterceptor
import ch.valneza.unity.push.data.remote.web.token.TokenProvider
import ch.valneza.unity.push.di.components.local.DaggerPushComponents
import ch.valneza.unity.push.di.modules.local.MainModule
import ch.valneza.unity.push.domain.PushTokenHandler
import ch.valneza.unity.push.domain.notification.NotificationHandler

import javax.inject.Inject
import timber.log.Timber

class PushMessagingService : MessagingListener {

    init {
        MessagingListeners.listeners.add(this)
    }

    @Inject
    internal lateinit var tokenHandler: PushTokenHandler

    @Inject
    internal lateinit var notificationHandler: NotificationHandler

    @Inject
    internal lateinit var tokenProvider: TokenProvider

    /**
     * The default interceptor returns false, so every message falls through to notificationHandler
     * unless the application provides its own interceptor.
     */
    var remoteMessagesInterceptor: RemoteMessagesInterceptor = object : RemoteMessagesInterceptor {
        override fun handleMessage(remoteMessage: RemoteMessageData?) = false
    }

    override fun onCreate(context: Context) {
        if (context.applicationContext is RemoteMessageInterceptorProvider)
            remoteMessagesInterceptor =
                (context.applicationContext as RemoteMessageInterceptorProvider).provideRemoteMessagesInterceptor()
        DaggerPushComponents.builder()
            .mainModule(MainModule( context.applicationContext))
            .build().injectTo(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessageData?) {
        Timber.d("PushMessagingService.onMessageReceived")
        if (remoteMessagesInterceptor.handleMessage(remoteMessage)) return
        notificationHandler.processMessage(remoteMessage)
    }

    override fun onNewToken(token: String?, isHms: Boolean) {
        if (isHms) {
            token?.let (tokenHandler::processNewToken)
        } else {
            // For non-HMS, the token delivered by the provider's callback is processed, not the
            // token passed in.
            tokenProvider.getToken { token -> tokenHandler.processNewToken(token) }
        }
    }
}
