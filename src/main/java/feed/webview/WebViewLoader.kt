/*
 * Loads an external link teaser into a web view. The teaser's HTML body is first tinted with the
 * app background color, then dark mode is turned off when the embed URL asks for it.
 */
package feed.webview

import android.content.Context
import android.net.Uri
import ch.valneza.disco.R
import ch.valneza.unity.disco.base.misc.utils.WebViewUtils
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface
import ch.valneza.unity.ui.feature.webview.FeedWebView
import ch.valneza.unity.ui.misc.extensions.getColorCompat
import ch.valneza.unity.ui.misc.extensions.model.loadIntoWebView

object WebViewLoader {

    fun loadIntoWebView(
        context: Context,
        externalTeaser: ExternalLinkTeaser,
        webView: FeedWebView,
        callback: ((FeedItem) -> Unit)? = null,
        articleDetailWebViewListener: FirebaseEventsTrackerJSInterface.WebViewTrackListener? = null
    ) {
        val widgetBackgroundColor: String = context.getColorCompat(R.color.backgroundColor).let {
            // Drops the alpha byte so the format yields six hex digits, e.g. 0xFF121212 becomes
            // 0x121212, giving "#121212".
            val rgbColor = it and 0x00FFFFFF
            String.format("#%06X", rgbColor)
        }
        // A null template stays null. The result is written back onto the teaser, so loading the
        // same teaser again adds another bgcolor attribute.
        var template = externalTeaser.webTemplate?.replace("<body", "<body bgcolor=\"$widgetBackgroundColor\" ")

        externalTeaser.webTemplate = template

        externalTeaser.loadIntoWebView(webView, callback = callback, webViewEventsCallback = articleDetailWebViewListener)

        externalTeaser.embedUrl?.let {
            // Only an exact "false" value disables dark mode. A missing parameter or any other
            // value leaves the web view unchanged.
            if (Uri.parse(it).getQueryParameter("dark") == "false") {
                WebViewUtils.disableDarkModeForWebView(context, webView)
            }
        }
    }
}
