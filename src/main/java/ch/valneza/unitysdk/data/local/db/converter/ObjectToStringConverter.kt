/*
 * Gson-backed helpers that write objects as JSON strings and read JSON back into objects, either
 * by Class or by a reflective Type. Reading never throws: any Gson failure comes back as null cast
 * to T, so callers must expect null even when T is declared non-null. listFromString builds a List
 * Type and hands it to the Type-based reader.
 */
package ch.valneza.unitysdk.data.local.db.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class ObjectToStringConverter(internal var gson: Gson) {

    @TypeConverter
    fun <T> fromString(string: String, clazz: Class<T>): T {
        return try {
            gson.fromJson<T>(string, clazz)
        } catch (e: Exception) {
            null
        } as T
    }

    @TypeConverter
    fun <T> listFromString(string: String, clazz: Class<T>): List<T> {
        // For a data class Foo this yields List<Foo>. With a bare List class Gson would fill the
        // list with generic maps instead of Foo objects.
        val listType = TypeToken.getParameterized(List::class.java, clazz).type
        return fromString(string, listType)
    }

    @TypeConverter
    fun <T> fromString(string: String, type: Type): T {
        return try {
            gson.fromJson<T>(string, type)
        } catch (e: Exception) {
            null
        } as T
    }

    @TypeConverter
    fun <T> toString(`object`: T): String {
        return gson.toJson(`object`)
    }

    @TypeConverter
    fun <T> toString(`object`: T, clazz: Class<T>): String {
        return gson.toJson(`object`, clazz)
    }

    @TypeConverter
    fun <T> toString(`object`: T, clazz: Type): String {
        return gson.toJson(`object`, clazz)
    }

}
