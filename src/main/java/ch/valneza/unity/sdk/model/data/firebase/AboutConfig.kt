/*
 * Title and URL pair for an about entry, both nullable, not Serializable.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class AboutConfig (
    val title: String? = null,
    val url: String? = null,
    )
