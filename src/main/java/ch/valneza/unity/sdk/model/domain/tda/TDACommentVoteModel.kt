/*
 * Holds four nullable, read-only values for one comment vote.
 */
package ch.valneza.unity.sdk.model.domain.tda

class TDACommentVoteModel(
    val commentId: String?,
    val reactionId: String?,
    val label: String?,
    val vote: String?
)
