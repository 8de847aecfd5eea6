/*
 * Tracks whether the whole app process is in the foreground and passes resume and pause callbacks
 * to registered listeners. When constructed, it registers an observer on the process lifecycle.
 * ON_START sets isAppResumed and calls every listener's onApplicationResume; ON_STOP clears it and
 * calls onApplicationPause. Listeners are kept in a copy-on-write set, so adding or removing them
 * from other threads does not disturb a running dispatch. A listener added while the app is
 * resumed gets an immediate resume callback.
 */
package ch.valneza.unity.domain.usecases.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CopyOnWriteArraySet

class ApplicationStateManager {

    interface AppStateListener {
        fun onApplicationResume()
        fun onApplicationPause()
    }

    /**
     * No-op base, so subclasses override only the callback they need.
     */
    open class SimpleAppStateListener: AppStateListener {
        override fun onApplicationResume() {}
        override fun onApplicationPause() {}
    }

    enum class EventType {
        onApplicationResume, onApplicationPause
    }

    /**
     * Written by the lifecycle observer and read by addAppStateListener to decide whether a new
     * listener gets an immediate resume callback.
     */
    var isAppResumed = false

    // Listeners are also added off the main thread (MediaPulseInitializer's default dispatcher).
    private val activityStateListeners: MutableSet<AppStateListener> = CopyOnWriteArraySet()

    init {
        setupLifecycleListener()
    }

    private fun callAllListeners(type: EventType) {
        if (activityStateListeners.isEmpty()) return
        // Loops over a snapshot, so a listener that adds or removes listeners inside its callback
        // does not change this dispatch.
        for (listener in activityStateListeners.toList()) {
            when (type) {
                EventType.onApplicationResume -> listener.onApplicationResume()
                EventType.onApplicationPause -> listener.onApplicationPause()
            }
        }
    }

    private fun setupLifecycleListener() {
        // whole application state listener
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        isAppResumed = true
                        callAllListeners(EventType.onApplicationResume)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        isAppResumed = false
                        callAllListeners(EventType.onApplicationPause)
                    }
                    else -> {}
                }
            }
        })
    }

    fun addAppStateListener(appStateListener: AppStateListener) {
        activityStateListeners.add(appStateListener)
        // The set ignores a duplicate add, but this immediate resume callback still fires again
        // for the same listener.
        if (isAppResumed) {
            appStateListener.onApplicationResume()
        }
    }

    fun removeAppStateListener(appStateListener: AppStateListener) {
        // Removing a listener that was never added does nothing.
        activityStateListeners.remove(appStateListener)
    }
}
