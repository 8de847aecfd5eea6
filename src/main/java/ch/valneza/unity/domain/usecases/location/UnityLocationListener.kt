/*
 * Callback for location updates; the location passed may be null.
 */
package ch.valneza.unity.domain.usecases.location

import android.location.Location

interface UnityLocationListener {
    fun onLocationChanged(location: Location?)
}
