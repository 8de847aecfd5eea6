package ch.valneza.unity.ui.feature.articles.domain

import ch.valneza.unity.sdk.model.data.ArticleItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An "insertSection" item of a feed names a category; that category's section and its items move
 * to the item's place.
 */
@RunWith(RobolectricTestRunner::class)
class InsertSectionTransformerTest {

    private fun section(category: String) = ArticleItem(id = "s$category", type = "section", pointerCategoryID = category)
    private fun article(id: String) = ArticleItem(id = id, type = "articles")
    private fun insert(category: String) = ArticleItem(id = "i$category", type = "custom", identifier = "insertSection?category=$category")

    @Test
    fun categoryMovesToTheInsertItem() {
        val feed = mutableListOf(section("10"), article("a1"), insert("20"), article("a2"), section("20"), article("b1"), article("b2"))

        val ids = InsertSectionTransformer.transform(feed).map { it.id }

        assertEquals(listOf("s10", "a1", "s20", "b1", "b2", "a2"), ids)
    }

    @Test
    fun insertItemInsideItsOwnCategoryIsDropped() {
        val feed = mutableListOf(section("10"), article("a1"), insert("10"), article("a2"), section("20"), article("b1"))

        val ids = InsertSectionTransformer.transform(feed).map { it.id }

        assertEquals(listOf("s10", "a1", "a2", "s20", "b1"), ids)
    }
}
