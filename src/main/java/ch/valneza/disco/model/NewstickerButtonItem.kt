package ch.valneza.disco.model

import ch.valneza.disco.model.domain.DomainCategoryItem

data class NewstickerButtonItem(
    var categoryItem: DomainCategoryItem
) : DiscoFeedItem() {
    /**
     * True only when the old item is a newsticker button with an equal categoryItem.
     */
    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is NewstickerButtonItem && oldItem.categoryItem == categoryItem
    }
}
