/*
 * Handles cookies for the paywall site in two stores: the app's CustomCookiesManager and the
 * WebView CookieManager singleton. Clearing the paywall session first writes expired or empty
 * replacements for the session and user-info cookies into the custom store. It then blanks the
 * same names, plus the secure GUID, in the WebView store under the dot-prefixed site domain.
 * Cookie domains are built from config.webSiteUrl.
 */
package ch.valneza.unity.disco.base.misc.cookies

import android.util.AndroidRuntimeException
import android.webkit.CookieManager
import android.webkit.WebView
import ch.valneza.unity.disco.base.data.local.CommonPreferences
import ch.valneza.unity.disco.base.misc.helpers.L
import ch.valneza.unity.domain.misc.cookies.CookieModel
import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager
import ch.valneza.unitysdk.config.EndpointConfigUtils
import okhttp3.Cookie

class CookiesUtils(
    val config: EndpointConfigUtils,
    val customCookiesManager: CustomCookiesManager,
) {

    /**
     * Third-party acceptance is set per WebView, so this must be called for each WebView. An
     * AndroidRuntimeException from the platform is logged and swallowed.
     */
    fun allowThridPartyCookiesOnWebview(webView: WebView?) {
        try {
            val manager = CookieManager.getInstance()
            manager.setAcceptCookie(true)
            manager.setAcceptThirdPartyCookies(webView, true)
        } catch (ex: AndroidRuntimeException) {
            L.printStackTrace(ex)
        }
    }

    fun clearSecureGUID() {
        // The raw header gives an expiry in the distant past, so the stored GUID is replaced by an
        // empty value that has already expired.
        val cookiesNewList = mutableListOf<CookieModel>().apply {
            this.add(
                CookieModel("acceleratorSecureGUID=\"\"; Expires=Thu, 01-Jan-1970 00:00:10 GMT; Path=/; Secure")
            )
        }
        customCookiesManager.updateCookies(
            "abo.${config.webSiteUrl}",
            cookiesNewList
        )
    }

    fun clearPaywallRelatedCookies() {
        // A null site URL becomes an empty domain here.
        val webSiteUrl = config.webSiteUrl ?: ""
        val cookiesNewList = mutableListOf<CookieModel>().apply {
            // Only cresid gets an explicit past expiry and a root path. The other four names get
            // empty values with no expiry.
            this.add(
                markCookiesValueAsExpired(
                    "cresid", webSiteUrl, false, true
                )
            )
            this.add(generateEmptyCookies("cre_user_info_first_name"))
            this.add(generateEmptyCookies("cre_user_info_last_name"))
            this.add(generateEmptyCookies("cre_user_info_email"))
            this.add(generateEmptyCookies("cre_user_info_login"))
        }
        customCookiesManager.updateCookies(
            webSiteUrl,
            cookiesNewList
        )

        // The same cookies are also cleared in the WebView cookie store for the dot-prefixed domain
        val siteUrl = ".$webSiteUrl"
        // Each call stores an empty value rather than deleting the cookie, because no expiry is
        // given.
        setCookie(siteUrl, "cresid=")
        setCookie(siteUrl, "cre_user_info_first_name=")
        setCookie(siteUrl, "cre_user_info_last_name=")
        setCookie(siteUrl, "cre_user_info_email=")
        setCookie(siteUrl, "cre_user_info_login=")
        setCookie(siteUrl, "acceleratorSecureGUID=")
    }

    private fun markCookiesValueAsExpired(
        name: String,
        clearCookieForDomain: String,
        secure: Boolean,
        forObsoleteRfc2965: Boolean,
    ): CookieModel {
        val builder = Cookie.Builder()
        builder.name(name).value("")
        builder.hostOnlyDomain(clearCookieForDomain)
        // expiresAt takes epoch milliseconds, so 1000 is one second after the epoch, which makes
        // the cookie expired as soon as it is stored.
        builder.expiresAt(1000L)
        builder.path("/")
        if (secure) builder.secure()
        return CookieModel(builder.build(), forObsoleteRfc2965)
    }

    /**
     * With no expiresAt, OkHttp builds a non-persistent, host-only cookie with an empty value.
     */
    fun generateEmptyCookies(name: String): CookieModel {
        val builder = Cookie.Builder()
            .name(name)
            .value("")
            .hostOnlyDomain(config.webSiteUrl ?: "")
        val cookie = builder.build()
        return CookieModel(cookie, true)
    }

    /**
     * Returns an empty string when the WebView store has no cookie for the site.
     */
    fun getCookie(siteName: String?): String {
        return CookieManager.getInstance().getCookie(siteName) ?: ""
    }

    fun clearCookie() {
        // Clears every cookie in the WebView store, not just the paywall ones.
        CookieManager.getInstance().removeAllCookie()
    }

    fun setCookie(siteName: String?, value: String?) {
        CookieManager.getInstance().setCookie(siteName, value)
    }

    fun setTrackingIdCookies(trackingIdCookies: String?) {
        // The leading dot lets subdomains of the site receive creid as well, under path /.
        setCookie(
            ".${config.webSiteUrl}",
            String.format("creid=%s; path=/", trackingIdCookies)
        )
        // Records in CommonPreferences that the tracking cookie has been written.
        CommonPreferences.setIsTrackingIdSet(true)
    }
}
