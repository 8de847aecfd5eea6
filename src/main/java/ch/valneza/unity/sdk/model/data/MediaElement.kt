/*
 * Holds one media item's fields and chooses its playback URL: cropped URLs count only when
 * use_url_cropped allows them, otherwise the adaptive URL is preferred, then the high one.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class MediaElement(
    var date: String? = null,
    var aspect_ratio: Double? = null,
    var thumbnail: String? = null,
    var visible: Boolean = false,
    var date_updated: String? = null,
    var url_low: String? = null,
    var geoblocking: Boolean = false,
    var type: String? = null,
    var title: String? = null,
    var lead: String? = null,
    var duration: Int = 0,
    var url_high: String? = null,
    var url_adaptive: String? = null,
    var meta: VideoMeta? = null,
    var width: Int = 0,
    var channel_list: List<ChannelList>? = null,
    var show_ads: Boolean = true,
    var video_id: String? = null,
    var status: String? = null,
    var height: Int = 0,
    var corner_logo: String? = null,
    var community: CommunityData? = null,
    var metadataid: String? = null,
    var url_cropped: String? = null,
    var url_cropped_adaptive: String? = null,
    var use_url_cropped: String? = "1",
    var isNow: Boolean = false,
    var channelUnity: String? = null,
    var pageTitle: String? = null
) : Serializable {

    /**
     * Only the exact strings "1" and "true" enable cropping; null, "0" or "TRUE" disable it, and
     * the default "1" leaves it on.
     */
    private fun isCropped() =
        use_url_cropped == "1" || use_url_cropped == "true"

    /**
     * Ignores the cropping flag, so with only url_cropped set and use_url_cropped "0" this returns
     * true while provideVideoSource returns null.
     */
    fun checkVideoAvailable(): Boolean {
        if (!url_cropped.isNullOrEmpty()) {
            return true
        }

        if (!url_cropped_adaptive.isNullOrEmpty()) {
            return true
        }

        if (!url_adaptive.isNullOrEmpty()) {
            return true
        }

        if (!url_high.isNullOrEmpty()) {
            return true
        }
        return false
    }

    fun isCroppedVideoAvailable(): Boolean {
        if (isCropped()) {
            if (!url_cropped_adaptive.isNullOrEmpty()) return true
            if (!url_cropped.isNullOrEmpty()) return true
        }

        return false
    }

    // Cropped sources are only used when use_url_cropped enables them
    fun provideVideoSource(): String? = when {
        // With cropping off, both cropped URLs are skipped even when set.
        !url_cropped_adaptive.isNullOrEmpty() && isCropped() -> url_cropped_adaptive
        !url_cropped.isNullOrEmpty() && isCropped() -> url_cropped
        // Empty strings count as missing; null results only when all four URLs are null or empty.
        !url_adaptive.isNullOrEmpty() -> url_adaptive
        !url_high.isNullOrEmpty() -> url_high
        else -> null
    }
}
