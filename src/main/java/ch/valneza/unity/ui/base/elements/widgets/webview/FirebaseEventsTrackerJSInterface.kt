/*
 * Receives tracking calls from page JavaScript and forwards them to an optional listener as a map
 * of keys to values.
 */
package ch.valneza.unity.ui.base.elements.widgets.webview

import android.net.Uri
import android.webkit.JavascriptInterface

class FirebaseEventsTrackerJSInterface(
    var listener: WebViewTrackListener? = null
) {

    /**
     * The string is parsed as a URI and every query parameter that has a value is kept; for a
     * repeated key, getQueryParameter returns only the first value.
     */
    private fun getTrackMap(parameters: String): Map<String, String> {
        val uri = Uri.parse(parameters)
        return uri.queryParameterNames.mapNotNull { key ->
            uri.getQueryParameter(key)?.let { Pair(key, it) }
        }.toMap()
    }

    @JavascriptInterface
    fun trackFirebaseEvent(parameters: String?) {
        // Null or blank input is dropped before any parsing.
        if (parameters.isNullOrBlank()) return
        listener?.trackWebEvent(getTrackMap(parameters))
    }

    interface WebViewTrackListener {
        fun trackWebEvent(params: Map<String, String>)
    }

    companion object {
        /**
         * This matches the object name that the injected page script calls.
         */
        const val TRACK_FIREBASE_EVENT_JS_NAME = "trackFirebaseEvent"
    }
}
