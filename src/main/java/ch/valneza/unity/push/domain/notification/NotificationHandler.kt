/*
 * Turns an incoming remote message into a shown notification: the raw message is checked, mapped
 * to a NotificationVo, tracked, checked again for any text, and only then built and displayed.
 */
package ch.valneza.unity.push.domain.notification

import ch.valneza.unity.push.data.remote.web.tracking.TrackingManager
import ch.valneza.unity.push.domain.mapper.PushMessageMapper
import ch.valneza.unity.push.domain.utils.PushMessageValidator
import ch.valneza.unity.push.model.NotificationVo
import ch.valneza.unity.push.ui.notification.NotificationBuilder

import app.push.RemoteMessageData

import timber.log.Timber

internal class NotificationHandler(
    private val validator: PushMessageValidator,
    private val mapper: PushMessageMapper,
    private val tracker: TrackingManager,
    private val notificationBuilder: NotificationBuilder
) {

    fun processMessage(remoteMessage: RemoteMessageData?) {
        if (!validator.validateMessage(remoteMessage)) {
            Timber.d("Invalid RemoteMessage")
            return
        }

        val vo = mapper.mapTo(remoteMessage)
        // Tracking runs before the text check, so a mapped message with empty alert, body and
        // title is still tracked but never shown.
        tracker.track(vo)
        if (!validator.validateMessage(vo)) {
            Timber.d("Empty message")
            return
        }

        notificationBuilder.buildAndShow(vo)
    }
}
