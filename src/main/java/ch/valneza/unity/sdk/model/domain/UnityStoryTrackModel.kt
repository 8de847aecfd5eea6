/*
 * Holds a story's ID, neighbouring story IDs, position and tracking data as a Serializable value;
 * storyId and mainCategoryFullUrlPath have no defaults, so every caller must pass them.
 */
package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.TrackingData

import java.io.Serializable

data class UnityStoryTrackModel(
    val storyId: String?,
    val followingStoriesIDs: List<String>? = null,
    val precedingStoriesIDs: List<String>? = null,
    val storyPositionRowNum: Int? = null,
    var category: String ?= null,
    val storyPositionPage: String? = null,
    val trackingData: TrackingData? = null,
    val isNow: Boolean = false,
    val channelUnity: String? = null,
    val mainCategoryFullUrlPath: String?
): Serializable
