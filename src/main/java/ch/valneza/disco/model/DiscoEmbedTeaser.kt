/*
 * Feed item holding an external link teaser plus optional title, description, call-to-action text
 * and link, and a bottom margin size.
 */
package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser

data class DiscoEmbedTeaser(
    var linkedElement: ExternalLinkTeaser,
    var title: String?,
    var description: String?,
    var ctaButtonText: String?,
    var ctaButtonLink: String?,

    var marginBottomSize: String?
) : DiscoFeedItem() {

    /**
     * Only linkedElement is compared; the nullable text fields take no part.
     */
    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is DiscoEmbedTeaser && oldItem.linkedElement.areContentTheSame(linkedElement)
    }
}
