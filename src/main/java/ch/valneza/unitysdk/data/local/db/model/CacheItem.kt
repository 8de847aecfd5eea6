package ch.valneza.unitysdk.data.local.db.model

/**
 * A cache item to store cached objects and associated timestamp
 */
data class CacheItem(
    val key: String,
    val value: String,
    var timestamp: Long = 0
)
