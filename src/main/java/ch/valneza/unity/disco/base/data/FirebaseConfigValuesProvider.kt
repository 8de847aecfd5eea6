/*
 * Adds app-specific remote config reads on top of the SDK's Firebase config provider. Simple
 * getters read remoteConfig by the key constants below. Structured entries are turned into model
 * objects through objectToStringConverter. URL getters build on apiEndpointsModel and webSiteUrl
 * from the base class. When the remote value is empty, apiEndpointsString, rootURlsString,
 * webSiteUrl and the push library setting fall back to the bundled remote_config_defaults XML.
 */
package ch.valneza.unity.disco.base.data

import android.content.Context
import ch.valneza.unity.di.AppScope
import ch.valneza.unity.disco.base.R
import ch.valneza.unity.disco.base.misc.helpers.Strings
import ch.valneza.unity.disco.base.model.FirebaseMostPopularConfig
import ch.valneza.unity.disco.base.model.LayoutMappingModel
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber

@AppScope
class FirebaseConfigValuesProvider(
    private val context: Context,
    private val objectToStringConverter: ObjectToStringConverter,
    private val remoteConfig: FirebaseRemoteConfig,
    private val dataConfig: UnityDataConfig,
    private val preferenceUtils: UnityPreferenceUtils
) : UnityFBConfigValuesProvider(
    objectToStringConverter,
    remoteConfig,
    dataConfig,
    preferenceUtils
) {
    companion object {
        const val DYNAMIC_SECTION_PRELOADRANGE = "DynamicSectionPreloadRange"
        const val IFRAME_TEASER_MARGIN = "iFrameTeaserMargin"
        const val MAPPING_LAYOUT = "MappingLayout"
        const val MOST_POPULAR = "MostPopular"
        const val PAYWALL_REMOVE_EMPTY_OVERLAY = "paywall_remove_empty_overlay"
        const val PUSH_NOTIFICATIONS_LIBRARY_KEY = "push_library"
    }


    /**
     * The defaults XML is parsed again on every call, and a key missing from it gives "".
     */
    private fun getStringFromXMLMap(key: String): String {
        // Falls back to the bundled remote config defaults
        val map = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults)
        Timber.d("TTT get value from the default map ${map[key]}")
        map[key]?.let {
            return it
        }
        return ""
    }

    /**
     * An empty remote value falls back to the bundled "apiEndpoints" default.
     */
    override val apiEndpointsString: String
        get() {
            val value = super.apiEndpointsString
            if (value.isEmpty())
                return getStringFromXMLMap("apiEndpoints")

            return value
        }

    /**
     * The Long is cut down to Int with toInt(), so values outside the Int range wrap around.
     */
    fun getDynamicSectionPreloadRange(): Int {
        return remoteConfig.getLong(DYNAMIC_SECTION_PRELOADRANGE).toInt()
    }

    fun getIFrameTeaserMargin(): String {
        return remoteConfig.getString(IFRAME_TEASER_MARGIN)
    }

    /**
     * The raw MappingLayout string goes through objectToStringConverter to build a
     * LayoutMappingModel.
     */
    fun getLayoutMapping(): LayoutMappingModel {
        return objectToStringConverter.fromString(
            remoteConfig.getString(MAPPING_LAYOUT),
            LayoutMappingModel::class.java
        )
    }

    fun getMostPopularConfig(): FirebaseMostPopularConfig {
        return objectToStringConverter.fromString(
            remoteConfig.getString(MOST_POPULAR),
            FirebaseMostPopularConfig::class.java
        )
    }


    /**
     * The fixed recommender URL is used when apiEndpointsModel or its mostPopular field is null.
     */
    fun getMostPopularUrl(): String {
        return apiEndpointsModel?.mostPopular
            ?: "https://api.example/v1/recommender"
    }

    /**
     * The {websiteURL} placeholder is replaced with webSiteUrl, which already has the XML
     * fallback, or with "" when that is null. The result is null if the newsletter entry or its
     * images field is missing.
     */
    fun getNewsLetterImageUrl(): String? {
        return apiEndpointsModel?.newsletter
            ?.images?.replace("{websiteURL}", webSiteUrl ?: "")
    }

    fun getNewsLetterSubscriptionUrl(): String? {
        return apiEndpointsModel?.newsletter
            ?.subscription?.replace("{websiteURL}", webSiteUrl ?: "")
    }

    fun getNewsLetterUrl(): String? {
        return apiEndpointsModel?.newsletter
            ?.url?.replace("{websiteURL}", webSiteUrl ?: "")
    }

    /**
     * The value is returned only when remote config knows at least one key starting with this key.
     * Otherwise the result is "".
     */
    fun getParameterByKey(key: String): String {
        if (remoteConfig.getKeysByPrefix(key).isNotEmpty())
            return remoteConfig.getString(key)
        else
            return ""
    }


    /**
     * A non-empty parameter wins. For an empty or unknown key, defaultValue is returned, and it
     * may be null.
     */
    fun getParameterOrValue(
        key: String,
        defaultValue: String?
    ): String? {
        val internalParameterValue: String = getParameterByKey(key)
        if (Strings.isNotEmpty(internalParameterValue))
            return internalParameterValue
        else
            return defaultValue
    }

    fun getPaywallRemoveEmptyOverlay(): String {
        return getParameterByKey(PAYWALL_REMOVE_EMPTY_OVERLAY)
    }

    /**
     * This follows the same pattern: an empty remote push_library value falls back to the bundled
     * default.
     */
    fun getPushLibraryConfig(): String {
        val value = remoteConfig.getString(PUSH_NOTIFICATIONS_LIBRARY_KEY)
        if (value.isEmpty())
            return getStringFromXMLMap(PUSH_NOTIFICATIONS_LIBRARY_KEY)

        return value
    }

    override val rootURlsString: String
        get() {
            val value = super.rootURlsString
            if (value.isEmpty())
                return getStringFromXMLMap("rootUrl")

            return value
        }

    /**
     * Unlike the two overrides above, this one also falls back when the base value is null, not
     * only when it is empty.
     */
    override val webSiteUrl: String?
        get() {
            val value = super.webSiteUrl
            if (value.isNullOrEmpty())
                return getStringFromXMLMap("websiteURL")

            return value
        }
}
