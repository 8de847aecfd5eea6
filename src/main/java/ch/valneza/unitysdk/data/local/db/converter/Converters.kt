/*
 * Room type converters that store Date and threeten Instant values as epoch milliseconds in a Long
 * column and read them back, passing null through unchanged in both directions.
 */
package ch.valneza.unitysdk.data.local.db.converter

import androidx.room.TypeConverter

import java.util.Date

import org.threeten.bp.Instant

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromInstant(date: Instant?): Long? {
        return date?.toEpochMilli()
    }

    @TypeConverter
    fun toInstant(value: Long?): Instant? {
        return value?.let {
            Instant.ofEpochMilli(it)
        }
    }
}
