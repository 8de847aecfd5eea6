/*
 * Describes one newsletter: id and identifier default to empty strings, and every other field
 * defaults to null.
 */
package ch.valneza.disco.model.data

data class NewsLetterModel(
    val id: String = "",
    val identifier: String = "",
    val title: String? = null,
    val imageId: String? = null,
    val description: String? = null,
    val newsletterType: String? = null
)
