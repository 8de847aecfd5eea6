/*
 * Fetches oEmbed HTML asynchronously and injects it into placeholder divs of a WebView page.
 * getOEmbedPlaceHolder starts a request and returns an empty div whose id is derived from the URL.
 * When a response arrives, its HTML goes straight to the WebView if the page has loaded; otherwise
 * it waits in map until onHtmlLoaded flushes it. init must supply the WebView before injection can
 * happen, and onDestroy detaches it and resets the loaded flag.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.webkit.WebView

import ch.valneza.unity.sdk.model.data.OEmbed
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.data.remote.UnityStoryService
import ch.valneza.unitystory.misc.extensions.fixInstagramEmbedHtml

import timber.log.Timber

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads oEmbed HTML and injects it into a WebView.
 */

class OEmbedManager
constructor(var unityStoryService: UnityStoryService){

    // Holds pending HTML keyed by oEmbed URL and also serves as the lock shared by response
    // handling and onHtmlLoaded. Entries are not removed after a flush, so a later onHtmlLoaded
    // injects them again.
    private val map: MutableMap<String, String> = mutableMapOf()
    // This flag decides between immediate injection and buffering. Only onHtmlLoaded sets it, and
    // only onDestroy clears it.
    var isLoaded = false
    var webView : WebView? = null


    private fun fixEmbedHtml(provided: String?, provider: String) : String?{
        return provided
                ?.replace("\"//www.instagram.com/embed.js", "\"https://www.instagram.com/embed.js")
    }

    // The same key is used as the placeholder div id and as the target of the injection script.
    // The same URL always yields the same id.
    private fun getKeyFromUrl(url: String) = "oembed_${url.hashCode()}"

    private fun handleResponseFromUrl(url: String, oEmbed: OEmbed, provider: String) {

        val html = oEmbed.getElementText().fixInstagramEmbedHtml()

        // A response without text is dropped, and its placeholder stays empty.
        if (html == null) return

        synchronized(map) {
            if (isLoaded) {
                this.passContentToWebView(url, html)
            } else {
                map.put(url, html)
            }
        }
    }

    private fun loadHtml(oEmbedUrl: String, provider: String) {
        Timber.d(" oEmbed load $oEmbedUrl ${webView?.hashCode() ?: 0} ${(webView?.tag as UnityArticle?)?.content?.article?.title}")

        unityStoryService.loadEmbedHtml(oEmbedUrl).enqueue(object : Callback<OEmbed> {
            override fun onResponse(call: Call<OEmbed>, response: Response<OEmbed>) {
                response.body()?.let {oEmbed -> handleResponseFromUrl(oEmbedUrl, oEmbed, provider) }
            }

            override fun onFailure(call: Call<OEmbed>, t: Throwable) {
            }
        })
    }

    private fun passContentToWebView(url: String, htmlContent: String) {
        Timber.d("oEmbed pass content  ${hashCode()} ${webView?.hashCode() ?: 0} ${(webView?.tag as UnityArticle?)?.content?.article?.title} $url")

        // Posting runs the script on the WebView's UI thread. If the WebView is null at that
        // point, nothing is injected.
        webView?.post {
            // Sets the placeholder's innerHTML, then calls the page's nodeScriptReplace function
            // on the same node.
            val script = "document.getElementById(\"${getKeyFromUrl(url)}\").innerHTML='" + prepareHtmlToJSEngine(htmlContent) + "';" +
                    "nodeScriptReplace(document.getElementById(\"${getKeyFromUrl(url)}\"));"
            webView?.loadUrl("javascript:(function(){$script})()")
        }
    }

    // Escapes content for a single-quoted JS string inside a javascript: URL. Backslashes are
    // escaped first so later escapes are not doubled; then quotes, % as \x25, and U+2028/U+2029
    // are escaped. Any other non-space whitespace collapses to one space. Example: "it's\n50%"
    // becomes "it\'s 50\x25".
    private fun prepareHtmlToJSEngine(htmlConent: String) = htmlConent.trim()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("%", "\\x25")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
            .replace("[^\\S ]+".toRegex(), " ")

    // Each call issues a new request as a side effect, before the placeholder is returned.
    fun getOEmbedPlaceHolder(oEmbedUrl: String, provider: String) : String{
        loadHtml(oEmbedUrl, provider)

        return "<div class=\"emdedContainer\" id=\"${getKeyFromUrl(oEmbedUrl)}\"></div>"
    }

    fun init(webView: WebView) {
        Timber.d(" oEmbed init ${webView.hashCode()} ${hashCode()}")
        this.webView = webView
    }

    fun onDestroy() {
        isLoaded = false
        webView = null
    }

    fun onHtmlLoaded() {
        // Setting the flag inside the lock means a concurrent response either lands in map before
        // this flush or is injected directly afterwards.
        synchronized(map) {
            isLoaded = true
            for ((key, value) in map.entries) {
                passContentToWebView(key, value)
            }
        }
    }
}
