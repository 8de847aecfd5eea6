/*
 * Holds the dfp ad layout id, the ad sizes URL and the base ad unit.
 */
package ch.valneza.unity.ui.base.config

data class UnityDfpAdsConfig(
    val dfpAdLayoutId: Int,
    val adSizesUrl: String,
    val baseAdUnit: String,
)
