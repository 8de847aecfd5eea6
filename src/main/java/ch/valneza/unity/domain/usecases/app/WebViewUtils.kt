/*
 * Builds the extra HTTP headers sent with web view requests. They cover client id, app label,
 * platform, login state and subscriber status. For logged-in users they add a per-URL token and
 * the paywall session id. A map passed in is filled in place and returned; otherwise a new
 * insertion-ordered map is used.
 */
package ch.valneza.unity.domain.usecases.app

import android.content.Context
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.usecases.analytics.GoogleAnalyticsTracker

class WebViewUtils constructor(
    private val unityDomainConfig: UnityDomainConfig,
    private val context: Context,
    private val userSessionInfo: UnityUserSessionInfo
) {

    fun getAdditionalHttpHeaders(
        url: String?,
        additionalHttpHeaders: MutableMap<String, String>? = null
    ): Map<String, String> {
        val map = additionalHttpHeaders ?: LinkedHashMap()
        // about:blank gets no headers added; the given map, or an empty one, is returned as is.
        if (url == "about:blank") return map
        // The x-app-cid header is left out when no client id is available.
        GoogleAnalyticsTracker.getClientId(context)?.let { clientId ->
            map["x-app-cid"] = clientId
        }
        map["x-app-label"] = unityDomainConfig.userAgentName
        map[HEADER_KEY_PLATFORM] = HEADER_VALUE_PLATFORM
        if (userSessionInfo.isLoggedIn) {
            map["x-app-loggedin"] = "true"
            userSessionInfo.getAppTokenFor(url)
                ?.takeIf { it.isNotBlank() && it.isNotEmpty() }
                ?.let {
                    map["x-app-token"] = it
                }

            // x-app-uid is equals to Unity paywallSessionId
            userSessionInfo.paywallSessionId
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    map["x-app-uid"] = it
                }

        } else {
            // Logged-out users never get x-app-token or x-app-uid, but x-app-subscriber below is
            // still set for them.
            map["x-app-loggedin"] = "false"
        }
        map["x-app-subscriber"] = if (userSessionInfo.isUserHaveSubscription) "true" else "false"
        return map
    }

    companion object {
        private const val HEADER_KEY_PLATFORM = "x-app-platform"
        private const val HEADER_VALUE_PLATFORM = "android"
    }
}
