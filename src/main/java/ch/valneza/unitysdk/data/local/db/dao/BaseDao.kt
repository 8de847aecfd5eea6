/*
 * Shared insert methods for the DAOs here: on a primary-key conflict, insertItem keeps the
 * existing row, while both insert overloads overwrite it.
 */
package ch.valneza.unitysdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertItem(item: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(items: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(items: List<T>)


}
