/*
 * Produces user-agent strings that identify the app, its form factor and its version. getUserAgent
 * returns a fixed phone or tablet prefix followed by the version. The web variants start from a
 * WebView's agent or the system default agent. They then append the configured agent name, the
 * device kind, a web view type code and the version. setUserAgentString writes the wrapped value
 * straight into a WebView's settings.
 */
package ch.valneza.unity.domain.usecases.app

import android.app.Application
import android.webkit.WebSettings
import android.webkit.WebView
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.extensions.getVersionCode
import ch.valneza.unity.domain.misc.extensions.getVersionName

class UserAgentUtils constructor(
    val application: Application,
    private val deviceConfig: DeviceConfiguration,
    private val unityDomainConfig: UnityDomainConfig
) {

    @Suppress("SameParameterValue")
    private fun getWrappedWebViewUserAgent(originalUserAgent: String, webViewType: String): String {
        // Example: base agent B, name N, tablet, type "2", version name 3.1 and code 45 give
        // "B;N;app-android-tablet-2;3.1.45".
        return StringBuilder(originalUserAgent).apply {
            append(';')
            append(unityDomainConfig.userAgentName)
            append(";app-android-")
            append(if (deviceConfig.isTablet()) "tablet" else "smartphone")
            append('-')
            append(webViewType)
            append(';')
            append(getVersionName())
        }.toString()
    }

    fun getUserAgent(): String {
        val isTablet = deviceConfig.isTablet()
        // Example: phone with version 3.1.45 gives "Mozilla/5.0 (Linux; U; Android-phone);3.1.45".
        return "${if (isTablet) USER_AGENT_TABLET else USER_AGENT_PHONE};${getVersionName()}"
    }

    fun getWrappedWebSettingsUserAgent(): String {
        return getWrappedWebViewUserAgent(getWebSettingsUserAgent(), WEB_VIEW_TYPE_DETAIL)
    }

    @Suppress("SameParameterValue")
    fun setUserAgentString(webView: WebView, webViewType: String = WEB_VIEW_TYPE_DETAIL) {
        // Wraps whatever agent is currently set, so calling this twice on the same WebView appends
        // the suffix twice.
        webView.settings.userAgentString =
            getWrappedWebViewUserAgent(webView.settings.userAgentString, webViewType)
    }

    /**
     * Joins version name and version code with a dot.
     */
    private fun getVersionName() = "${application.getVersionName()}.${application.getVersionCode()}"

    private fun getWebSettingsUserAgent(): String {
        // If reading the WebView default agent throws, it falls back to the http.agent system
        // property, or an empty string when that is unset.
        return try {
            WebSettings.getDefaultUserAgent(application)
        } catch (throwable: Throwable) {
            System.getProperty("http.agent").orEmpty()
        }
    }

    companion object {
        const val USER_AGENT_TABLET = "Mozilla/5.0 (Linux; U; Android-tablet)"
        const val USER_AGENT_PHONE = "Mozilla/5.0 (Linux; U; Android-phone)"
        /**
         * Type codes end up in the device-kind segment of the wrapped agent; only
         * WEB_VIEW_TYPE_DETAIL is used inside this class.
         */
        const val WEB_VIEW_TYPE_OVERVIEW = "1"
        const val WEB_VIEW_TYPE_DETAIL = "2"
        const val WEB_VIEW_TYPE_PAYWALL = "5"
    }
}
