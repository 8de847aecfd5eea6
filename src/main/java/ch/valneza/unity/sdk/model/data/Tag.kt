/*
 * Describes a tag and exposes one fixed-size image variant.
 */
package ch.valneza.unity.sdk.model.data

import androidx.annotation.Keep

@Keep
data class Tag(
    val id: Long,
    val name: String? = null,
    val title: String? = null,
    val active: Boolean? = true,
    val description: String? = null,
    val image: ArticleContent.Image? = null
) {
    val tagImage: ArticleContent.ImageVariant?
        get() {
            // Yields null if image, variants or the fix512x410px entry is missing.
            return image?.variants?.get("fix512x410px")
        }
}
