/*
 * Writes an analytics client-id cookie into the WebView CookieManager for each host in a list.
 * init starts the work on the io dispatcher and returns at once. setCookies takes the hosts from
 * remote config, or from the configured defaults, and then calls setHostCookie once per host to
 * build and store the cookie.
 */
package ch.valneza.unity.ui.base.initializers

import android.app.Application
import android.webkit.CookieManager

import ch.valneza.unity.domain.usecases.analytics.GoogleAnalyticsTracker
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CookieInitializer(
    private val fbConfigValuesProvider: UnityFBConfigValuesProvider,
    private val dispatchers: AppDispatchers,
    private val unityDataConfig: UnityDataConfig
) : UnityInitializer {

    private suspend fun setCookies(application: Application) {
        withContext(dispatchers.io) {
            // Null entries, and entries whose asString is null, are dropped. Only a null list from
            // the provider falls back to the defaults, so an empty remote list sets no cookies.
            val cookieHosts = fbConfigValuesProvider.getCidCookieList()?.mapNotNull {
                 it?.asString
            } ?: unityDataConfig.defaultWhitelistedCookieHosts

            cookieHosts.forEach { url ->
                setHostCookie(url, application)
            }
        }
    }

    private fun setHostCookie(host: String, application: Application) {
        try {
            val cookieManager = CookieManager.getInstance()
            val cid = GoogleAnalyticsTracker.getClientId(application)
            // Example: with prefix "x_" and client id abc, the cookie is x_app-cid=abc, set with
            // path=/ so it applies to every path on the host.
            val unityCidCookie = unityDataConfig.cidPrefix + "app-cid=$cid"
            cookieManager.setCookie(host, "$unityCidCookie;path=/")
        } catch (e: Exception){
            // A failure for one host is printed and does not stop the remaining hosts.
            e.printStackTrace()
        }
    }

    override fun init(application: Application) {
        // The scope is not kept, so init returns before any cookie is set and the work cannot be
        // cancelled from here.
        CoroutineScope(dispatchers.io).launch {
            setCookies(application)
        }
    }
}
