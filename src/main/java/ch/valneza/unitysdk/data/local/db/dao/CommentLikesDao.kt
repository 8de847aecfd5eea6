/*
 * Tracks comment likes in the comment_likes table, scoped by articleId and optionally by
 * commentId. It offers suspend reads, a LiveData list per article and several kinds of delete.
 */
package ch.valneza.unitysdk.data.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import ch.valneza.unitysdk.data.local.db.model.CommentLike

@Dao
abstract class CommentLikesDao : BaseDao<CommentLike>() {
    @Query("SELECT * FROM comment_likes WHERE articleId =:articleId AND commentId=:commentId")
    abstract suspend fun get(articleId: String?, commentId: String?): CommentLike?

    @Query("SELECT * FROM comment_likes WHERE articleId =:articleId")
    abstract suspend fun getLikes(articleId: String?): List<CommentLike>

    /**
     * The LiveData re-runs the query and emits a fresh list whenever comment_likes changes.
     */
    @Query("SELECT * FROM comment_likes WHERE articleId =:articleId")
    abstract fun getLiveList(articleId: String?): LiveData<List<CommentLike>>

    @Query("DELETE FROM comment_likes WHERE articleId =:articleId")
    abstract suspend fun deleteById(articleId: String?, commentId: String?)

    @Query("DELETE FROM comment_likes WHERE articleId =:articleId AND commentId=:commentId")
    abstract suspend fun delete(articleId: String?, commentId: String?)

    /**
     * The subquery picks one id from that article's likes, and with no ORDER BY SQLite returns
     * whichever row it reaches first. Only likes with that single id are removed.
     */
    @Query("DELETE FROM comment_likes WHERE articleId =:articleId AND id in(SELECT id FROM comment_likes WHERE articleId =:articleId LIMIT 1)")
    abstract suspend fun deleteFirst(articleId: String?)

}
