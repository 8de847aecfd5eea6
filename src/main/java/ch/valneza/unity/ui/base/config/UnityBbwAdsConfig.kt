/*
 * Pairs a bbw ad layout id with a flag that enables bbw ads.
 */
package ch.valneza.unity.ui.base.config

data class UnityBbwAdsConfig(
    val bbwAdLayoutId: Int,
    val isBbwEnabled: Boolean,
)
