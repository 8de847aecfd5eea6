/*
 * Renders an external link teaser in a feed web view by filling its HTML template, then wires up
 * the click, iframe and tracking hooks.
 */
package ch.valneza.unity.ui.misc.extensions.model

import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface
import ch.valneza.unity.ui.feature.webview.FeedWebView

fun ExternalLinkTeaser.loadIntoWebView(
    iwWebView: FeedWebView,
    css: String? = "",
    callback: ((FeedItem) -> Unit)? = null,
    webViewEventsCallback: FirebaseEventsTrackerJSInterface.WebViewTrackListener? = null
) {
    // Resets the view with this teaser's embed settings, whether it was laid out as a small cell,
    // and its new-window flag before any content loads.
    iwWebView.reset(embedLinkSettings, cellType == "small", openInNewWindow)

    // Substitutes the &src& and &css& placeholders. A null template yields an empty page.
    with(webTemplate
            ?.replace("&src&", this.embedUrl.orEmpty())
            ?.replace("&css&", css.orEmpty())
            .orEmpty()
    ) {
        // Height defaults to '100%' when embedHeight is null.
        val template = replace("&height&", embedHeight ?: "100%")
        // When autofit is disabled, any script tag referencing iframe_autofit_receive.js is
        // stripped before loading with an empty base URL.
        iwWebView.loadDataWithBaseURL(
                "",
                if (isAutofitDisabled)
                    template.replace("<script.*iframe_autofit_receive.js.*script>".toRegex(), "")
                else template,
                "text/html",
                "UTF-8",
                ""
        )
        // The click callback receives the teaser itself, not the web view.
        iwWebView.clickListener = { callback?.invoke(this@loadIntoWebView) }
        iwWebView.setIframeLoadEmbedUrl(embedUrl)
        iwWebView.setWebViewEventsListener(webViewEventsCallback)
    }
}
