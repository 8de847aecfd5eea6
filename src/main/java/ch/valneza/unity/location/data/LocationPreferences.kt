/*
 * Stores location bookkeeping in shared preferences through PreferenceUtils: one timestamp kept as
 * a long, and a LocationLoadsPerDay object turned into a string by the injected
 * ObjectToStringConverter. The getters never return null: a missing timestamp reads as -1 and a
 * missing daily record reads as a fresh default object.
 */
package ch.valneza.unity.location.data

import android.content.Context

import ch.valneza.unity.disco.base.misc.helpers.Strings
import ch.valneza.unity.location.model.LocationLoadsPerDay
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.preferences.PreferenceUtils

class LocationPreferences(context: Context,
                          val objectToStringConverter: ObjectToStringConverter) {

    private val preferenceUtils = PreferenceUtils(context)

    /**
     * -1 comes back when nothing has been stored yet, so callers can tell a first run from a real
     * time.
     */
    fun getGPSLastUpdateTime(): Long = preferenceUtils.getLongValue(GPS_LAST_DATE_OPENING, -1)

    fun setGPSLastUpdateTime(gosLastUpdateTime: Long) {
        preferenceUtils.setLongValue(GPS_LAST_DATE_OPENING, gosLastUpdateTime)
    }

    /**
     * An empty stored string skips conversion; either that or a null conversion result falls back
     * to a new default object, which is not saved until setGPSDuringForToday is called.
     */
    fun getGPSUpdatesForToady(): LocationLoadsPerDay {
        val stringValue = preferenceUtils.getStringValue(GPS_LOCATION_DATE, "")
        var updatesForToday: LocationLoadsPerDay? = null
        if (!Strings.isEmpty(stringValue)) {
            updatesForToday = objectToStringConverter.fromString(stringValue, LocationLoadsPerDay::class.java)
        }
        if (updatesForToday == null) {
            updatesForToday = LocationLoadsPerDay()
        }
        return updatesForToday
    }

    fun setGPSDuringForToday(locationLoadsPerDay: LocationLoadsPerDay?) {
        val stringValue = this.objectToStringConverter.toString(locationLoadsPerDay, LocationLoadsPerDay::class.java)
        this.preferenceUtils.setStringValue(GPS_LOCATION_DATE, stringValue)
    }

    companion object {
        const val GPS_LAST_DATE_OPENING = "last_gps_request_time"
        const val GPS_LOCATION_DATE = "gps_location_date"
    }
}
