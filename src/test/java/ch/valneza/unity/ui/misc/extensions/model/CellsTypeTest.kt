package ch.valneza.unity.ui.misc.extensions.model

import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The big and small cells of a feed: a big cell, then rows of three small cells, each full row
 * followed by a big cell again.
 */
class CellsTypeTest {

    @Test
    fun linkAfterAFullRowStartsTheNextRow() {
        val articles = List(7) { ArticleTeaser(id = "a$it", type = "articles") }
        val link = ExternalLinkTeaser(url = "https://example.com/")
        val feed = articles.take(4) + link + articles.drop(4)

        feed.setCellsType()

        // big, a row of three, then the link and two articles fill the next row
        assertEquals(listOf("big", "small", "small", "small", "small", "small", "small", "big"),
            feed.map { (it as? ArticleTeaser)?.cellType ?: (it as ExternalLinkTeaser).cellType })
    }
}
