/*
 * Stores article likes in the likes table, keyed by id. It offers one-shot and Flow reads plus
 * deletes by id or of all rows, and inserts come from BaseDao.
 */
package ch.valneza.unitysdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query

import ch.valneza.unitysdk.data.local.db.model.ArticleLike

import kotlinx.coroutines.flow.Flow

@Dao
abstract class ArticleLikesDao : BaseDao<ArticleLike>() {
    @Query("SELECT * FROM likes")
    abstract suspend fun getLikes(): List<ArticleLike>

    @Query("SELECT * FROM likes")
    abstract fun getLikesFlow(): Flow<List<ArticleLike>>?

    @Query("SELECT * FROM likes WHERE id=:articleId")
    abstract fun getLikeById(articleId: String?): Flow<ArticleLike?>?

    @Query("DELETE FROM likes WHERE id=:id")
    abstract suspend fun deleteById(id: String?)

    @Query("DELETE FROM likes")
    abstract suspend fun deleteAll()

}
