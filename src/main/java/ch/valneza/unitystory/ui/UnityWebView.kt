/*
 * WebView that installs its own VideoWebChromeClient and fullscreen listener in each constructor
 * and remembers the client when it is a UnityWebViewClient. openStory stores the article in the
 * view tag and loads the given HTML, with the teaser URL as base for the PROMETHEUS tenant group
 * and the full website URL otherwise, so relative links resolve against that site.
 */
package ch.valneza.unitystory.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebViewClient
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.feature.webview.ObservableWebView
import ch.valneza.unity.ui.feature.webview.VideoWebChromeClient
import ch.valneza.unity.ui.misc.extensions.getActivity
import timber.log.Timber

class UnityWebView : ObservableWebView {
    /**
     * Updated only for UnityWebViewClient instances; setting another client type keeps the
     * previous value.
     */
    private var unityWebViewClient: UnityWebViewClient? = null

    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(client)
        if (client is UnityWebViewClient)
             unityWebViewClient = client
    }

    /**
     * Returns the same instance that every constructor installs as webChromeClient.
     */
    override val chromeClient: VideoWebChromeClient
        get() = videoWebChromeClient

    private val videoWebChromeClient = VideoWebChromeClient()

    constructor(context: Context) : super(context) {
        webChromeClient = videoWebChromeClient
        setFullscreenListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        webChromeClient = videoWebChromeClient
        setFullscreenListener()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        webChromeClient = videoWebChromeClient
        setFullscreenListener()
    }

    fun openStory(article: UnityArticle, htmlText: String){
        tag = article

        // Requires the context to resolve to an activity whose application is a
        // UnityBaseApplication; otherwise this cast throws.
        val application = context.getActivity()?.application as UnityBaseApplication
        val fullBaseUrl = if(application.provideUnityBaseComponent().provideUnityTargetConfigProvider().unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
            application.provideUnityBaseComponent().provideEndpointConfigUtils().webViewTeaserUrl
        } else {
            application.provideUnityBaseComponent().provideEndpointConfigUtils().fullWebSiteUrl
        }

        Timber.d("fullBaseUrl $fullBaseUrl")
        // No history URL is passed.
        loadDataWithBaseURL(fullBaseUrl, htmlText, "text/html", "utf-8", null)
    }
}
