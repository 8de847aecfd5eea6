/*
 * Forwards progress and title to an optional listener. onFinished is reported at most once per
 * load, posted to the view, when progress reaches 100.
 */
package ch.valneza.unity.ui.feature.webview

import android.webkit.WebView

open class TmnWebChromeClient(var loadListener: OnPageLoadListener? = null) : VideoWebChromeClient() {
    private var pageFinishedCalled: Boolean = false

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        loadListener?.onProgressChanged(view, newProgress)
        if (newProgress == 100) {
            if (!pageFinishedCalled) {
                if (view != null) {
                    view.post {
                        loadListener?.onFinished(view)
                    }
                }
            }
            // The flag stays set until resetPageFinished, so repeated 100 progress reports are
            // ignored.
            pageFinishedCalled = true
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        loadListener?.onTitleChanged(title)
    }

    /**
     * Null and javascript: URLs keep the flag, so script calls don't trigger onFinished again.
     */
    fun resetPageFinished(url: String?) {
        if (url != null && !url.startsWith("javascript:")) {
            pageFinishedCalled = false
        }
    }

}
