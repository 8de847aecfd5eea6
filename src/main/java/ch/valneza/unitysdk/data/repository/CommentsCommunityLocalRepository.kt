/*
 * Keeps an in-memory cache of per-comment like and reaction records for one article and mirrors
 * every change into a Room table. initStory sets the current article id and loads that article's
 * stored rows on a main-dispatcher coroutine, so calls made before that load finishes see the
 * previous list. Query methods read only the cache and return false, null or an empty string while
 * articleId is unset. Each action method runs in a database transaction: it reads the stored row
 * or builds a default, writes it back and merges it into the cache through updateLikeInLocalList.
 */
package ch.valneza.unitysdk.data.repository

import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.db.UnityDatabase
import ch.valneza.unitysdk.data.local.db.dao.CommentLikesDao
import ch.valneza.unitysdk.data.local.db.model.CommentLike
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class CommentsCommunityLocalRepository(
    internal val commentLikesDao: CommentLikesDao,
    private val db : UnityDatabase,
    appDispatchers: AppDispatchers
) {
    internal lateinit var articleId: String

    /**
     * Listeners keyed by comment id; updateState calls every listener registered under that id.
     */
    private val likeListeners: MutableMap<String, List<Listener>> = mutableMapOf()

    private val coroutineScope = CoroutineScope(appDispatchers.main)

    internal var commentLikes: MutableList<CommentLike> = mutableListOf()


    val isLiked = { commentId: String ->
        if (!::articleId.isInitialized) {
            Timber.e("articleId not initialized")
            false
        } else {
            getCommentById(commentId)?.isLiked ?: false
        }
    }

    val getReaction = { commentId: String ->
        if (!::articleId.isInitialized) {
            Timber.e("articleId not initialized")
            null
        } else {
            getCommentById(commentId)?.reaction
        }
    }

    /**
     * Matches on both article and comment id, so records from another article are never
     * overwritten. A match is mutated in place, so anyone holding that object sees the new values.
     * Otherwise the record is appended at the end, which onPostLike treats as the newest.
     */
    internal fun updateLikeInLocalList(commentLike : CommentLike) {
        val like = commentLikes.find { it.articleId == commentLike.articleId && it.commentId == commentLike.commentId }
        if (like == null) {
            commentLikes.add(commentLike)
        } else {
            like.apply {
                likeActivityId = commentLike.likeActivityId
                likes = commentLike.likes
                isLiked= commentLike.isLiked
                reaction = commentLike.reaction
                reactionId = commentLike.reactionId
            }
        }
    }

    private fun updateState(commentId: String) {
        likeListeners[commentId]?.forEach { it.onDataUpdate() }
    }

    fun getCommentById(commentId: String): CommentLike? {
        if (!::articleId.isInitialized) {
            Timber.e("articleId not initialized")
            return null
        }
        // Also filters by the current articleId, so cached rows for other articles are ignored.
        return commentLikes.firstOrNull {articleId == it.articleId && commentId == it.commentId }
    }

    /**
     * articleId is lateinit, so calling this before initStory throws
     * UninitializedPropertyAccessException.
     */
    fun getLikesFlowList(): LiveData<List<CommentLike>> = commentLikesDao.getLiveList(articleId)

    /**
     * Uses the given article id rather than the current one and reads the database, not the cache.
     */
    suspend fun getReactionByArticle(articleId : String?, commentId: String?) : String? {
        if(articleId.isNullOrEmpty() || commentId.isNullOrEmpty()) return null
        return commentLikesDao.get(articleId, commentId)?.reaction
    }

    fun getReactionId(commentId: String) : String {
        if (!::articleId.isInitialized) {
            Timber.e("articleId not initialized")
            return ""
        }
        return getCommentById(commentId)?.reactionId ?: ""
    }


    fun initStory(articleId: String) {
        this.articleId = articleId
        coroutineScope.launch {
            // Replaces the whole cache only once the DAO query returns.
            commentLikes = commentLikesDao.getLikes(articleId).toMutableList()
        }
    }

    fun onDeleteReaction(commentId: String){
        if(!::articleId.isInitialized){
            Timber.e("articleId not initialized")
            return
        }
        coroutineScope.launch {
            db.withTransaction {
                // A stored row keeps its like count and likeActivityId and has its like and
                // reaction cleared. With no stored row, a new one is created with likes "0".
                val like = commentLikesDao.get(articleId, commentId)?.copy(isLiked = false, reaction = null, reactionId = null)
                    ?: CommentLike(articleId, commentId, null, "0",
                        isLiked = false,
                        reaction = null,
                        reactionId = null
                    )
                commentLikesDao.insert(like)
                updateLikeInLocalList(like)
            }
        }
    }

    fun onLikeAction(commentId: String, current: String, isLiked: Boolean) {
        if(!::articleId.isInitialized){
            Timber.e("articleId not initialized")
            return
        }
        coroutineScope.launch {
            db.withTransaction {
                // A stored row keeps its reaction; a new row takes current as its like count and
                // has no reaction.
                val like = commentLikesDao.get(articleId, commentId)?.copy(likes = current, isLiked = isLiked)
                    ?: CommentLike(articleId, commentId, null, current, isLiked = isLiked)
                commentLikesDao.insert(like)
                updateLikeInLocalList(like)
            }
        }
    }

    fun onPostLike(commentId: String, activityId: String?) {
        if(!::articleId.isInitialized){
            Timber.e("articleId not initialized")
            return
        }

        // Returns without writing anything when the comment is not cached.
        val updated = getCommentById(commentId)?.copy(likeActivityId = activityId) ?: return
        coroutineScope.launch {
            db.withTransaction {
                // The cache takes the cached copy, while the database write prefers the stored row
                // and falls back to that cached copy.
                updateLikeInLocalList(updated)
                val like = commentLikesDao.get(articleId, commentId)
                    ?.copy(likeActivityId = activityId) ?: updated
                commentLikesDao.insert(like)

                // With 1001 cached entries, index 0, the oldest appended, is dropped and
                // deleteFirst trims the table for the same article.
                if(commentLikes.size > MAX_LIKE_SIZE){
                    commentLikes.removeAt(0)
                    commentLikesDao.deleteFirst(articleId)
                }
            }
            // Runs after the transaction completes, so listeners read the committed state.
            updateState(commentId)
        }
    }

    fun onReactionAction(
        commentId: String,
        isLiked: Boolean,
        reaction: String? = null,
        reactionID: String? = null
    ) {
        if(!::articleId.isInitialized){
            Timber.e("articleId not initialized")
            return
        }
        coroutineScope.launch {
            db.withTransaction {
                // reaction and reactionID default to null, so passing only isLiked clears any
                // stored reaction.
                val like = commentLikesDao.get(articleId, commentId)
                    ?.copy(isLiked = isLiked, reaction = reaction, reactionId = reactionID)
                    ?: CommentLike(articleId, commentId, null, "0",
                        isLiked = isLiked,
                        reaction = reaction,
                        reactionId = reactionID
                    )
                commentLikesDao.insert(like)
                updateLikeInLocalList(like)
            }
        }
    }

    interface Listener {
        fun onDataUpdate()
    }

    companion object {
        private const val MAX_LIKE_SIZE = 1000
    }
}
