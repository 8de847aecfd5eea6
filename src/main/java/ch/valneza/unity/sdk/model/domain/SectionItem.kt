/*
 * Describes one item in a section and compares itself only with another SectionItem; any other
 * kind of FeedItem never matches.
 */
package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.ArticleIcon

data class SectionItem(
    val title: String? = null,
    val layout: String? = null,
    val pointerCategoryID: String? = null,
    val fullUrlPath: String? = null,
    val articleTeaser: ArticleTeaser? = null,
    val customTypeIdentifier: String? = null,
    val showTitle: Boolean = false,
    val subtype: String? = null,
    val type: String? = null,
    var icon: ArticleIcon? = null
): FeedItem() {

    /**
     * Identity rests on pointerCategoryID alone, so two items whose IDs are both null count as the
     * same.
     */
    override fun areItemsTheSame(oldItem: FeedItem): Boolean {
        if (oldItem is SectionItem) {
            return oldItem.pointerCategoryID == pointerCategoryID
        } else return false
    }

    override fun areContentTheSame(oldItem: FeedItem): Boolean {
        if (oldItem is SectionItem) {
            return oldItem.title == title && oldItem.pointerCategoryID == pointerCategoryID
        } else return false
    }
}
