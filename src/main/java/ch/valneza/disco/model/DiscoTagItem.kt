/*
 * Wraps a tag item together with image data for the feed; both the identity check and the content
 * check are handed to the wrapped tag.
 */
package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.domain.TagItem

/**
 * Disco entity for a tag item with its image data
 */
data class DiscoTagItem(
    var linkedElement: TagItem,
    var imageUrl: String?,
    var imageColor: String?,
    var focusPoint: ArticleContent.FocusPoint?
) : DiscoFeedItem() {

    override fun areItemsTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is DiscoTagItem && oldItem.linkedElement.areItemsTheSame(linkedElement)
    }

    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        // imageUrl, imageColor and focusPoint are not compared, so a change in only those reports
        // the same content.
        return oldItem is DiscoTagItem && oldItem.linkedElement.areContentTheSame(linkedElement)
    }
}
