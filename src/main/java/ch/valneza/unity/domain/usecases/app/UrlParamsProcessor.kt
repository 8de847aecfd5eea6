/*
 * Turns a URL string into a Uri that carries the analytics client id. processUrlParams first
 * replaces CID placeholders in the text. It then appends a cid query parameter when the host
 * starts with an entry from the remote config list and no cid is already set. Finally it hands the
 * Uri to the optional interceptor and returns that result unchanged.
 */
package ch.valneza.unity.domain.usecases.app

import android.content.Context
import android.net.Uri
import ch.valneza.unity.domain.usecases.analytics.GoogleAnalyticsTracker
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

class UrlParamsProcessor(
    private val fbConfigValuesProvider: UnityFBConfigValuesProvider,
    private val context: Context,
) {
    var urlParamProcessorInterceptor: UrlParamProcessorInterceptor? = null

    private fun isUrlWhiteListed(domain: String): Boolean {
        val cidAppendList = fbConfigValuesProvider.getCidAppendList()
        // Uses a case-insensitive prefix test on the host: entry "abc" matches host "ABC.def". A
        // missing list means no host matches.
        return cidAppendList?.map {it.asString}?.any {
            domain.startsWith(it, ignoreCase = true)
        } ?: false
    }

    fun appendCidParam(uri: Uri): Uri {
        // A Uri without a host, such as a relative path, is returned untouched.
        val domain = uri.host ?: return uri
        if (isUrlWhiteListed(domain)) {
            // Appends only when cid is missing or blank; an existing non-blank cid is kept.
            if (uri.getQueryParameter("cid").isNullOrBlank()) {
                return uri.buildUpon()
                    .appendQueryParameter("cid", GoogleAnalyticsTracker.getClientId(context))
                    .build()
            }
        }
        return uri
    }

    /*
    * Process urls by replacing placeholders with their values
    * @param url: [String] url to process
    * @return [Uri] which contains processed url
    * */
    fun processUrlParams(url: String): Uri {
        val uri = Uri.parse(ProcessUrlParamBuilder(url)
            .add("CID", GoogleAnalyticsTracker.getClientId(context))
            .build())

        // Placeholders are substituted first, so a template that already contains cid={{CID}} gets
        // a non-blank value and no second cid is appended.
        val uriWithCid =  appendCidParam(uri)

        // Copied to a local because the mutable property could otherwise change between the null
        // check and the call.
        val interceptor = urlParamProcessorInterceptor
        return when {
            interceptor != null -> interceptor.processUrlParams(uriWithCid)
            else -> uriWithCid
        }
    }

}
