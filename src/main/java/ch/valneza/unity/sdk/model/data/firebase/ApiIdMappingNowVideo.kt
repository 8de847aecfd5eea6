/*
 * One id-to-url entry in the now-video category lists of ApiEndpoints.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class ApiIdMappingNowVideo(
    val id: String? = null,
    val url: String? = null,
)
