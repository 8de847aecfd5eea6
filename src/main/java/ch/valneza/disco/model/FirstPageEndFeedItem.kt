package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.domain.CustomTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem

/**
 * Content check is true for any other end-of-page marker, so once matched this marker is never
 * redrawn for content.
 */
class FirstPageEndFeedItem :CustomTeaser(){
    override fun areContentTheSame(oldItem: FeedItem): Boolean {
        return oldItem is FirstPageEndFeedItem
    }
}
