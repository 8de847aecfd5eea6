/*
 * Bundles the ads, UI, story, domain and data configuration into one object. Callers may omit the
 * last two arguments: the tenant group then defaults to PROMETHEUS, and the external email config
 * to a UnityExternalEmailConfig built with no arguments.
 */
package ch.valneza.unity.ui.base.config

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityExternalEmailConfig
import ch.valneza.unitysdk.config.UnityDataConfig

class UnityTargetConfig(
    val adsParameters: UnityAdsParameters,
    val unityUIConfig: UnityUIConfig,
    val unityUIStoryConfig: UnityUIStoryConfig,
    val unityDomainConfig: UnityDomainConfig,
    val unityDataConfig: UnityDataConfig,
    val unityTenantsGroup: UnityTenantsGroup = UnityTenantsGroup.PROMETHEUS,
    val unityExternalEmailConfig: UnityExternalEmailConfig = UnityExternalEmailConfig()
)
