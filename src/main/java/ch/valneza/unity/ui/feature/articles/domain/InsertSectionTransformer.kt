/*
 * Moves category blocks inside a teaser list. Each "custom" item whose identifier starts with
 * insertSection names a category in its category query parameter. The section pointing to that
 * category and the items after it, up to the next section, are cut out and put in the marker's
 * place. The marker itself is always removed, and transform restarts on the changed list until no
 * marker is left.
 */
package ch.valneza.unity.ui.feature.articles.domain

import android.net.Uri
import ch.valneza.unity.sdk.model.data.ArticleItem
import kotlin.text.startsWith

internal object InsertSectionTransformer {

    private const val TYPE = "custom"
    private const val SUBTYPE = "insertSection"
    private const val CATEGORY_ID = "category"

    fun canHandle(item: ArticleItem) =
        item.type == TYPE && item.identifier?.startsWith(SUBTYPE) == true

    private fun extractItemsForCategory(
        categoryId: String?,
        position: Int,
        srcTeasers: MutableList<ArticleItem>
    ): List<ArticleItem> {
        if (categoryId.isNullOrEmpty())
            return emptyList()

        var categoryStartIndex = -1
        // The default end is the last index, so the last section in the list runs to the end of
        // the list.
        var categoryEndIndex = srcTeasers.size -1
        // first section pointing to the category
        for (index in 0 until srcTeasers.size) {
            val item = srcTeasers[index]
            if (item.isSection && item.pointerCategoryID == categoryId) {
                categoryStartIndex = index
                break
            }
        }
        // the category ends right before the next section
        if (categoryStartIndex >= 0) {
            for (index in categoryStartIndex + 1 until srcTeasers.size) {
                if (srcTeasers[index].isSection) {
                    categoryEndIndex = index -1
                    break
                }
            }
        }

        if (categoryStartIndex < 0)
            return emptyList()

        // Only extracts when the insert item sits outside the category's range; the section and
        // every item up to the next section are removed and returned in order.
        if (position < categoryStartIndex || position > categoryEndIndex) {
            // For example, with size 8, sections at 2 and 5 and the category at 2, the block is
            // 2..4 and the range 0..2 removes three items at index 2.
            return (0..(categoryEndIndex - categoryStartIndex)).map { srcTeasers.removeAt(categoryStartIndex) }
        }
        // A marker inside its own block moves nothing, and it is still removed by transform.
        return emptyList()
    }

    fun transform(srcTeasers: MutableList<ArticleItem>): MutableList<ArticleItem> {
        for (position in 0 until srcTeasers.size) {
            val item = srcTeasers[position]
            if (canHandle(item)) {
                val categoryId = Uri.parse(item.identifier).getQueryParameter(CATEGORY_ID)
                val items = extractItemsForCategory(categoryId, position, srcTeasers)
                // The marker is found again by equality because removing a block in front of it
                // shifts its index. The block is then inserted where the marker stood.
                srcTeasers.forEachIndexed { index, articleItem ->
                    if (articleItem == item) {
                        srcTeasers.remove(item)
                        if (items.isNotEmpty())
                            srcTeasers.addAll(index, items)
                        // Each recursion removes one marker, so the recursion ends once no marker
                        // is left.
                        return transform(srcTeasers)
                    }
                }
            }
        }
        return srcTeasers
    }
}
