/*
 * Read-only view of a location, its region and zip, and whether location is enabled.
 */
package ch.valneza.unity.domain.usecases.location

import android.location.Location

interface UnityLocationInfo {
    val location: Location?

    val region: String?

    val zip: String?

    val isLocationEnabled: Boolean
}
