package ch.valneza.unity.ui.feature.ads

import ch.valneza.disco.R
import ch.valneza.unity.domain.config.UnityApgGeoConfig
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityTdaConfig
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.config.UnityAdsParameters
import ch.valneza.unity.ui.base.config.UnityBbwAdsConfig
import ch.valneza.unity.ui.base.config.UnityDfpAdsConfig
import ch.valneza.unity.ui.base.config.UnityMelsadexConfig
import ch.valneza.unity.ui.base.config.UnityPrerollAdsConfig
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.config.UnityUIConfig
import ch.valneza.unity.ui.base.config.UnityUIStoryConfig
import ch.valneza.unitysdk.config.UnityDataConfig
import java.net.URI
import java.util.Locale

/**
 * The unity base application with the disco app's target config (as DiscoApplication builds it
 * from res/values/app_config.xml), so the ad views reach the base Dagger graph through their
 * activity. Blue Billywig and Melsadex are switched on here, so a story's waterfall tries them.
 */
class AdsTestApplication : UnityBaseApplication() {
    override fun onCreate() {
        ch.valneza.disco.ProcessStatics.reset()
        super.onCreate()
    }

    private val config by lazy {
        val baseUrl = getString(R.string.content_base_url)
        fun endpoint(path: Int) = baseUrl + getString(path)
        UnityTargetConfig(
            adsParameters = UnityAdsParameters(
                dfp = UnityDfpAdsConfig(R.layout.unity_ad_view, endpoint(R.string.endpoint_ad_sizes), getString(R.string.base_ad_unit)),
                bbw = UnityBbwAdsConfig(R.layout.unity_ad_view, true),
                melsadex = UnityMelsadexConfig(R.layout.unity_ad_view, "placement", true),
                preroll = UnityPrerollAdsConfig()
            ),
            unityUIConfig = UnityUIConfig(getString(R.string.cmd_deep_link_host), getString(R.string.app_scheme)),
            unityUIStoryConfig = UnityUIStoryConfig(endpoint(R.string.endpoint_story), endpoint(R.string.endpoint_staging_story)),
            unityDomainConfig = UnityDomainConfig(
                appName = getString(R.string.app_name),
                appVersionName = "1",
                appVersionCode = "1",
                debug = false,
                userAgentName = getString(R.string.user_agent_name),
                ttsLocale = Locale.GERMAN,
                tdaConfig = UnityTdaConfig(getString(R.string.tda_app_id), getString(R.string.tda_target), endpoint(R.string.endpoint_tda_geo)),
                apgGeoConfig = UnityApgGeoConfig(getString(R.string.apg_auth_token), endpoint(R.string.endpoint_apg_geo)),
                weatherMetaInfoEndpoint = endpoint(R.string.endpoint_weather_meta_info)
            ),
            unityDataConfig = UnityDataConfig(
                defaultApiEndpoints = ApiEndpoints(default = baseUrl, search = endpoint(R.string.endpoint_search)),
                defaultRootURLs = RootURLs(null, null, null, null),
                tenantId = resources.getInteger(R.integer.tenant_id),
                storyActivityDefaultEndpoint = endpoint(R.string.endpoint_story_activity),
                defaultWhitelistedCookieHosts = listOf(URI(baseUrl).host)
            ),
            unityTenantsGroup = UnityTenantsGroup.DISCO
        )
    }

    override fun getUnityTargetConfig(): UnityTargetConfig = config
}
