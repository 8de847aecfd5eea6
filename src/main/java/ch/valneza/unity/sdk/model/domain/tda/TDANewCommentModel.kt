/*
 * Bundles a comment's text, commenter, resource id and comment id, all nullable.
 */
package ch.valneza.unity.sdk.model.domain.tda

class TDANewCommentModel(
    val comment: String?,
    val commenter: String?,
    val resourceId: String?,
    val commentId: String?
)
