/*
 * Handles hierarchical links whose host is openPlainBrowserInApp, in any case. It passes the url
 * query parameter to the navigator's external browser with true as the second argument.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.navigation.AppNavigator

class AppRefsHandler : DeepLinkHandler {

    override fun handleUri(navigator: AppNavigator, context: Context, uri: Uri,
                           callback: () -> Unit): Boolean {
        when {
            !uri.isOpaque
                    && uri.host?.equals(APP_PLAIN_BROWSER_IN_APP, true) == true -> {
                val url = uri.getQueryParameter("url")
                // The callback runs before navigation. The url is null when the parameter is
                // absent and is passed on as it is.
                callback.invoke()
                navigator.openExternalBrowser(url, true)
                return true
            }
        }
        return false
    }

    companion object {
        const val APP_PLAIN_BROWSER_IN_APP = "openPlainBrowserInApp"
    }
}
