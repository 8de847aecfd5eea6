/*
 * Keeps local event counters, timestamps and a per-day map of app opens in the "LocalPreferences"
 * store through PreferenceUtils. The per-day map is saved as one JSON string and loaded into an
 * in-memory cache on first read. increaseAppOpenCountPerDay reads the map through appOpenedPerDay,
 * changes it, trims old days and writes it back. Long values are saved under a suffixed key, so
 * getLong and setLong must be used as a pair.
 */
package ch.valneza.unity.firebase.events.data

import android.content.Context
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.preferences.PreferenceUtils
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.util.TreeMap

class LocalEventsPreferences(
    private val context: Context,
    private val objectToStringConverter: ObjectToStringConverter) {
    /**
     * Once filled, the getter returns this cached map without reading storage again.
     */
    private var cachedAppOpenedPerDay: TreeMap<String, Int>? = null

    private val preferenceUtils = PreferenceUtils(context, LOCAL_PREFERENCES)

    var appOpenedPerDay: TreeMap<String, Int>?
    get() {
        cachedAppOpenedPerDay?.let {
            return it
        }

        // A missing or empty stored string gives a fresh empty TreeMap, so the first read of a new
        // install returns an empty map rather than null.
        val json = getString(APP_OPENED_PER_DAY_MAP,"")
        val map = if (json.isNullOrEmpty()) {
            TreeMap<String, Int>()
        } else {
            objectToStringConverter.fromString(json, object : TypeToken<TreeMap<String?, Int?>?>() {}.type) as TreeMap<String, Int>?
        }

        cachedAppOpenedPerDay = map
        return map
    }
    set(value) {
        // Only the cache changes here; the map is written to storage only by
        // increaseAppOpenCountPerDay.
        cachedAppOpenedPerDay = value
    }


    fun getBoolean(key: String?) = preferenceUtils.getBooleanValue(key)

    fun getInt(key: String?, defaultValue: Int): Int {
        return preferenceUtils.getIntValue(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        // The "_L" suffix keeps long values apart from int or string values stored under the same
        // name; getLong("install_date") reads "install_date_L".
        return preferenceUtils.getLongValue("${key}$LONG_SUFFIX", defaultValue)
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return preferenceUtils.getStringValue(key, defaultValue)
    }

    /**
     * The counter defaults to 0, so the first call stores and returns 1.
     */
    fun increase(key: String?): Int {
        var value = getInt(key, 0)

        value++

        preferenceUtils.setIntValue(key, value)

        return value
    }

    /**
     * A new date is inserted after the eviction check, so the map holds at most DAYS_STORE + 1
     * entries. At 30 entries nothing is removed and the new day makes 31; at 31 one day is removed
     * before the insert, which keeps it at 31.
     */
    fun increaseAppOpenCountPerDay(date: String) {
        if (appOpenedPerDay == null) {
            appOpenedPerDay  = TreeMap()
        }

        if (!appOpenedPerDay!!.containsKey(date)) {
            removeLatestOne(appOpenedPerDay)
            appOpenedPerDay!![date] = 1
        } else {
            var currentValue = appOpenedPerDay!![date]
            currentValue = currentValue!! + 1

            appOpenedPerDay!![date] = currentValue
        }

        preferenceUtils.setStringValue(APP_OPENED_PER_DAY_MAP, objectToStringConverter.toString(appOpenedPerDay, object : TypeToken<TreeMap<String?, Int?>?>() {}.type))
        Timber.d("map  $appOpenedPerDay")
    }

    /**
     * Removes the entry with the smallest integer key, and only when the map holds more than
     * DAYS_STORE entries. Every key must parse with toInt, or toInt throws NumberFormatException.
     */
    fun removeLatestOne(map: Map<String, Int>?) {
        if (map!!.size > DAYS_STORE) {
            var minValue = Int.MAX_VALUE
            var latestYearWeek = ""
            for(value in map.keys){
                val intValue = value.toInt()

                if (intValue < minValue) {
                    minValue = intValue
                    latestYearWeek = value
                }
            }

            (map as MutableMap<String, Int>).remove(latestYearWeek)
        }
    }

    fun setBoolean(key: String?, value: Boolean) {
        preferenceUtils.setBooleanWithKey(key, value)
    }

    fun setInt(key: String?, value: Int) {
        // Writes straight through the SharedPreferences editor; apply() saves asynchronously.
        val edit = preferenceUtils.sharedPreferences.edit()

        edit.putInt(key, value)
        edit.apply()
    }

    fun setLong(key: String, value: Long) {
        preferenceUtils.setLongValue("${key}$LONG_SUFFIX", value)
    }

    fun setString(key: String?, value: String?) {
        preferenceUtils.setStringValue(key, value)
    }


    companion object {
        private const val LOCAL_PREFERENCES = "LocalPreferences"
        const val DAYS_STORE = 30
        private const val APP_OPENED_PER_DAY_MAP = "app_opened_per_day_map"

        private const val LONG_SUFFIX = "_L"
    }
}
