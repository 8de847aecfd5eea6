/*
 * Groups the four per-network ad settings with two flags that both default to false when omitted.
 */
package ch.valneza.unity.ui.base.config

data class UnityAdsParameters(
    val dfp: UnityDfpAdsConfig,
    val bbw: UnityBbwAdsConfig,
    val melsadex: UnityMelsadexConfig,
    val preroll: UnityPrerollAdsConfig,
    val useChecklistAds: Boolean = false,
    val isFirebaseAdUnitConfig: Boolean = false,
)
