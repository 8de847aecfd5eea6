/*
 * A key-value cache in the cache table, looked up by name either once or as a Flow. save stamps
 * the item with the current time and then inserts it with the replace strategy.
 */
package ch.valneza.unitysdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query

import ch.valneza.unitysdk.data.local.db.model.CacheItem

import kotlinx.coroutines.flow.Flow

import java.util.Date

@Dao
abstract class CacheDao : BaseDao<CacheItem>() {
    @Query("SELECT * FROM cache WHERE name=:key LIMIT 1")
    abstract suspend fun get(key: String): CacheItem?

    @Query("SELECT * FROM cache WHERE name=:key LIMIT 1")
    abstract fun getFlow(key: String): Flow<CacheItem>

    suspend fun save(user: CacheItem) {
        user.timestamp = Date().time
        insert(user)
    }

    @Query("DELETE FROM cache WHERE name=:key")
    abstract suspend fun deleteByKey(key: String)
}
