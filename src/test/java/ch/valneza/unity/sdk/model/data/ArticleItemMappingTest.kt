package ch.valneza.unity.sdk.model.data

import ch.valneza.disco.model.DiscoNewsTickerLightModel
import ch.valneza.disco.model.DiscoStubElement
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.sdk.model.domain.SectionWidgetContent
import ch.valneza.unity.sdk.model.extensions.toArticleItem
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Content-server items as Gson parses them, mapped to the domain feed items the feeds show, and
 * the diff rules the feed adapters rest on.
 */
class ArticleItemMappingTest {
    private val gson = Gson()

    private fun item(json: String) = gson.fromJson(json, ArticleItem::class.java)

    @Test
    fun contentServerItemsMapToTheirFeedItems() {
        val article = item(
            """{"id":"a1","category":"c","type":"articles","subtype":"opinion","pointerCategoryID":"p1",
               "layout":"lifestyle","feed":"articles","hasFullContent":true,"fullContent":{"html":"<p>x</p>"},
               "availableFor":{"web":false},
               "content":{"title":"T","url":"/story/a1","useEmbedUrl":true,"embedUrl":"https://e/1"}}"""
        )
        assertEquals("{\"html\":\"<p>x</p>\"}", article.fullContent)
        assertTrue(article.isAvailable)
        val teaser = article.toArticleTeaser()
        assertEquals("opinion", teaser.subType)
        assertEquals("p1", teaser.pointerCategoryID)
        assertEquals(true, teaser.useEmbeddedUrl)
        assertEquals("https://e/1", teaser.embedUrl)
        assertTrue(teaser.hasFullContent)
        assertTrue(teaser.isLifeStyle)
        assertNull(teaser.tenant)
        assertEquals("", teaser.showTitle)

        val section = item("""{"id":"s","type":"section","subtype":"custom","title":"News","showTitle":"true","pointerCategoryID":"p2"}""")
        assertTrue(section.isSection)
        val sectionItem = section.toSectionItem()
        assertTrue(sectionItem.showTitle)
        assertEquals("custom", sectionItem.articleTeaser?.subType)

        val slider = item("""{"type":"slider","pointerCategoryID":"p3","identifier":"id-3","content":{"title":null}}""").toSliderItem()
        assertEquals("p3", slider.categoryId)
        assertEquals("slider", slider.type)
        assertEquals("id-3", slider.contentUrl)

        val link = item("""{"type":"links","content":{"useEmbedUrl":true,"url":"https://x","openInNewWindow":true}}""")
        assertTrue(link.isExternalLink)
        assertEquals(true, link.toExternalLinkTeaser().useEmbeddedUrl)
        assertFalse(item("""{"type":"links"}""").isExternalLink)
        assertFalse(item("""{"id":"h","availableFor":{"app":false}}""").isAvailable)
    }

    @Test
    fun tagsBecomeTagItemsKeepingDescriptionAndImage() {
        val image = ArticleContent.Image(id = "img")
        val articleItem = Tag(id = 7, name = "zurich", title = "Zürich", description = "All about it", image = image)
            .toArticleItem()
        assertTrue(articleItem.isTag)
        assertEquals("zurich", articleItem.id)
        val tagItem = articleItem.toTagItem()
        assertEquals("All about it", tagItem.description)
        assertEquals("Zürich", tagItem.name)
        assertEquals(image, tagItem.imageVariant)
    }

    @Test
    fun relatedArticleTakesTypeFromItsParentTeaser() {
        val parent = ArticleTeaser(id = "parent", category = "c", type = "articles", subType = "bundle")
        val related = RelatedArticleItem("r1", feed = "f", type = "videos").toArticleTeaser(parent)
        assertEquals("r1", related.id)
        assertEquals("articles", related.type)
        assertEquals("bundle", related.subType)
        assertEquals("f", related.feed)
        assertEquals("", related.content?.title)
    }

    @Test
    fun diffRulesMatchUnchangedCopiesAndCatchChanges() {
        val teaser = ArticleTeaser(id = "1", type = "articles", cellType = "big")
        val widget = SectionWidgetContent(categoryId = "w", items = listOf(teaser))
        assertTrue(widget.areItemsTheSame(widget.copy(items = listOf(teaser.copy()))))
        assertTrue(widget.areContentTheSame(widget.copy()))
        assertFalse(widget.areItemsTheSame(widget.copy(items = listOf(teaser.copy(id = "2")))))
        assertFalse(widget.areContentTheSame(SectionItem()))

        // ads only stay unchanged when transformed at the same time
        val ad = ArticleTeaser(id = "ad", type = "ad", transformTime = 1)
        assertFalse(ad.areContentTheSame(ad.copy(transformTime = 2)))
        assertTrue(teaser.areContentTheSame(teaser.copy(transformTime = 2)))

        val ui = UIArticleTeaserModel(linkedElement = teaser, title = "T", comments = "3")
        assertFalse(ui.isCommentsVisible)
        assertTrue(ui.areItemsTheSame(ui.copy(title = "changed")))
        assertFalse(ui.areContentTheSame(ui.copy(title = "changed")))

        val ticker = DiscoNewsTickerLightModel(listOf(DiscoStubElement("a")))
        assertTrue(ticker.areContentTheSame(DiscoNewsTickerLightModel(listOf(DiscoStubElement("a")))))
        assertFalse(ticker.areContentTheSame(DiscoNewsTickerLightModel(listOf(DiscoStubElement("b")))))
        assertFalse(ticker.areContentTheSame(DiscoNewsTickerLightModel()))
    }
}
