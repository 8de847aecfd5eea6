/*
 * Room entity storing like and reaction state for one comment of an article.
 */
package ch.valneza.unitysdk.data.local.db.model

import androidx.room.Entity
import androidx.room.Index

/**
 * Composite key and unique index allow one row per article and comment pair.
 */
@Entity(
    tableName = "comment_like",
    primaryKeys = ["articleId", "commentId"],
    indices = [Index("articleId", "commentId", unique = true)]
)
data class CommentLike(
    var articleId: String = "",
    var commentId: String = "",
    var likeActivityId: String? = null,
    var likes: String?,
    var isLiked: Boolean,
    var reaction: String? = null,
    var reactionId: String? = null
)
