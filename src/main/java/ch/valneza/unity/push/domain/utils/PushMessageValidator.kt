/*
 * Filters pushes at two stages, before and after mapping to NotificationVo.
 */
package ch.valneza.unity.push.domain.utils

import ch.valneza.unity.push.model.NotificationVo

import app.push.RemoteMessageData

internal class PushMessageValidator {

    fun validateMessage(remoteMessage: RemoteMessageData?): Boolean {
        // Returns false only when notification is null and data is empty; a null message or null
        // data yields true.
        return remoteMessage?.notification != null || remoteMessage?.data?.isEmpty() != true
    }

    fun validateMessage(remoteMessage: NotificationVo): Boolean {
        return remoteMessage.alert.isNotEmpty()
                || remoteMessage.body.isNotEmpty()
                || remoteMessage.title.isNotEmpty()
    }
}
