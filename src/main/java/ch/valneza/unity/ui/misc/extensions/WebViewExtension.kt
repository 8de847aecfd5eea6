/*
 * Configures a WebView for story pages and keeps a native overlay view lined up with page content
 * while the WebView scrolls. overlayOffset stores the overlay's page position in pixels as a view
 * tag. overlayScroll reads that tag on each scroll, so overlayOffset must run first.
 */
package ch.valneza.unity.ui.misc.extensions

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import ch.valneza.unity.ui.R

fun WebView.initSettingsForStory() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.loadWithOverviewMode = true
    isHorizontalScrollBarEnabled = false
    minimumWidth = context.getScreenWidth()
    // Compatibility mode keeps insecure scripts and frames off secure pages.
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    cookieManager.setAcceptThirdPartyCookies(this, true)
    settings.mediaPlaybackRequiresUserGesture = false
}

fun WebView.overlayOffset(position: String, overlayView: View) {
    val offsetY = position.toFloat() * resources.displayMetrics.density
    overlayView.setTag(R.id.webView, offsetY)
    // For position "100" at density 2, with scrollY 50 and a top margin of 10, translationY is 200
    // - 50 - 10 = 140.
    overlayView.translationY = offsetY - scrollY - ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
}

fun WebView.overlayScroll(t: Int, overlayView: View) {
    val translation = overlayView.getTag(R.id.webView)?.let { it as Float }
    if (translation != null) {
        overlayView.translationY = translation - t - ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    }
}

fun WebView.updateOverlayHeight(overlayId: String, height: Int, shouldCallback: Boolean) {
    // The height is sent in dp, with the fraction dropped: 301 px at density 2 becomes 150.
    val jsCommand = String.format(
        "javascript:updateOverlayRectangle('%s','%d','%d')",
        overlayId,
        (height / resources.displayMetrics.density).toInt(),
        if (shouldCallback) 1 else 0
    )
    loadUrl(jsCommand)
}
