package ch.valneza.unity.ui.feature.ads

import androidx.lifecycle.ViewModel

import ch.valneza.unity.domain.usecases.ads.UnityAdsManager
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.feature.ads.data.BbwAdConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.model.ads.AdConfigItem

/**
 * Answers, for an Ad Manager unit, the Blue Billywig and Melsadex settings of the ad config that
 * UnityAdsManager loaded (sorted longest ad unit first, so the most specific entry wins).
 */
class AdConfigViewModel(
    private val adManager: UnityAdsManager,
    private val unityTargetConfig: UnityTargetConfig,
    private val preferenceUtils: UnityPreferenceUtils,
    private val agpAdsManager: UnityAdsManager
) : ViewModel() {

    private fun getAdConfigItem(dfpAdUnitId: String?): AdConfigItem? {
        if (dfpAdUnitId.isNullOrEmpty()) return null
        return adManager.adsConfigModel.firstOrNull { dfpAdUnitId.contains(it.adUnit) }
    }

    fun getBbwAdConfig(dfpAdUnitId: String?): BbwAdConfig? =
        getAdConfigItem(dfpAdUnitId)?.let { BbwAdConfig(it.bbwHost, it.bbwAdUnit) }

    fun getMelsadexPlacementId(dfpAdUnitId: String?): String? =
        getAdConfigItem(dfpAdUnitId)?.melsadexPlacementId
            ?: unityTargetConfig.adsParameters.melsadex.defaultMelsadexPlacementId
}
