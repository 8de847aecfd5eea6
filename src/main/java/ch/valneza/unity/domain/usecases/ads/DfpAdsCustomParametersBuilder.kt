/*
 * Builds the key-value targeting map for ad requests from the app build, the page or story, ad
 * preview, dark mode, location, keyword, login, weather and geo-key sources. getParameters merges
 * these sources in a fixed order into one map, so a later source overwrites an earlier key with
 * the same name. The ads config's includeParameters are put last, and its excludeParameters are
 * removed after that, so an exclusion wins over every source. The class is open, so getParameters
 * can be overridden.
 */
package ch.valneza.unity.domain.usecases.ads

import android.content.Context
import ch.dordario.apgconnect.ad.AdManager
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.extensions.getVersionNameAsInt
import ch.valneza.unity.domain.misc.extensions.isDarkMode
import ch.valneza.unity.domain.misc.extensions.makeSlug
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroGeoManager
import ch.valneza.unity.domain.usecases.weather.UnityWeatherInfoManager
import java.util.Locale

open class DfpAdsCustomParametersBuilder(
    private val context: Context,
    private val adsManager: UnityAdsManager,
    private val userSessionInfo: UnityUserSessionInfo,
    private val unityLocationInfo: UnityLocationInfo,
    private val unityWeatherInfoManager: UnityWeatherInfoManager,
    private val unityBrivetroGeoManager: UnityBrivetroGeoManager,
    private val unityDomainConfig: UnityDomainConfig
) {

    private fun adPreviewInfo(): Map<String, String> {
        val adPreview = adsManager.adPreView
        // The adpreview key is added only when the preview value is non-null and not blank; a
        // value of only whitespace gives no entry.
        return if (adPreview?.isNotBlank() == true) {
            adPreview.let { mapOf("adpreview" to it) }
        } else {
            emptyMap()
        }
    }

    private fun apgGeoInformation(): Map<String, String> =
        AdManager(context).keywords?.takeIf { it.isNotEmpty() }?.joinToString(",")?.let {
            mapOf(
                "apg_keywords" to it,
                "api_token" to unityDomainConfig.apgGeoConfig.apgGeoToken
            )
        } ?: emptyMap()

    private fun darkModeInfo() = mapOf("darkmode" to "${context.isDarkMode()}")

    private fun locationInfo(): Map<String, String> {
        val location = unityLocationInfo.location

        // Coordinates are sent only when a location is known and location is enabled; otherwise
        // the map holds just gpsenabled=false.
        return if (location != null && unityLocationInfo.isLocationEnabled) {
            // Locale.US forces a dot as the decimal separator, and %f gives six decimals, so
            // 47.3769 becomes "47.376900" whatever the device locale.
            val latTxt = String.format(Locale.US, "%f", location.latitude)
            val lngTxt = String.format(Locale.US, "%f", location.longitude)
            mutableMapOf(
                "gpsenabled" to "true",
                "lat" to latTxt,
                "long" to lngTxt
            ).apply {
                // The zip is added only when it is neither null nor empty, and it is passed
                // through makeSlug first.
                unityLocationInfo.zip.takeIf { !it.isNullOrEmpty() }?.also {
                    this["zip"] = it.makeSlug()
                }
            }
        } else {
            mapOf("gpsenabled" to "false")
        }
    }

    private fun storyInfo(
        storyId: String?,
        isPremium: Boolean
    ): Map<String, String> =
        if (storyId == null || storyId.isEmpty()) {
            mapOf("pagetype" to "overview")
        } else {
            mapOf(
                "pagetype" to "story", "storyid" to storyId,
                "isPremium" to isPremium.toString()
            )
        }

    private fun userInfo(): Map<String, String> =
        mapOf("userloggedin" to "${userSessionInfo.isLoggedIn}")


    open fun getParameters(
        storyId: String? = null,
        isPremium: Boolean = false,
        contentUrl: String? = null,
    ): Map<String, String> {
        val result = mutableMapOf<String, String>().apply {
            put("androidbuild", context.getVersionNameAsInt())
            putAll(storyInfo(storyId, isPremium))
            putAll(adPreviewInfo())
            putAll(darkModeInfo())
            putAll(locationInfo())
            putAll(apgGeoInformation())
            putAll(userInfo())
            putAll(unityWeatherInfoManager.weatherInfo)
            putAll(unityBrivetroGeoManager.tdaGeoKeys)
            // Included parameters come after all computed ones, so they override keys with the
            // same name.
            putAll(adsManager.customParametersConfig.includeParameters)
        }
        // The exclusion runs after the includes, so a key found in both lists is removed.
        adsManager.customParametersConfig.excludeParameters.also { keys ->
            result.minusAssign(keys)
        }
        return result
    }

}
