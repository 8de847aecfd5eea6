/*
 * Stores cookie models in the webkit cookie store for one URL. It turns each model into its string
 * form and passes the list as the values of a single Set-Cookie header map.
 */
package ch.valneza.unity.domain.misc.cookies

import android.content.Context
import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy
import java.util.Collections

class CustomCookiesManager(
    val context: Context,
    val webkitCookieManagerProxy: WebkitCookieManagerProxy,
) {

    fun updateCookies(url: String?, cookies: List<CookieModel>) {
        try {
            val cookiesList = mutableListOf<String>()
            cookies.forEach {
                cookiesList.add(it.toString())
            }
            // Each cookie string becomes one Set-Cookie value. Any error thrown here is caught and
            // dropped without logging.
            webkitCookieManagerProxy.put(
                url,
                Collections.singletonMap(
                    "Set-Cookie",
                    cookiesList
                )
            )
        } catch (e: Throwable) {
        }


    }
}
