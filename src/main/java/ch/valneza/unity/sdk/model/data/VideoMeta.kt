/*
 * Serializable video metadata in which every property defaults to null, so a no-argument
 * constructor exists. Only content_category is a mutable map.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class VideoMeta(
    var legacy_video_id: Int? = null,
    var story_id: String? = null,
    var origin: String? = null,
    var media_id: String? = null,
    var content_category: MutableMap<Int, String>? = null,
    val teams: Map<Int, String>? = null,
    val videotype: String? = null,
    val videocontent: List<String>? = null,
    ) : Serializable
