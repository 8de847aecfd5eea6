package ch.valneza.unity.push

import app.push.RemoteMessageData

/**
 * Lets the app consume an incoming message before the library builds a notification from it.
 */
interface RemoteMessagesInterceptor {

    /**
     * @return true when the message was handled and no notification must be shown
     */
    fun handleMessage(remoteMessage: RemoteMessageData?): Boolean
}
