/*
 * WebView client that, after each page load for the PROMETHEUS tenant group, calls a page script,
 * and that routes link loads through the article events handler. For a non-null URL it always
 * returns true, so the WebView never loads it itself: asset links and twitter syndication hosts
 * are dropped, and PDFs go to the download handler.
 */
package ch.valneza.unitystory.ui

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.elements.widgets.webview.BaseWebViewClient
import ch.valneza.unity.ui.misc.extensions.getActivity
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler

/**
 * This class handles handling Url loading events to WebView
 */
open class UnityWebViewClient(var handler: UnityArticleEventsHandler, val context: Context) : BaseWebViewClient() {

    /**
     * Resolved once at construction; the context must lead to an activity whose application is a
     * UnityBaseApplication.
     */
    private val unityTenantsGroup: UnityTenantsGroup = (context.getActivity()?.application as UnityBaseApplication).provideUnityBaseComponent().provideUnityTargetConfigProvider().unityTenantsGroup

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)

        if( unityTenantsGroup == UnityTenantsGroup.PROMETHEUS && webView != null ) {
            // Invokes the page's JavaScript function of that name.
            webView.loadUrl("javascript:fixIframeContainerRatio()")

        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {

            val uri = Uri.parse(url)
            when {
                // Links into bundled assets are swallowed without navigation.
                uri.scheme == "file" && uri.pathSegments.isNotEmpty() && uri.pathSegments[0] == "android_asset" -> {
                    //DO NO THING
                    return true
                }
                //start file downloader
                url.endsWith(".pdf") && handler.downloadFile(url) -> {
                    // Reached only when downloadFile returns true; a PDF that it rejects falls
                    // through and opens like any other link.
                    return true
                }
                uri.host?.contains("syndication.twitter.com") == true -> {
                    // do not load syndication.twitter.com links
                    return true
                }
                else -> {
                    // Any other link goes to the handler instead of loading inside this WebView.
                    handler.openWebsiteUrl(false, url)
                    return true
                }
            }
        }
        // A null URL lets the WebView handle the load normally.
        return false
    }
}
