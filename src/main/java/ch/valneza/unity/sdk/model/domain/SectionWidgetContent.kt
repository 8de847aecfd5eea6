/*
 * Models a feed section that holds its own list of feed items, and decides sameness and equal
 * content by comparing those nested items pairwise, in order.
 */
package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.ArticleIcon

data class SectionWidgetContent(
    val categoryId: String? = null,
    var title: String? = null,
    val type: String? = null,
    val customTypeIdentifier: String? = null,
    var items: List<FeedItem>? = null,
    var icon: ArticleIcon? = null,
    var layoutIdentifier: Int? = 0,
    var showTitle: Boolean = true,
    var sortID: String? = null,
    var subtype: String? = null
) : FeedItem() {

    /**
     * Only the nested lists decide the result: fields such as title or categoryId are not
     * compared, and two sections whose lists are both null count as the same.
     */
    override fun areItemsTheSame(oldItem: FeedItem): Boolean {
        if (oldItem !is SectionWidgetContent)
        return false

        // A size mismatch, including null against any list, ends the check before oldItem.items is
        // indexed.
        if(this.items?.size != (oldItem as SectionWidgetContent).items?.size) return false

        this.items?.forEachIndexed{ index, item ->
            if(item.areItemsTheSame(oldItem.items?.get(index) ?: return false).not())
                return false
        }
        return true
    }
    override fun areContentTheSame(oldItem: FeedItem): Boolean {
        if (oldItem !is SectionWidgetContent)
            return false

        if(this.items?.size != (oldItem as SectionWidgetContent).items?.size) return false

        this.items?.forEachIndexed{ index, item ->
            if(item.areContentTheSame(oldItem.items?.get(index) ?: return false).not())
                return false
        }
        return true
    }
}
