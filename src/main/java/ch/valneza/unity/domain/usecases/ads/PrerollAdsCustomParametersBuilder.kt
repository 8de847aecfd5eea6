/*
 * Turns a VideoElement into one custom-parameters string for preroll video ads. It starts from the
 * DFP parameters for the item's story and adds the video id, a duration bucket, geoblocking,
 * aspect ratio, content categories and the advertising ID. It then removes excluded keys and joins
 * the pairs as key=value separated by &. Last, it percent-encodes =, & and , so the whole string
 * can travel as a single value.
 */
package ch.valneza.unity.domain.usecases.ads

import ch.valneza.unity.sdk.model.domain.VideoElement

class PrerollAdsCustomParametersBuilder(
        private val adsManager: UnityAdsManager,
        private val dfpParameters: DfpAdsCustomParametersBuilder) {


    /**
     * Encodes the separators produced by build, for example "a=1&b=x,y" becomes
     * "a%3D1%26b%3Dx%2Cy"; the same characters inside keys or values are encoded the same way.
     */
    private fun encodeCharacters(customParams: String): String {
        val equalsPattern = "=".toRegex()
        var encodedCustomParams = equalsPattern.replace(customParams, "%3D")

        val ampersandPattern = "&".toRegex()
        encodedCustomParams = ampersandPattern.replace(encodedCustomParams, "%26")

        val commaPattern = ",".toRegex()
        encodedCustomParams = commaPattern.replace(encodedCustomParams, "%2C")

        return encodedCustomParams
    }


    private fun getParameters(item: VideoElement): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            putAll(dfpParameters.getParameters(storyId = item.storyId))
            item.mediaElement?.video_id?.also {
                put("videoid", it)
            }
            item.mediaElement?.run {
                put("duration", durationAsTShirtSize(duration))
                put("geoblocking", "$geoblocking")
                put("aspectratio", "$aspect_ratio")
            }
            // Category values are joined with ", "; the comma is later encoded as %2C, and the
            // space is kept.
            item.mediaElement?.meta?.content_category?.let {
                it.values.joinToString(", ")
            }?.also {
                put("content_category", it)
            }
            adsManager.advertisingId?.also {
                put("videoidfa", it)
            }
            // The exclusion is applied again, so that keys added here, such as videoidfa or
            // videoid, can also be removed by the config.
            adsManager.customParametersConfig.excludeParameters.also { keys ->
                this.minusAssign(keys)
            }
        }
    }

   fun build(item: VideoElement): String {
       return getParameters(item).let {
            buildString {
                it.forEach { (key, value) ->
                    if (isNotEmpty()) {
                        append('&')
                    }
                    append(key).append('=').append(value)
                }
            }
        }.let { encodeCharacters(it) }
    }

    /**
     * Each upper bound is inclusive, so 15 gives "S", 16 gives "M", and 120 or more gives "XXL".
     */
    private fun durationAsTShirtSize(duration: Int) =
            when {
                duration <= 9 -> "XS"
                duration <= 15 -> "S"
                duration <= 29 -> "M"
                duration <= 59 -> "L"
                duration <= 119 -> "XL"
                else -> "XXL"
            }


}
