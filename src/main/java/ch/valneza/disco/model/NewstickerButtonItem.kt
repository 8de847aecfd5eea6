package ch.valneza.disco.model

import ch.valneza.disco.model.domain.DomainCategoryItem

data class NewstickerButtonItem(
    var categoryItem: DomainCategoryItem
) : DiscoFeedItem() {
    /**
     * Always true, so a changed categoryItem never triggers a content rebind.
     */
    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return true
    }
}
