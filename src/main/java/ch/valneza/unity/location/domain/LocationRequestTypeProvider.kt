package ch.valneza.unity.location.domain

import android.content.Context
import android.location.LocationManager
import android.os.Build

/**
 * Tells how a location can be had on this device: a "phone only" user (API 24+ with network-based
 * location switched off) gets GPS fixes through [PhoneOnlyLocationTracker] instead of plain
 * fused updates.
 */
class LocationRequestTypeProvider(private val context: Context) {

    fun isPhoneOnlyUser(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
