package ch.valneza.disco.model

import ch.valneza.disco.model.domain.DomainCategoryItem

data class DiscoCategoryButtonModel(
    var categoryItem: DomainCategoryItem
) : DiscoFeedItem() {
    /**
     * True only when the old item is a category button with an equal categoryItem.
     */
    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is DiscoCategoryButtonModel && oldItem.categoryItem == categoryItem
    }
}
