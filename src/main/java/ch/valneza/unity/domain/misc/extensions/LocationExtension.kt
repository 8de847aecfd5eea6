/*
 * Compares two possibly-null locations by exact longitude, latitude, accuracy and altitude. If
 * either one is null the result is false, even when both are null.
 */
package ch.valneza.unity.domain.misc.extensions

import android.location.Location

fun Location?.isSameAs(other: Location?): Boolean {
    return this != null && other != null &&
            this.longitude == other.longitude && this.latitude == other.latitude &&
            this.accuracy == other.accuracy &&
            this.altitude == other.altitude
}
