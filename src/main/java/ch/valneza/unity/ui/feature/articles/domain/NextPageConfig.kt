package ch.valneza.unity.ui.feature.articles.domain

import ch.valneza.unity.sdk.model.domain.FeedItem

/**
 * Describes the next page to load: its url and the teasers already shown.
 */
class NextPageConfig(
    val url: String,
    /**
    Current list of teasers, passed on with the next page's loading parameters.
     */
    val currentListIds: List<FeedItem>
)
