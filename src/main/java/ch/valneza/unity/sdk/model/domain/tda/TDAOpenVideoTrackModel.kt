/*
 * Bundles the values tracked when a video opens; only videoId and title lack defaults. As
 * Serializable, it serializes only if any trackingData it holds is serializable too.
 */
package ch.valneza.unity.sdk.model.domain.tda

import ch.valneza.unity.sdk.model.data.TrackingData

import java.io.Serializable

class TDAOpenVideoTrackModel(
    var videoId: String?,
    var title: String?,
    var channelId: String? = null,
    var followingStories: List<String>? = null,
    var precedingStories: List<String>? = null,
    var videoPositionRowNum: Int? = null,
    var positionPage: String? = null,
    var trackingData: TrackingData? = null,
    var setDefaultPositionPageIfRequired: Boolean = false
): Serializable
