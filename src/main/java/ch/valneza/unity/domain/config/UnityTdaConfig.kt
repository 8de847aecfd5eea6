/*
 * Groups the TDA app id, target and geo URL as required strings with no defaults.
 */
package ch.valneza.unity.domain.config

data class UnityTdaConfig(
    val appId: String,
    val target: String,
    val tdaGeoUrl: String
)
