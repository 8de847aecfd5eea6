/*
 * Reports no location: every nullable property returns null and isLocationEnabled returns false.
 */
package ch.valneza.unity.domain.usecases.location

import android.location.Location

class UnityLocationInfoImpl : UnityLocationInfo {
    override val location: Location? get() = null

    override val region: String? get() = null

    override val zip: String? get() = null

    override val isLocationEnabled: Boolean get() = false
}
