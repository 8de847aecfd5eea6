package ch.valneza.unitysdk.data.local.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cache item to store cached objects and associated timestamp
 */
@Entity(tableName = "cache")
data class CacheItem(
    @PrimaryKey val key: String,
    val value: String,
    var timestamp: Long = 0
)
