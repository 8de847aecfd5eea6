/*
 * Groups optional original, big and small ArticleIconVariant values; it can be serialized because
 * each field's type is Serializable too.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class ArticleIconVariants(
    val original: ArticleIconVariant? = null,
    val big: ArticleIconVariant? = null,
    val small: ArticleIconVariant? = null,
) : Serializable
