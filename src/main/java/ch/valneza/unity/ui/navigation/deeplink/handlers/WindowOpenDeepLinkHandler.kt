/*
 * Opens the url query parameter in the internal browser for links whose host is windowopen, in any
 * case. The url may be null.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.navigation.AppNavigator
import java.util.Locale

class WindowOpenDeepLinkHandler : DeepLinkHandler {

    override fun handleUri(navigator: AppNavigator, context: Context, uri: Uri,
                           callback: () -> Unit): Boolean {
        // isOpaque is not tested here. Opaque links have a null host, so they fall to false.
        return when (uri.host?.toLowerCase(Locale.US)) {
            "windowopen" -> {
                val url = uri.getQueryParameter("url")
                callback.invoke()
                navigator.openInternalBrowser(url)
                return true
            }
            else -> false
        }
    }
}
