/*
 * Makes Glide cache images by URL without its query string, so URLs differing only in parameters
 * share one cache entry.
 */
package ch.valneza.unity.ui.misc.glide

import com.bumptech.glide.load.model.GlideUrl

class GlideUrlCustomCacheKey(url: String) : GlideUrl(url) {

    override fun getCacheKey(): String {
        val cacheKey = toStringUrl()

        return if (cacheKey.contains("?")) {
            val optimalCacheKey = cacheKey.substring(0, cacheKey.indexOf("?"))
            optimalCacheKey
        } else {
            cacheKey
        }
    }
}
