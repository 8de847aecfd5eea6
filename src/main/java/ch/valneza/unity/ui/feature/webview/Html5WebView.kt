/*
 * A WebView for story content that sends every loaded URL, and each iframe src in inline HTML,
 * through the URL params processor, adds extra headers from webViewUtils, and resets the chrome
 * client's page-finished flag before each load. Constructors apply story settings and install the
 * view and chrome clients. onFinishInflate fetches both helpers from the application component.
 * Because both are lateinit, a load before that point throws.
 */
package ch.valneza.unity.ui.feature.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor
import ch.valneza.unity.domain.usecases.app.WebViewUtils
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.misc.extensions.activity
import ch.valneza.unity.ui.misc.extensions.initSettingsForStory
import java.util.regex.Pattern

open class Html5WebView : ObservableWebView {

    private companion object {
        @Deprecated("")
        private val IFRAME_REGEX = Pattern.compile("<iframe(.+?)</iframe>")
    }

    lateinit var urlParamsProcessor: UrlParamsProcessor
    lateinit var webViewUtils:WebViewUtils

    constructor(context: Context) : super(context) {
        initSettingsForStory()
        webViewClient = TmnWebViewClient()
        // setWebChromeClient is final, so this constructor call can't reach a subclass override;
        // webChromeClient is already set because property initializers run before secondary
        // constructor bodies.
        setWebChromeClient(webChromeClient)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initSettingsForStory()
        webViewClient = TmnWebViewClient()
        setWebChromeClient(webChromeClient)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initSettingsForStory()
        webViewClient = TmnWebViewClient()
        setWebChromeClient(webChromeClient)
    }

    private var webChromeClient = TmnWebChromeClient()

    private fun appendCid2Iframes(data: String) = when {
        data.isEmpty() -> ""
        else -> {
            val matcher = IFRAME_REGEX.matcher(data)
            var data = data
            while (matcher.find()) {
                val iframe = matcher.group()
                val srcIndex = iframe.indexOf("src=\"", 0)
                if (srcIndex != -1) {
                    val srcClosingIndex = iframe.indexOf("\"", srcIndex + 5)
                    val src = iframe.substring(srcIndex + 4 + 1, srcClosingIndex)
                    val newSrc = appendCidParam(src)
                    val newIframe = iframe.replace(src, newSrc)
                    // The matcher scans the original string, so rewriting data doesn't shift later
                    // matches; identical iframes are all replaced here together.
                    data = data.replace(iframe, newIframe)
                }
            }
            data
        }
    }

    /**
     * Empty, javascript: and about:blank URLs are returned unchanged; all others go through
     * urlParamsProcessor.
     */
    private fun appendCidParam(url: String): String = when {
        url.isEmpty() -> url
        url.startsWith("javascript:") || url == "about:blank" -> url
        else -> urlParamsProcessor.processUrlParams(url).toString()
    }

    override val chromeClient: VideoWebChromeClient
        get() = webChromeClient

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        webChromeClient.resetPageFinished(baseUrl)
        super.loadDataWithBaseURL(baseUrl, appendCid2Iframes(data), mimeType, encoding, historyUrl)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        webChromeClient?.resetPageFinished(url)
        // Headers are derived from the original URL, before params are appended.
        super.loadUrl(appendCidParam(url), webViewUtils.getAdditionalHttpHeaders(url, additionalHttpHeaders))
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        webViewUtils = (context.activity?.application as UnityBaseApplication).provideUnityBaseComponent().provideWebViewUtils()
        urlParamsProcessor = (context.activity?.application as UnityBaseApplication).provideUnityBaseComponent().provideUrlParamsProcessor()
    }

    fun setOnLoadListener(listener: OnPageLoadListener) {
        webChromeClient?.loadListener = listener
    }

    /**
     * Only a TmnWebChromeClient is kept as webChromeClient. It is stored before
     * setFullscreenListener runs, so the fullscreen callback attaches to the new client through
     * chromeClient.
     */
    final override fun setWebChromeClient(client: WebChromeClient?) {
        if (client is TmnWebChromeClient) {
            webChromeClient = client as TmnWebChromeClient
            setFullscreenListener()
        }
        super.setWebChromeClient(client)
    }

    override fun loadUrl(url: String) {
        webChromeClient?.resetPageFinished(url)
        super.loadUrl(appendCidParam(url), webViewUtils.getAdditionalHttpHeaders(url))
    }

}
