/*
 * Returns true, consuming the navigation, for deep links the view dispatches, hosts starting with
 * hideSpinner and non-HTTP schemes. Everything else, including a null URL, loads normally.
 */
package ch.valneza.unity.ui.feature.webview

import android.net.Uri
import android.webkit.WebView
import ch.valneza.unity.ui.base.elements.widgets.webview.BaseWebViewClient
import ch.valneza.unity.ui.misc.extensions.deepLinkDispatch

open class TmnWebViewClient : BaseWebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when {
            view?.deepLinkDispatch(url) == true -> return true
            url != null -> {
                val uri = Uri.parse(url)
                uri.host?.let { host ->
                    if (host.startsWith("hideSpinner")) return true
                }
                if (!BaseWebViewClient.isHttpScheme(uri.scheme)) return true
            }
        }
        return false
    }
}
