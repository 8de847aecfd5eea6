package ch.valneza.unity.push.domain.validator

import android.content.Context

import c.i.a.q_2

internal class CheckNotification(private val context: Context)  {

    fun areNotificationsEnabled(): Boolean {
        // Returns whatever q_2 reports for this context.
        return q_2(context).a()
    }
}
