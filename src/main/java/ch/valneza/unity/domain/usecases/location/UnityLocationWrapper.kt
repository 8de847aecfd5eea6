/*
 * Holds the last location handed to setLocation and forwards each one, null included, to every
 * registered listener; a listener is added only once. isValidLocation is a separate check that
 * setLocation does not call.
 */
package ch.valneza.unity.domain.usecases.location

import android.location.Location

import timber.log.Timber

import java.util.concurrent.TimeUnit

class UnityLocationWrapper {
    private val listeners = mutableListOf<UnityLocationListener>()
    var lastKnownLocation: Location? = null
        private set

    fun addListener(listener: UnityLocationListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun isValidLocation(location: Location?): Boolean {
        Timber.d("checking location ${location?.toString() ?: "null"}")
        if (location == null) return false

        // A location passes when its accuracy is at most 5000 and its time is no more than five
        // minutes old; for example, a fix with accuracy 6000 fails whatever its age.
        return (!(location.accuracy > ACCURACY || location.time < System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(FRESH_PERIOD_IN_MIN.toLong())))
            .apply {
                if (this.not()) Timber.d("skipped invalid location")
            }
    }

    fun removeListener(listener: UnityLocationListener) {
        listeners.remove(listener)
    }

    fun setLocation(location: Location?) {
        lastKnownLocation = location
        listeners.forEach { listener -> listener.onLocationChanged(location) }
    }

    private companion object {
        const val FRESH_PERIOD_IN_MIN = 5

        const val ACCURACY = 5000f
    }
}
