/*
 * Page load callbacks with empty defaults, so implementers override only what they need.
 */
package ch.valneza.unity.ui.feature.webview

import android.webkit.WebView

interface OnPageLoadListener {
    fun onFinished(webView: WebView) {
    }

    fun onTitleChanged(title: String?) {
    }

    fun onProgressChanged(view: WebView?, newProgress: Int) {
    }
}
