/*
 * A WebViewClient that, after each page load, runs two JavaScript snippets in the page and then
 * notifies an optional listener; its companion provides exact http/https scheme checks.
 */
package ch.valneza.unity.ui.base.elements.widgets.webview

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

open class BaseWebViewClient : WebViewClient() {

    companion object {
        private const val HTTP_SCHEME = "http"
        private const val HTTPS_SCHEME = "https"
        private const val FILE_SCHEME = "file"

        /**
         * The comparison is exact, so null or an uppercase "HTTP" returns false.
         */
        fun isHttpScheme(scheme: String?): Boolean {
            return scheme == HTTP_SCHEME || scheme == HTTPS_SCHEME
        }

        fun isHttpSchemeUrl(url: String): Boolean {
            val uri = Uri.parse(url)
            return uri.scheme == HTTP_SCHEME || uri.scheme == HTTPS_SCHEME
        }
    }

    fun interface WebClientListener {
        fun onPageFinished(webView: WebView?, url: String?)
    }

    private var listener: WebClientListener? = null

    private fun handleAppRefLinks(webView: WebView?) {
        webView?.loadUrl(APP_REF_JS)
    }

    /**
     * The appref rewrite is issued first, then the tracking helpers, and only then is the listener
     * called, so it runs after both scripts have been sent to the page.
     */
    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        handleAppRefLinks(webView)
        webView?.loadUrl(FIREBASE_TRACK_JS)
        listener?.onPageFinished(webView, url)
    }

    /**
     * Only one listener is kept; passing null detaches it.
     */
    fun setWebClientListener(listener: WebClientListener?) {
        this.listener = listener
    }
}
