/*
 * Feed item wrapping a section, with an optional category and an above-line flag; two layout
 * strings mark the special categories.
 */
package ch.valneza.disco.model

import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.sdk.model.domain.SectionItem

data class UISectionItem(
        var sectionModel: SectionItem,
        var categoryItem: DomainCategoryItem? = null,
        var isAboveLine: Boolean = false
) : DiscoFeedItem() {

    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        // Content equality goes only to the section model, so category and flag changes are
        // ignored.
        return oldItem is UISectionItem && oldItem.sectionModel.areContentTheSame(this.sectionModel)
    }

    fun isSpecialCategory() = isZueritipp() || isDasMagazin()
    fun isZueritipp() = sectionModel.layout == "zueriTipp"
    fun isDasMagazin() = sectionModel.layout == "dasMagazin"
}
