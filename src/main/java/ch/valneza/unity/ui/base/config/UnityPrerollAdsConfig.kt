/*
 * Preroll video settings, with no ad tag and a skip offset of 5 by default.
 */
package ch.valneza.unity.ui.base.config

data class UnityPrerollAdsConfig(
    val videoAdTag: String? = null,
    val prerollSkipOffset: Int = 5,
)
