/*
 * Pairs a nullable site name with its URL, both null by default.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class SiteConfig (
        val name: String? = null,
        val url: String? = null
)
