package ch.valneza.unitysdk.data.local.db.model

/**
 * likes and isLiked have no defaults, so every construction must supply both.
 */
data class CommentLike(
    var articleId: String = "",
    var commentId: String = "",
    var likeActivityId: String? = null,
    var likes: String?,
    var isLiked: Boolean,
    var reaction: String? = null,
    var reactionId: String? = null
)
