/*
 * Feed item wrapping a single external link teaser, whose own areContentTheSame decides content
 * equality.
 */
package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser

data class DiscoExternalLinkTeaser(
        var linkedElement: ExternalLinkTeaser

) : DiscoFeedItem() {

    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is DiscoExternalLinkTeaser && oldItem.linkedElement.areContentTheSame(linkedElement)
    }
}
