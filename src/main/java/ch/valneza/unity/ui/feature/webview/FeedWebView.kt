/*
 * A WebView for embedded content inside feed cells. The page reports its content height through a
 * JavaScript bridge, and the view resizes itself to match. Every constructor applies the same
 * setup: no scrollbars, no cache, a client that routes link taps through clickListener and
 * openUrl, and a client that resets the view when the embed URL fails to connect. reset prepares
 * the view for new content and picks its height from EmbedLinkSettings. loadDataWithBaseURL
 * remembers its arguments so that restoreLastPage can replay them when restoreState is set.
 */
package ch.valneza.unity.ui.feature.webview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import ch.valneza.unity.sdk.model.data.firebase.EmbedLinkSettings
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.unity.ui.misc.extensions.getDensity
import ch.valneza.unity.ui.misc.extensions.openUrl

import timber.log.Timber

/**
 * Loaded to clear the current page, both on reset and when stopping a live stream.
 */
const val BLANK = "about:blank"

class FeedWebView : Html5WebView {
    /**
     * The URL the embed loads; failing requests are compared with it after all slashes are
     * stripped.
     */
    private var embedUrl: String? = null
    private var baseUrl: String? = null
    /**
     * These fields hold the last arguments to loadDataWithBaseURL, which restoreLastPage replays.
     */
    private var data = ""
    private var mimeType: String? = null
    private var encoding: String? = null
    private var historyUrl: String? = null

    /**
     * Set by reset; it is false only when openInNewWindow is explicitly false.
     */
    private var openLinksInExternalBrowser = true
    var restoreState = false
    var clickListener: (() -> Unit)? = null

    /**
     * Exposed to page scripts under JS_INTERFACE; the page calls postMessage with its height.
     */
    inner class FeedWebViewInterface {
        @JavascriptInterface
        fun postMessage(height: String) {
            // Heights that are not numbers, or are negative, are ignored.
            val heightDp = height.toIntOrNull() ?: return
            if (heightDp < 0) {
                return
            }
            // Bridge calls arrive off the UI thread, so the layout change is posted. With density
            // 2.0, a reported height of "300" gives 600 px.
            post {
                val lp = layoutParams
                // the page reports its height in dp
                lp.height =
                    (context.getDensity() * heightDp).toInt()
                layoutParams = lp

                if (restoreState) {
                    val parent = parent
                    // While restoring, a parent that has a fixed height smaller than the new
                    // height is switched to wrap content, so the view isn't clipped.
                    if (parent is ViewGroup && lp.height > (parent.layoutParams?.height ?: 0) && parent.layoutParams?.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        parent.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        }
    }

    companion object {
        const val JS_INTERFACE = "dndIframeMessaging"
    }

    constructor(context: Context) : super(context) {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        setInitialScale(0)

        webViewClient = object : TmnWebViewClient() {
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                handleError(errorCode, failingUrl)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                handleError(error?.errorCode, request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(webview: WebView?, url: String?): Boolean {
                clickListener?.invoke()

                // Always reports the URL as handled. If the base client doesn't take it, openUrl
                // opens it, externally or not depending on openLinksInExternalBrowser.
                return if (super.shouldOverrideUrlLoading(webview, url)) {
                    true
                } else {
                    openUrl(url, openLinksInExternalBrowser)
                    true
                }
            }

            private fun handleError(errorCode: Int?, url: String?) {
                Timber.d("error code $errorCode $url $embedUrl ${url?.replace("/", "") == embedUrl?.replace("/", "")}")

                if (url != null && url.replace("/", "") == embedUrl?.replace("/", "") && (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT)) {
                    reset(null, true, null)
                }
            }
        }

        addJavascriptInterface(FeedWebViewInterface(), JS_INTERFACE)
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        setInitialScale(0)

        webViewClient = object : TmnWebViewClient() {
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                handleError(errorCode, failingUrl)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                handleError(error?.errorCode, request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(webview: WebView?, url: String?): Boolean {
                clickListener?.invoke()

                return if (super.shouldOverrideUrlLoading(webview, url)) {
                    true
                } else {
                    openUrl(url, openLinksInExternalBrowser)
                    true
                }
            }

            private fun handleError(errorCode: Int?, url: String?) {
                Timber.d("error code $errorCode $url $embedUrl ${url?.replace("/", "") == embedUrl?.replace("/", "")}")

                if (url != null && url.replace("/", "") == embedUrl?.replace("/", "") && (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT)) {
                    reset(null, true, null)
                }
            }
        }

        addJavascriptInterface(FeedWebViewInterface(), JS_INTERFACE)
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        setInitialScale(0)

        webViewClient = object : TmnWebViewClient() {
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                handleError(errorCode, failingUrl)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                handleError(error?.errorCode, request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(webview: WebView?, url: String?): Boolean {
                clickListener?.invoke()

                return if (super.shouldOverrideUrlLoading(webview, url)) {
                    true
                } else {
                    openUrl(url, openLinksInExternalBrowser)
                    true
                }
            }

            private fun handleError(errorCode: Int?, url: String?) {
                Timber.d("error code $errorCode $url $embedUrl ${url?.replace("/", "") == embedUrl?.replace("/", "")}")

                if (url != null && url.replace("/", "") == embedUrl?.replace("/", "") && (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT)) {
                    reset(null, true, null)
                }
            }
        }

        addJavascriptInterface(FeedWebViewInterface(), JS_INTERFACE)
    }

    /**
     * Clears the page, then resets the height to wrap content. A fixed height is applied only when
     * the settings ask for it. If the view has no layout params yet, new ones are created with
     * match-parent width.
     */
    fun reset(setting: EmbedLinkSettings?, smallCell: Boolean, openInNewWindow: Boolean?) {
        loadUrl(BLANK)
        openLinksInExternalBrowser = openInNewWindow != false
        val params = layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT // dont't remove
        // When not restoring, the parent cell is also released to wrap content, so it can shrink
        // to the new page.
        if (!restoreState) {
            ((parent as? ViewGroup)?.layoutParams)?.also {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // A fixed height applies only when shouldFitToHeight is explicitly false. For example, a
        // small cell with smallCellHeight 120 gets convertDpToPixels(120). A null or negative
        // height leaves wrap content.
        if (setting?.shouldFitToHeight == false) {
            val height = if (smallCell) setting.smallCellHeight else setting.largeCellHeight
            if (height != null && height >= 0) {
                params.height = context.convertDpToPixels(height)
            }
        }

        layoutParams = params
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        this.baseUrl = baseUrl
        this.data = data
        this.mimeType = mimeType
        this.encoding = encoding
        this.historyUrl = historyUrl

        // The arguments are stored before the call, so a later restoreLastPage reloads this same
        // content.
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    fun restoreLastPage() {
        // Does nothing unless restoreState is set.
        if (restoreState) {
            loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    fun setIframeLoadEmbedUrl(url: String?) {
        Timber.d("error $url")
        // A null URL keeps the previous embedUrl.
        url?.let {
            embedUrl = urlParamsProcessor.processUrlParams(it).toString()
        }
    }

    /**
     * Stops any running load, then blanks the page, so streamed media stops playing.
     */
    fun stopLiveStream() {
        stopLoading()
        loadUrl(BLANK)
    }
}
