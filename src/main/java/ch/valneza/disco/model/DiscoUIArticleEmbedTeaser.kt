/*
 * Feed item pairing an article teaser with an external link. Both diff checks compare only the
 * article teaser, so a change to the link alone is never detected.
 */
package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser

data class DiscoUIArticleEmbedTeaser(
        val articleElement: UIArticleTeaserModel,
        var linkedElement: ExternalLinkTeaser
) : DiscoFeedItem() {

    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        // Items of any other feed type always give false.
        return oldItem is DiscoUIArticleEmbedTeaser && this.articleElement.areContentTheSame(oldItem.articleElement)
    }

    override fun areItemsTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is DiscoUIArticleEmbedTeaser && this.articleElement.areItemsTheSame(oldItem.articleElement)
    }

}
