/*
 * Observes a lifecycle and, when that lifecycle reaches ON_CREATE, asks SendTokenHandler to send
 * the token if required.
 */
package ch.valneza.unity.push.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import ch.valneza.unity.push.domain.SendTokenHandler

internal class PushLiveCycleHandler(
    private val tokenHandler: SendTokenHandler
): LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun created() {
        tokenHandler.sendIfRequired()
    }
}
