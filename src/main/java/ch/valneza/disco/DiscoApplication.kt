package ch.valneza.disco

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.di.providers.ContextModule
import app.di.providers.RetrofitModule
import app.di2.AppComponent
import app.di2.DiscoAppComponent
import app.init.AppInitializers
import app.location.injection.LocationInfoHolder
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.disco.base.di.BaseDiscoModule
import ch.valneza.unity.disco.base.misc.logger.FileLogger
import ch.valneza.unity.domain.config.UnityApgGeoConfig
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityTdaConfig
import ch.valneza.unity.domain.di.UnityTenantSpecificModule
import ch.valneza.unity.domain.misc.app.AppInstanceHolder
import ch.valneza.unity.domain.usecases.app.UserAgentUtils
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo
import ch.valneza.unity.push.RemoteMessageInterceptorProvider
import ch.valneza.unity.push.RemoteMessagesInterceptor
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
import ch.valneza.unity.ui.di.UnityConnectivityModule
import ch.valneza.unity.ui.feature.articles.di.ArticleModule
import ch.valneza.unitysdk.config.UnityDataConfig
import java.net.URI
import java.util.Locale
import javax.inject.Inject

/**
 * The disco app: builds its target config from the settings in res/values/app_config.xml, then the
 * app graph on top of the unity base graph, and runs the app initializers.
 */
open class DiscoApplication : UnityBaseApplication(), RemoteMessageInterceptorProvider {

    @Inject
    lateinit var initializers: AppInitializers

    @Inject
    lateinit var remoteMessagesInterceptor: RemoteMessagesInterceptor

    @Inject
    lateinit var discoLocationInfoProvider: LocationInfoHolder

    @Inject
    lateinit var discoPreferences: DiscoPreferences

    @Inject
    lateinit var userAgentUtils: UserAgentUtils

    private var unityTargetConfig: UnityTargetConfig? = null

    override fun onCreate() {
        super.onCreate()
        FileLogger.init(this)
        getApplicationComponent().injectApplication(this)
        initializers.initializers.forEach { it.init(this) }
    }

    override fun provideRemoteMessagesInterceptor(): RemoteMessagesInterceptor = remoteMessagesInterceptor

    /** The weather and geo code read the location that the app's LocationInfoHolder keeps. */
    override fun getUnityTenantsSpecificInfoModule() = object : UnityTenantSpecificModule() {
        override fun provideUnityLocationInfo(): UnityLocationInfo = getApplicationComponent().provideLocationInfoHolder()
    }

    /**
     * Built once from the settings; every endpoint path is appended to content_base_url.
     */
    override fun getUnityTargetConfig(): UnityTargetConfig {
        unityTargetConfig?.let { return it }
        val baseUrl = getString(R.string.content_base_url)
        fun endpoint(path: Int) = baseUrl + getString(path)
        val packageInfo = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        @Suppress("DEPRECATION")
        val config = UnityTargetConfig(
            adsParameters = UnityAdsParameters(
                dfp = UnityDfpAdsConfig(R.layout.unity_ad_view, endpoint(R.string.endpoint_ad_sizes), getString(R.string.base_ad_unit)),
                bbw = UnityBbwAdsConfig(R.layout.unity_ad_view, false),
                melsadex = UnityMelsadexConfig(R.layout.unity_ad_view, null, false),
                preroll = UnityPrerollAdsConfig()
            ),
            unityUIConfig = UnityUIConfig(getString(R.string.cmd_deep_link_host), getString(R.string.app_scheme)),
            unityUIStoryConfig = UnityUIStoryConfig(endpoint(R.string.endpoint_story), endpoint(R.string.endpoint_staging_story)),
            unityDomainConfig = UnityDomainConfig(
                appName = getString(R.string.app_name),
                appVersionName = packageInfo?.versionName,
                appVersionCode = packageInfo?.versionCode?.toString(),
                debug = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
                userAgentName = getString(R.string.user_agent_name),
                ttsLocale = Locale.GERMAN,
                tdaConfig = UnityTdaConfig(getString(R.string.tda_app_id), getString(R.string.tda_target), endpoint(R.string.endpoint_tda_geo)),
                apgGeoConfig = UnityApgGeoConfig(getString(R.string.apg_auth_token), endpoint(R.string.endpoint_apg_geo)),
                weatherMetaInfoEndpoint = endpoint(R.string.endpoint_weather_meta_info)
            ),
            unityDataConfig = UnityDataConfig(
                defaultApiEndpoints = ApiEndpoints(default = baseUrl, search = endpoint(R.string.endpoint_search)),
                defaultRootURLs = RootURLs(
                    webviewTeaser = endpoint(R.string.endpoint_webview_teaser),
                    share = endpoint(R.string.endpoint_share),
                    siteCategory = endpoint(R.string.endpoint_site_category),
                    newestFeed = endpoint(R.string.endpoint_newest_feed),
                    previewCategory = endpoint(R.string.endpoint_preview_category),
                    storyUrl = endpoint(R.string.endpoint_story),
                    menus = endpoint(R.string.endpoint_menus),
                    menu = endpoint(R.string.endpoint_menu)
                ),
                tenantId = resources.getInteger(R.integer.tenant_id),
                storyActivityDefaultEndpoint = endpoint(R.string.endpoint_story_activity),
                defaultWhitelistedCookieHosts = listOf(URI(baseUrl).host)
            ),
            unityTenantsGroup = UnityTenantsGroup.DISCO
        )
        unityTargetConfig = config
        return config
    }

    /**
     * The app graph, built once per application on top of its unity base graph.
     */
    private val appComponent: AppComponent by lazy {
        DiscoAppComponent(
            RetrofitModule(),
            BaseDiscoModule(),
            ArticleModule(),
            UnityConnectivityModule(),
            ContextModule(),
            provideUnityBaseComponent()
        )
    }

    companion object {
        @JvmStatic
        fun getApplicationComponent(): AppComponent =
            (AppInstanceHolder.application as DiscoApplication).appComponent
    }
}
