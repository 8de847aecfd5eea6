/*
 * Reads values from Firebase Remote Config and turns them into endpoint URLs, flags and typed
 * config objects for the SDK. Every getter reads the remote config again on each access, and JSON
 * values are parsed through the injected converter each time rather than cached. Several keys hold
 * maps keyed by environment name, and apiType, derived from the preference flags, picks the entry,
 * so changing those flags changes the URLs returned from the next read on. Many URL getters fall
 * back to defaults in dataConfig and fill placeholders such as "{tenantID}" or "{websiteURL}" by
 * plain text replacement.
 */
package ch.valneza.unitysdk.data.remote.firebase

import ch.valneza.unity.sdk.model.UnityImageSizes
import ch.valneza.unity.sdk.model.data.firebase.AdConfig
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.CockpitButton
import ch.valneza.unity.sdk.model.data.firebase.CockpitConfig
import ch.valneza.unity.sdk.model.data.firebase.CommentValidateConfig
import ch.valneza.unity.sdk.model.data.firebase.CrassAdsUnit
import ch.valneza.unity.sdk.model.data.firebase.DeeplinkWhitelist
import ch.valneza.unity.sdk.model.data.firebase.EmbedLinkSettings
import ch.valneza.unity.sdk.model.data.firebase.LocationPermissionConfig
import ch.valneza.unity.sdk.model.data.firebase.ReporterConfig
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.sdk.model.data.firebase.SectionConfig
import ch.valneza.unity.sdk.model.data.firebase.VideoConfig
import ch.valneza.unitysdk.config.UnityApiType
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.LinkedHashMap

/**
 * Subclasses can override the raw strings behind the endpoint, root URL and website lookups, and
 * every parsed model built from them follows.
 */
open class UnityFBConfigValuesProvider(
    private val objectToStringConverter: ObjectToStringConverter,
    private val remoteConfig: FirebaseRemoteConfig,
    private val dataConfig: UnityDataConfig,
    private val preferenceUtils: UnityPreferenceUtils,
) {
    /**
     * Raw JSON map of environment name to endpoints; apiEndpointsModel parses it anew on every
     * access.
     */
    open val apiEndpointsString: String
        get() = remoteConfig.getString("apiEndpoints")

    open val rootURlsString: String
        get() = remoteConfig.getString("rootUrl")

    /**
     * Demo is checked before staging, so if both preference flags are set the demo API wins; with
     * neither set, prod is used.
     */
    val apiType: UnityApiType
        get() = when {
            preferenceUtils.isUseDemoApi -> UnityApiType.demo
            preferenceUtils.isUseStagingApi -> UnityApiType.staging
            else -> UnityApiType.prod
        }

    val apiEndpointsModel: ApiEndpoints?
        get() {
            val apiEndpointString: String = apiEndpointsString
            // The anonymous TypeToken subclass keeps the generic map type at runtime, so the
            // converter can build LinkedHashMap entries of ApiEndpoints instead of untyped maps.
            val type: Type = object : TypeToken<LinkedHashMap<String?, ApiEndpoints?>?>() {}.type
            val apiEndpoints =
                objectToStringConverter.fromString<LinkedHashMap<String, ApiEndpoints>>(
                    apiEndpointString,
                    type
                )
            // Lookup uses the enum constant name, so the JSON keys must match "demo", "staging" or
            // "prod" exactly; for example, with the staging flag set, only the "staging" entry is
            // returned, and a missing key yields null.
            return apiEndpoints?.get(apiType.name)
        }

    val rootURLsModel: RootURLs?
        get() {
            val rootUrlsString: String = rootURlsString
            val type: Type = object : TypeToken<LinkedHashMap<String?, RootURLs?>?>() {}.type
            val rootURLs =
                objectToStringConverter.fromString<LinkedHashMap<String, RootURLs>>(
                    rootUrlsString,
                    type
                )
            // Same environment-keyed lookup as apiEndpointsModel; a null result makes the URL
            // getters below use dataConfig.defaultRootURLs.
            return rootURLs?.get(apiType.name)
        }

    val adUnitConfig: String?
        get() = remoteConfig.getString("AdUnitConfig")

    /**
     * The remote default endpoint wins whenever the current environment entry has one; otherwise
     * the configured story activity endpoint is used.
     */
    val baseUrl: String?
        get() = apiEndpointsModel?.default ?: dataConfig.storyActivityDefaultEndpoint

    fun getArticlesCategoriesUrl(tenantId: String): String? {
        // The remote value is taken whole when non-null, otherwise the default; for example
        // "/{tenantID}/categories" with tenantId "abc" gives "/abc/categories", and if both
        // sources are null the result is null.
        return (rootURLsModel?.siteCategory
            ?: dataConfig.defaultRootURLs.siteCategory)?.replace("{tenantID}", tenantId)
    }

    val articlesSearchUrl: String?
        get() = apiEndpointsModel?.search

    fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    fun getCidAppendList(): JsonArray? {
        return objectToStringConverter.fromString(
            remoteConfig.getString("cid_append_whitelist"),
            JsonArray::class.java
        )
    }

    fun getCidCookieList(): JsonArray? {
        return objectToStringConverter.fromString(
            remoteConfig.getString("cid_cookie_whitelist"),
            JsonArray::class.java
        )
    }

    /**
     * Only staging selects the staging button list; demo and prod both get the prod list.
     */
    fun getCockpitButtons(): List<CockpitButton?>? {
        val cockpitButtons = cockpitConfig?.cockpitButtons
        return if (cockpitButtons != null) {
            when (apiType) {
                UnityApiType.staging -> cockpitButtons.staging
                else -> cockpitButtons.prod
            }
        } else null
    }

    /**
     * Parsed from JSON on each read, so getCockpitButtons, commentingRules and
     * leserreporterPolicyUrl each parse it separately.
     */
    val cockpitConfig: CockpitConfig?
        get() = objectToStringConverter.fromString(
            remoteConfig.getString("cockpit_config"),
            CockpitConfig::class.java
        )

    /**
     * Falls through remote value, then default, then an empty string, so callers never get null.
     */
    val commentHistoryUrl: String
        get() = apiEndpointsModel?.commentHistory ?: dataConfig.defaultApiEndpoints.commentHistory ?: ""
    val commentingRules: String?
        get() = cockpitConfig?.comments?.policyUrl
    val contentRatingUrl: String
        get() = apiEndpointsModel?.rating
            ?: dataConfig.defaultApiEndpoints.rating ?: ""

    /**
     * Parses the value as a list of ad unit entries rather than a single object.
     */
    fun getCrassAdUnitConfig(): List<CrassAdsUnit?>? {
        return objectToStringConverter.listFromString(
            remoteConfig.getString("CategoriesAdUnitsConfig"),
            CrassAdsUnit::class.java
        )
    }

    fun getDeeplinkWhitelist(): DeeplinkWhitelist? {
        return objectToStringConverter.fromString(
            remoteConfig.getString("deeplink_whitelist"),
            DeeplinkWhitelist::class.java
        )
    }

    val embedLinkSettings: EmbedLinkSettings?
        get() = objectToStringConverter.fromString(
            remoteConfig.getString("embedLinkSettings"),
            EmbedLinkSettings::class.java
        )
    /**
     * If webSiteUrl is null the placeholder is replaced with an empty string; there is no default
     * for the embed endpoint itself.
     */
    val embedUrl: String?
        get() = apiEndpointsModel?.embed?.replace(
            "{websiteURL}",
            webSiteUrl ?: ""
        )
    open val webSiteUrl: String?
        get() = remoteConfig.getString("websiteURL")
    val leserreporterAlbumsUrl: String?
        get() = apiEndpointsModel?.albumThemes

    val leserreporterPolicyUrl: String?
        get() = cockpitConfig?.readerReporter?.policyUrl
    /**
     * Reporting counts as enabled unless the config explicitly sets enabled to false; a missing
     * config or a null flag both give true.
     */
    val isLeserreporterEnabled: Boolean
        get() = getReporterConfig()?.enabled != false
    val locationPermissionConfig: LocationPermissionConfig?
        get() = objectToStringConverter.fromString(
            remoteConfig.getString("location_permission"),
            LocationPermissionConfig::class.java
        )

    fun getMediaUploadUrl(): String? {
        return apiEndpointsModel?.mediaUpload
    }

    fun getMenuFeedUrl(tenantId: String): String? {
        // Same remote-then-default choice and tenant substitution as getArticlesCategoriesUrl.
        return (rootURLsModel?.menu ?: dataConfig.defaultRootURLs.menu)?.replace(
            "{tenantID}",
            tenantId
        )
    }

    fun getMenusFeedUrl(tenantId: String): String? {
        return (rootURLsModel?.menus
            ?: dataConfig.defaultRootURLs.menus)?.replace("{tenantID}", tenantId)
    }

    val minValidAppVersion: String?
        get() = remoteConfig.getString("minValidAppVersionAndroid")

    fun getMostPopular(): String? {
        return apiEndpointsModel?.mostPopularUpload
    }

    fun getNewestFeedUrl(tenantId: String): String? {
        return (rootURLsModel?.newestFeed
            ?: dataConfig.defaultRootURLs.newestFeed)?.replace("{tenantID}", tenantId)
    }

    fun getNewsUploadUrl(): String? {
        return apiEndpointsModel?.newsUpload
    }

    fun getOEmbeedObject(): JsonObject? {
        return objectToStringConverter.fromString(remoteConfig.getString("oEmbed"), JsonObject::class.java)
    }

    val pollsUrl: String?
        get() = apiEndpointsModel?.poll

    fun getPreviewCategoryUrl(tenantId: String): String? {
        return (rootURLsModel?.previewCategory
            ?: dataConfig.defaultRootURLs.previewCategory)?.replace("{tenantID}", tenantId)
    }

    /**
     * Keyed by environment name like the endpoint map, so each of demo, staging and prod can carry
     * its own reporter config.
     */
    fun getReporterConfig(): ReporterConfig? {
        val reporterConfigMap = objectToStringConverter.fromString<LinkedHashMap<String, ReporterConfig>>(
            remoteConfig.getString("leserreporter_button"),
            object : TypeToken<LinkedHashMap<String?, ReporterConfig?>?>() {}.type
        )
        return reporterConfigMap?.get(apiType.name)
    }

    fun getSectionConfig(): SectionConfig? {
        return objectToStringConverter.fromString(
            remoteConfig.getString("section_config"),
            SectionConfig::class.java
        )
    }

    fun getShareUrl(subPathUrl: String?): String? {
        // A null, empty or whitespace-only path gives an empty string here, while getStoryUrl
        // itself returns null for null or empty input.
        return if (subPathUrl.isNullOrBlank()) "" else {
            getStoryUrl(subPathUrl) { rootURLs -> rootURLs?.share }
        }
    }

    // Absolute URLs are returned as they are, relative paths get the root URL chosen by the callback
    fun getStoryUrl(subPath: String?, rootUrlCallback: (RootURLs?) -> String?): String? {
        when {
            // Paths are joined without a separator, so a root "base" and subpath "/news/1" give
            // "base/news/1"; the root must end, or the path start, with a slash as needed.
            subPath.isNullOrEmpty() -> return null
            // The result is only as good as what the callback returns: if it yields null, null is
            // returned. Any value starting with "http", including "https", is treated as
            // absolute.
            !subPath.startsWith("http") -> return rootUrlCallback(rootURLsModel)?.plus(subPath)
            else -> return subPath
        }
    }


    /**
     * Same handling as getShareUrl, but relative paths are prefixed with the webview teaser root
     * instead of the share root.
     */
    fun getStoryUrlForWebView(subPathUrl: String?): String? {
        return if (subPathUrl.isNullOrBlank()) "" else {
            getStoryUrl(subPathUrl) { rootURLs -> rootURLs?.webviewTeaser }
        }
    }

    fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    fun getMelsadexConfigUrl(): String? {
        return apiEndpointsModel?.melsadexConfigAndroid
    }

    fun getUnityHiddenSettingsPin(): String? {
        return remoteConfig.getString("hiddenSettingsPin")
    }

    // Unity image sizes from the remote config
    val unityImageSizes: UnityImageSizes?
        get() = objectToStringConverter.fromString(
            remoteConfig.getString("unity_image_sizes"),
            UnityImageSizes::class.java
        )
    val upgradeDialogConfig: String?
        get() = remoteConfig.getString("showAlertConfig_UpdateApp")

    fun getValidateCommentConfig(): CommentValidateConfig? {
        // Comes from the current environment's endpoint entry, so it is null when that entry is
        // missing.
        return apiEndpointsModel?.commentValidate
    }

    val videoConfig: VideoConfig?
        get() = objectToStringConverter.fromString(remoteConfig.getString("video"), VideoConfig::class.java)

    val adConfig: AdConfig?
        get() = objectToStringConverter.fromString(remoteConfig.getString("ad_config"), AdConfig::class.java)

    /**
     * Unlike commentHistoryUrl there is no empty-string fallback, so the result is null when both
     * the remote and default values are null.
     */
    val analyticsPersistUrl: String?
        get() = apiEndpointsModel?.persistAnalytics ?: dataConfig.defaultApiEndpoints.persistAnalytics
}
