package ch.valneza.unitysdk.data.remote.cookies

import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.net.URI

/**
 * A java.net cookie handler that keeps its cookies in the WebView's cookie store
 * (android.webkit.CookieManager), so OkHttp calls and web views share one set of cookies.
 */
class WebkitCookieManagerProxy(store: CookieStore?, cookiePolicy: CookiePolicy?) :
    CookieManager(store, cookiePolicy) {

    private val webkitCookieManager: android.webkit.CookieManager =
        android.webkit.CookieManager.getInstance()

    @Throws(IOException::class)
    override fun put(uri: URI?, responseHeaders: Map<String, List<String>>?) {
        if (uri == null || responseHeaders == null) return
        put(uri.toString(), responseHeaders)
    }

    /** Saves every Set-Cookie / Set-Cookie2 value for the url in the webkit store. */
    fun put(url: String?, responseHeaders: Map<String, List<String>>?) {
        if (url == null || responseHeaders == null) return
        for ((key, values) in responseHeaders) {
            if (key.equals("Set-Cookie2", ignoreCase = true) || key.equals("Set-Cookie", ignoreCase = true)) {
                for (value in values) {
                    webkitCookieManager.setCookie(url, value)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun get(uri: URI?, requestHeaders: Map<String, List<String>>?): Map<String, List<String>> {
        require(uri != null && requestHeaders != null) { "Argument is null" }
        val res = HashMap<String, List<String>>()
        val cookie = webkitCookieManager.getCookie(uri.toString())
        if (cookie != null) {
            res["Cookie"] = listOf(cookie)
        }
        return res
    }
}
