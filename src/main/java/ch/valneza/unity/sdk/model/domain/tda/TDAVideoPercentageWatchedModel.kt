/*
 * Holds a video's watched percentage with its page; all values nullable.
 */
package ch.valneza.unity.sdk.model.domain.tda

class TDAVideoPercentageWatchedModel(
    val videoId: String?,
    val percentage: Double?,
    val positionPage: String?
)
