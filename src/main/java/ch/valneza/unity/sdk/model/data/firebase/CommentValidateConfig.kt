/*
 * Pairs an optional validation URL with a period defaulting to zero.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class CommentValidateConfig(
    val validateUrl: String? = null,
    val validatePeriod: Long = 0
)
