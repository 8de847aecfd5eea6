/*
 * Pairs an apgGeo token with an endpoint string; both are required, with no defaults.
 */
package ch.valneza.unity.domain.config

data class UnityApgGeoConfig(
    val apgGeoToken: String,
    val apgGeoEndpoint: String
)
