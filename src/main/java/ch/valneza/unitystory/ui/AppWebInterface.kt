package ch.valneza.unitystory.ui

import android.content.Context
import android.webkit.JavascriptInterface

/**
 * Object exposed to page JavaScript; only postMessage is callable from the page.
 */
internal class AppWebInterface(val context: Context) {

    @JavascriptInterface
    fun postMessage(msg: String) {
        // Messages from the page are currently ignored
    }
}
