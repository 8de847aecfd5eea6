package ch.valneza.unitystory.misc.extensions

import android.webkit.WebView

/**
 * Close this web view and all subviews (inline frames) in the object hierarchy. Release it from
 * memory. Please don't call this view again afterwards.
 */
fun WebView.destroyData() {
    // JavaScript is disabled first so no script runs while the page is unloaded.
    settings?.javaScriptEnabled = false
    removeAllViews()
    // Loading a blank page stops any playing media before destroy releases the view.
    loadUrl("about:blank")
    destroy()
}
