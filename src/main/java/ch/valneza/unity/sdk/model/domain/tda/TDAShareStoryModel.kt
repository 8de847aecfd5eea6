/*
 * Holds a shared story's values; only sharingPlatform may change after construction.
 */
package ch.valneza.unity.sdk.model.domain.tda

class TDAShareStoryModel(
    val storyId: String?,
    val shareUrl: String?,
    var sharingPlatform: String?
)
