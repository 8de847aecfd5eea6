/*
 * Keeps article details for bookmarked articles in the bookmark_details table. It offers a suspend
 * lookup and delete for Kotlin callers, plus blocking deletes (by id or of all rows) that must run
 * off the main thread.
 */
package ch.valneza.unitysdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query

import ch.valneza.unitysdk.data.local.db.model.ArticleDetail

@Dao
abstract class BookmarkDetailsDao : BaseDao<ArticleDetail>() {
    @Query("SELECT * FROM bookmark_details WHERE id=:articleId LIMIT 1")
    abstract suspend fun getById(articleId: String): ArticleDetail?

    @Query("DELETE FROM bookmark_details WHERE id=:articleId")
    abstract suspend fun deleteById(articleId: String)

    @Query("DELETE FROM bookmark_details WHERE id=:articleId")
    abstract fun deleteByIdJava(articleId: String)

    @Query("DELETE FROM bookmark_details")
    abstract fun deleteAllJava()

}
