/*
 * Melsadex ad settings; only the default placement id may be null.
 */
package ch.valneza.unity.ui.base.config

data class UnityMelsadexConfig(
    val melsadexAdLayoutId: Int,
    val defaultMelsadexPlacementId: String?,
    val isMelsadexEnabled: Boolean,
)
