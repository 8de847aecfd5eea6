/*
 * Picks the width-to-height ratio for a media element's video view: a cropped variant forces 0.8,
 * and a null element, an ad or a non-positive ratio falls back to 16:9.
 */
package ch.valneza.unitystory.ui.video.extensions

import ch.valneza.unity.sdk.model.data.MediaElement

const val DEFAULT_VIDEO_RATIO = 16f / 9f
const val CROPPED_VIDEO_RATIO = 0.8f

fun MediaElement?.getCroppedRatio(): Float {
    return if (this==null) {
        DEFAULT_VIDEO_RATIO
    } else {
        if (this.isCroppedVideoAvailable()) {
            CROPPED_VIDEO_RATIO
        } else {
            this.getRatio()
        }
    }
}

fun MediaElement?.getPlayerRatio(isTablet: Boolean, isAd: Boolean): Float {
    if (isAd) {
        return DEFAULT_VIDEO_RATIO
    }

    // A null element and a ratio of zero or below both end at 16:9. For example, aspect_ratio 1.0
    // with no cropped video gives 0.8 on a phone, because 1.0 < 1.3, and 16/9 on a tablet.
    var videoRatio = (this?.aspect_ratio ?: DEFAULT_VIDEO_RATIO).toFloat()
    if (videoRatio <= 0) {
        videoRatio = DEFAULT_VIDEO_RATIO
    }

    return if (this?.isCroppedVideoAvailable() == true) {
        CROPPED_VIDEO_RATIO
    } else {
        if (isTablet) {
            DEFAULT_VIDEO_RATIO
        } else if (videoRatio < 1.3f) {
            CROPPED_VIDEO_RATIO
        } else {
            videoRatio
        }
    }
}


fun MediaElement?.getRatio(): Float {
    return DEFAULT_VIDEO_RATIO
}
