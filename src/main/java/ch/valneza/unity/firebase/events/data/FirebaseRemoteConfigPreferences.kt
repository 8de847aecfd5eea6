/*
 * Tracks which alerts have been shown, in a dedicated SharedPreferences file. Each shown key is
 * stored twice: as a boolean entry under the key itself, and as an AlertParameters record with
 * display count and last timestamp inside one map serialized under KEY_DISPLAYED_ALERT_PARAMS.
 * addDisplayedKey writes both, removeValue clears both by default, and getAllKeys lists the stored
 * keys minus that map entry.
 */
package ch.valneza.unity.firebase.events.data

import android.content.Context
import ch.valneza.unity.firebase.events.model.AlertParameters
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.preferences.PreferenceUtils
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Collections

class FirebaseRemoteConfigPreferences(
    val context: Context,
    private val objectToStringConverter: ObjectToStringConverter,
) {
    private val preferenceUtils: PreferenceUtils =
        PreferenceUtils(context, FIREBASE_REMOTE_PREFERENCES)

    fun getDisplayedAlertParams(key: String): AlertParameters? {
        return getAlertsMap()?.get(key)
    }

    /**
     * Reads, mutates and rewrites the whole map; when none is stored, alertsMap is null and that
     * null is handed to the converter.
     */
    private fun removeDisplayAlertParams(key: String?) {
        val alertsMap = getAlertsMap()
        alertsMap?.remove(key)
        preferenceUtils.setStringValue(
            KEY_DISPLAYED_ALERT_PARAMS, objectToStringConverter.toString(alertsMap)
        )
    }
    private fun updateDisplayParams(alert: String?) {
        val key = alert ?: return

        var alertsMap = getAlertsMap()
        // First display ever: start an empty map so the key can be inserted.
        if (alertsMap == null) {
            alertsMap = LinkedHashMap<String, AlertParameters>()
        }

        // An existing record is updated in place, so a key shown twice before reaches
        // displayedCount 3 with a fresh timestamp.
        val parameters = alertsMap[key] ?: AlertParameters()
        parameters.displayedCount++
        parameters.lastDisplayedTimestamp = System.currentTimeMillis()

        alertsMap[key] = parameters

        preferenceUtils.setStringValue(
            KEY_DISPLAYED_ALERT_PARAMS,
            objectToStringConverter.toString(alertsMap)
        )
    }

    /**
     * The LinkedHashMap type token keeps insertion order after deserializing; the cast drops the
     * nullable type arguments.
     */
    private fun getAlertsMap(): LinkedHashMap<String, AlertParameters>? {
        val mapType: Type =
            object : TypeToken<LinkedHashMap<String?, AlertParameters?>?>() {}.getType()
        return objectToStringConverter.fromString(
            preferenceUtils.getStringValue(KEY_DISPLAYED_ALERT_PARAMS),
            mapType
        ) as LinkedHashMap<String, AlertParameters>?
    }

    fun addDisplayedKey(key: String?) {
        updateDisplayParams(key)
        // The boolean entry is what contains() and getAllKeys() see; the map record alone does not
        // count.
        preferenceUtils.setBooleanWithKey(key, true)
    }

    fun contains(key: String?): Boolean {
        return preferenceUtils.getBooleanValue(key)
    }

    fun getAllKeys(): List<String> {
        val sharedPreferences = preferenceUtils.sharedPreferences
        val allEntries: Map<String, *> = sharedPreferences.all

        // Drops the serialized map entry so only alert keys remain.
        val allEntriesToRemove = allEntries
            .filter { it.key != KEY_DISPLAYED_ALERT_PARAMS }
            .mapValues { it.value }

        return if (allEntriesToRemove.isNotEmpty()) {
            val keys = allEntriesToRemove.keys.toMutableList()
            // Lexicographic order, e.g. [b, a10, a2] becomes [a10, a2, b].
            Collections.sort(keys)
            keys
        } else {
            emptyList()
        }
    }

    /**
     * Matches any stored entry other than the map, whatever its value, unlike contains(), which
     * reads the boolean.
     */
    fun isKeyWasDisplayed(key: String?): Boolean {
        return getAllKeys().contains(key)
    }

    /**
     * Removes every entry whose key does not end with suffix, the serialized map included unless
     * its key ends with it; suffix must be non-null.
     */
    fun removeAllKeysWithoutSuffix(suffix: String?) {
        val sharedPreferences = preferenceUtils.sharedPreferences
        val allEntries: Map<String, *>? = sharedPreferences.all
        if (allEntries != null && allEntries.isNotEmpty()) {
            val editor = sharedPreferences.edit()

            for (entry in allEntries) {
                val key = entry.key
                if (!key.endsWith(suffix!!)) {
                    editor.remove(key)
                }
            }
            // All removals are applied in one batch.
            editor.apply()
        }
    }

    /**
     * By default drops both the map record and the boolean entry; pass false to keep the display
     * statistics.
     */
    fun removeValue(key: String?, isRemoveDisplayParams: Boolean = true) {
        if (isRemoveDisplayParams)
            removeDisplayAlertParams(key)
        preferenceUtils.removeValue(key)
    }

    companion object {
        private const val KEY_DISPLAYED_ALERT_PARAMS = "DisplayedAlertParams"
        private const val FIREBASE_REMOTE_PREFERENCES = "FirebaseRemoteConfigPreferences"
    }
}
