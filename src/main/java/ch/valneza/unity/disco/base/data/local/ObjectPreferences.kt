/*
 * Saves and loads whole objects as single strings in a caller-supplied SharedPreferences, using
 * the injected converter for both directions. setObject serializes and writes one string, and
 * getObject reads it back and deserializes it with the same class.
 */
package ch.valneza.unity.disco.base.data.local

import android.content.SharedPreferences
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

/**
 * App Object Saving Shared Preferences Class
 * Main purpose is write/read objects only
 */

class ObjectPreferences(private val converter: ObjectToStringConverter) {

    /**
     * Returns null when the key is absent or holds an empty string. clazz is force-unwrapped only
     * when stored data exists, so a null clazz fails only in that case.
     */
    fun <T> getObject(preferences: SharedPreferences, key: String?, clazz: Class<T>?): T? {
        var `object`: T? = null

        val serializedObject = preferences.getString(key, null)

        if (serializedObject != null && !serializedObject.isEmpty()) {
            `object` = converter.fromString(serializedObject, clazz!!)
        }

        return `object`
    }

    /**
     * clazz is force-unwrapped before any check, so a null clazz always throws here.
     */
    fun <T> setObject(preferences: SharedPreferences, `object`: T, key: String?, clazz: Class<T>?) {
        val serializedObject = converter.toString(`object`, clazz!!)

        val edit = preferences.edit()

        // An empty or null serialization removes the key rather than storing it, so a later
        // getObject returns null.
        if (serializedObject != null && !serializedObject.isEmpty()) {
            edit.putString(key, serializedObject)
        } else {
            edit.remove(key)
        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        edit.apply()
    }
}
