/*
 * Turns process-wide lifecycle changes from ProcessLifecycleOwner into pause and resume callbacks
 * for registered listeners. Each instance registers its own observer when it is built, so ON_STOP
 * fans out to onApplicationPause and ON_START to onApplicationResume, in the order listeners were
 * added.
 */
package com.melrefen.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

class ApplicationStateController {

    /**
     * LinkedHashSet keeps the order in which listeners were added and ignores a repeated add of
     * the same listener.
     */
    private val applicationStateListeners: MutableSet<ApplicationStateListener> =
        LinkedHashSet<ApplicationStateListener>()

    init {
        // A newly added observer is replayed events up to the current lifecycle state, but no
        // listener exists yet at this point, so that replay reaches nobody; androidx lifecycle
        // requires this call on the main thread.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onMoveToBackground() {
                    callAllListenersOnAppPause()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onMoveToForeground() {
                    callAllListenersOnAppResume()
                }

            })
    }

    private fun callAllListenersOnAppPause() {
        // Iterates the live set, so adding or removing a listener from inside a callback throws
        // ConcurrentModificationException.
        for (applicationStateListener in applicationStateListeners) {
            applicationStateListener.onApplicationPause()
        }
    }

    private fun callAllListenersOnAppResume() {
        for (applicationStateListener in applicationStateListeners) {
            applicationStateListener.onApplicationResume()
        }
    }

    fun addApplicationStateListener(applicationStateListener: ApplicationStateListener) {
        applicationStateListeners.add(applicationStateListener)
    }

    fun removeApplicationStateListener(applicationStateListener: ApplicationStateListener) {
        applicationStateListeners.remove(applicationStateListener)
    }

    interface ApplicationStateListener {

        fun onApplicationPause()

        fun onApplicationResume()

    }
}
