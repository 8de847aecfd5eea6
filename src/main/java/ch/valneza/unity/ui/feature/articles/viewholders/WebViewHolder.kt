/*
 * Shows an ExternalLinkTeaser's embed URL in a FeedWebView. The URL last loaded is stored as a
 * view tag keyed by the WebView's own id, so rebinding the same link does not reload the page. The
 * user agent is set once, when the holder is created.
 */
package ch.valneza.unity.ui.feature.articles.viewholders

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.R
import ch.valneza.unity.ui.base.BaseArticleTeaserHolder
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface
import ch.valneza.unity.ui.feature.webview.FeedWebView
import ch.valneza.unity.ui.misc.extensions.setUserAgent
import ch.valneza.unity.ui.misc.extensions.model.loadIntoWebView

internal class WebViewHolder(
    val context: Context,
    layoutResId: Int,
    parent: ViewGroup,
    val callback: ((FeedItem) -> Unit)? = null,
    private val webViewEventsListener: FirebaseEventsTrackerJSInterface.WebViewTrackListener? = null,
) : BaseArticleTeaserHolder(context, layoutResId, parent) {

    /**
     * Done in init, so the user agent is applied once for each holder and not on every bind.
     */
    init {
        containerView?.findViewById<WebView>(R.id.iwWebView)!!.apply {
            setUserAgent(webViewType = "1")
        }
    }

    /**
     * Items that are not ExternalLinkTeaser are ignored after the base bind.
     */
    override fun onBind(item: FeedItem) {
        super.onBind(item)
        (item as? ExternalLinkTeaser)?.let { externalLink ->
            if (containerView?.findViewById<FeedWebView>(R.id.iwWebView)!!.getTag(R.id.iwWebView) != externalLink.embedUrl) {
                // The tag is written before loading, so a later bind with the same URL is skipped
                // even while this load is still running.
                containerView?.findViewById<FeedWebView>(R.id.iwWebView)!!.setTag(R.id.iwWebView, externalLink.embedUrl)
                // The item callback and the events listener are passed through to loadIntoWebView.
                containerView?.findViewById<FeedWebView>(R.id.iwWebView)!!.let { webView ->
                    externalLink.loadIntoWebView(iwWebView = webView, callback = callback, webViewEventsCallback = webViewEventsListener)
                }
            }
        }
    }
}
