package ch.valneza.unity.push.data.utils

import ch.valneza.unity.push.di.scopes.LibraryScope
import com.google.gson.Gson
import timber.log.Timber
import java.lang.reflect.Type

/**
 * JSON conversion for the push library; unreadable or empty input gives null instead of throwing.
 */
@LibraryScope
class ObjectConverter(private val gson: Gson) {

    fun <T> fromString(json: String, clazz: Class<T>): T? = fromString(json, clazz as Type)

    fun <T> fromString(json: String, type: Type): T? {
        if (json.isEmpty()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    fun toJson(value: Any?): String = gson.toJson(value)
}
