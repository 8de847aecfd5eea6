/*
 * Holds one feed section, meaning its list of child FeedItems plus display settings. It compares
 * itself with another FeedItem by walking both child lists in step.
 */
package ch.valneza.unity.sdk.model.domain

data class SectionContent(
    var categoryId: String? = null,
    var title: String? = null,
    val type: String? = null,
    var items: List<FeedItem>,
    var transformTime: Long = System.currentTimeMillis(),
    var cellType: String? = "big",
    var smallCellPositionInRow: Int? = null,
    var contentUrl: String? = null,
    var contentData: SectionContentData? = null,
    var categoryIdNow2: String? = null
): FeedItem() {

    /**
     * The section's own fields, such as categoryId and title, are ignored here. Two sections match
     * only when both lists have the same length and each child matches the child at the same
     * index, so two empty lists count as the same.
     */
    override fun areItemsTheSame(oldItem: FeedItem): Boolean {
        if (oldItem is SectionContent) {
            if (items.size != oldItem.items.size)
                return false
            for (index in 0..<items.size) {
                if (!items[index].areItemsTheSame(oldItem.items[index]))
                    return false
            }
            return true
        } else return false
    }

    /**
     * This uses the same index-by-index walk, but asks each child whether its content matches.
     */
    override fun areContentTheSame(oldItem: FeedItem): Boolean {
        if (oldItem is SectionContent) {
            if (items.size != oldItem.items.size)
                return false
            for (index in 0..<items.size) {
                if (!items[index].areContentTheSame(oldItem.items[index]))
                    return false
            }
            return true
        } else return false
    }
}
