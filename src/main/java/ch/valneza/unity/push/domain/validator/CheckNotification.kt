/*
 * Reports whether the user allows notifications for the app, through NotificationManagerCompat on
 * the given context.
 */
package ch.valneza.unity.push.domain.validator

import android.content.Context

import androidx.core.app.NotificationManagerCompat

internal class CheckNotification(private val context: Context)  {

    fun areNotificationsEnabled(): Boolean {
        // Returns whatever NotificationManagerCompat reports for this context.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
