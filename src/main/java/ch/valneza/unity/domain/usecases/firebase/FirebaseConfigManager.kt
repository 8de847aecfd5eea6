/*
 * Tracks the load status of a remote config repository and tells registered listeners when a load
 * has ended. The constructor observes the repository's status and asks it to fetch again each time
 * the app resumes. Every non-null status other than LOADING notifies all listeners.
 * addListenerAndNotifyIfLoaded calls a listener at once if a load already ended; otherwise it
 * registers a wrapper that forwards the first notification and then removes itself.
 */
package ch.valneza.unity.domain.usecases.firebase

import androidx.lifecycle.Observer

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.sdk.model.data.Status
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository

class FirebaseConfigManager(
    val fbConfigRepository: UnityFBConfigRepository,
    applicationStateManager: ApplicationStateManager
) {
    var currentStatus: Status? = null

    interface FirebaseConfigLoadingListener {
        fun onLoadingFinished()
    }

    private val firebaseConfigLoadingListeners = mutableListOf<FirebaseConfigLoadingListener>()

    private val firebaseLoadObserver = Observer<Status> { status ->
        currentStatus = status
        if (currentStatus != null && currentStatus != Status.LOADING) {
            notifyListeners()
        }
    }

    init {
        fbConfigRepository.getState().observeForever(firebaseLoadObserver)
        applicationStateManager.addAppStateListener(object :
            ApplicationStateManager.SimpleAppStateListener() {
            override fun onApplicationResume() {
                fbConfigRepository.fetchConfig()
            }
        })
    }

    private fun notifyListeners() {
        // Iterating a copy lets one-shot wrappers remove themselves during the loop without a
        // ConcurrentModificationException from the live list.
        for (listener in firebaseConfigLoadingListeners.toList()) { // toList() to create a copy
            listener?.onLoadingFinished()
        }
    }

    fun addFirebaseLoadingListener(listener: FirebaseConfigLoadingListener) {
        firebaseConfigLoadingListeners.add(listener)
    }

    fun addListenerAndNotifyIfLoaded(listener: FirebaseConfigLoadingListener) {
        if (currentStatus != null && currentStatus != Status.LOADING) {
            listener.onLoadingFinished()
        } else {
            addFirebaseLoadingListener(object : FirebaseConfigLoadingListener {
                override fun onLoadingFinished() {
                    listener.onLoadingFinished()
                    removeFirebaseLoadingListener(this)
                }
            })
        }
    }

    fun removeFirebaseLoadingListener(listener: FirebaseConfigLoadingListener) {
        firebaseConfigLoadingListeners.remove(listener)
    }
}
