package ch.valneza.disco.model

import ch.valneza.disco.model.domain.DomainCategoryItem

data class DiscoCategoryButtonModel(
    var categoryItem: DomainCategoryItem
) : DiscoFeedItem() {
    /**
     * Always true, so content changes in categoryItem are never reported.
     */
    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return true
    }
}
