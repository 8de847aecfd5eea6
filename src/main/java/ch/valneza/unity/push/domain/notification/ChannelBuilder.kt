/*
 * Registers the app's single default notification channel, whose id is the package name plus
 * ".default", applying the stored sound and vibration preferences; getChannelId exposes that id so
 * notifications can target the same channel.
 */
package ch.valneza.unity.push.domain.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import ch.valneza.unity.push.data.local.PushPreferenceUtils
import ch.valneza.unity.push.data.utils.AppInfoHelper

internal class ChannelBuilder(
    context: Context,
    private val config: PushPreferenceUtils,
    private val appInfo: AppInfoHelper
) {

    private val notificationManager =
        context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val channelId = context.packageName + ".default"

    fun getChannelId(): String = channelId

    fun createNotificationChannel() {
        // Notification channels exist only from Android O, so on older versions this call
        // registers nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelSettings = NotificationChannel(
                channelId, appInfo.applicationName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // A null sound makes the channel silent; otherwise the platform default sound is kept.
            if (!config.notificationSound)
                channelSettings.setSound(null, null)
            channelSettings.enableVibration(config.notificationVibration)
            notificationManager.createNotificationChannel(channelSettings)
        }
    }
}
