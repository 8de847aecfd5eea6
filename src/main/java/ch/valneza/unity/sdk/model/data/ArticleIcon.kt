/*
 * getIcon returns the first non-null src, trying the original, small and big variants in that
 * order.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class ArticleIcon(
    val id: String? = null,

    val variants: ArticleIconVariants? = null
) : Serializable {
    fun getIcon(): String? = variants?.original?.src ?: variants?.small?.src ?: variants?.big?.src
}
