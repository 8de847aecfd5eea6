/*
 * Stores per-article states in the states table, keyed by id, read one at a time or all at once as
 * a list or a Flow, and deleted by id or all together. Writes go through the BaseDao inserts.
 */
package ch.valneza.unitysdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query

import ch.valneza.unitysdk.data.local.db.model.ArticleState

import kotlinx.coroutines.flow.Flow

@Dao
abstract class ArticleStateDao : BaseDao<ArticleState>() {
    @Query("SELECT * FROM states WHERE id=:articleId")
    abstract fun getSateById(articleId: String?): Flow<ArticleState?>?

    @Query("SELECT * FROM states")
    abstract suspend fun get(): List<ArticleState>

    @Query("SELECT * FROM states")
    abstract fun getFlow(): Flow<List<ArticleState>>?


    @Query("DELETE FROM states WHERE id=:id")
    abstract suspend fun deleteById(id: String?)

    @Query("DELETE FROM states")
    abstract suspend fun deleteAll()

}
