/*
 * Pairs a story id with a reading step; timeToScrollSec defaults to null.
 */
package ch.valneza.unity.sdk.model.domain.tda

class TDAStoryReadingModel(
    val storyId: String?,
    val storyAction: StoryReadingAction?,
    val timeToScrollSec: Float? = null
)
