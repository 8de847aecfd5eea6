/*
 * Pairs a nullable host and ad unit, so either may be absent.
 */
package ch.valneza.unity.ui.feature.ads.data

data class BbwAdConfig(
    val bbwHost: String?,
    val bbwAdUnit: String?
)
