package ch.valneza.unitystory.domain.elements

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unitystory.domain.elements.builders.ListBuilder
import ch.valneza.unitystory.domain.elements.builders.LiveStreamBuilder
import ch.valneza.unitystory.domain.elements.builders.TextBlockArrayBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCrossHeadBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoHeaderBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.HtmlTextItemBuilder
import ch.valneza.unitystory.misc.extensions.toDomainList
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Story details job: the article's elements become the story html through the disco element
 * builders and the templates the app ships in its assets.
 */
@RunWith(RobolectricTestRunner::class)
class StoryElementsHtmlTest {
    private val app = RuntimeEnvironment.getApplication() as UnityBaseApplication
    // The application's target config, as the story graph hands it to the builders.
    private val config = app.provideUnityBaseComponent().provideUnityTargetConfigProvider()
    private val builder = ElementListBuilder(
        app, config, setOf(
            DiscoHeaderBuilder(app), TextBlockArrayBuilder(app, config), HtmlTextItemBuilder(app),
            DiscoCrossHeadBuilder(app), ListBuilder(app, config), LiveStreamBuilder(app)
        )
    )

    private val article = Gson().fromJson(
        """{"id":"1001","type":"article","imageKey":"","content":{"article":{"elements":[
          {"type":"textBlockArray","items":[{"type":"htmlTextItem","htmlText":"<b>First</b>"}]},
          {"type":"ad"},
          {"type":"crosshead","htmlText":"Second"},
          {"type":"livestream","url":"https://live.example/stream"},
          {"type":"list","listType":"ordered","listItems":[
            {"type":"listItem","items":[{"type":"htmlTextItem","htmlText":"One"}]},
            {"type":"listItem","items":[{"type":"htmlTextItem","htmlText":"Two"}]}]},
          {"type":"list","listType":"unordered","listItems":[]},
          {"type":"ad"}]}}}""",
        UnityArticle::class.java
    )

    private fun html(online: Boolean) =
        builder.produceHtmlFromElements(article.content!!.article!!.elements!!.toDomainList(), article, online).toString()

    @Test
    fun elementsBecomeStoryHtmlInOrder() {
        val html = html(online = true).replace("\n", "")
        val first = html.indexOf("<p class=\"text\"><b>First</b></p>")
        val crosshead = html.indexOf("<h2 class=\"crosshead-default\">Second</h2>")
        val list = html.indexOf("<ol class=\"listNumberText\"><li><p class=\"text\">One</p></li><li><p class=\"text\">Two</p></li></ol>")
        assertTrue(html, first >= 0 && crosshead > first && list > crosshead)
        // The list without items is dropped; only the ordered one is written.
        assertFalse(html, html.contains("<ul>"))
    }

    @Test
    fun offlineLeavesOutOnlineOnlyElements() {
        val online = html(online = true)
        val offline = html(online = false)
        // The live stream has no embed code, so its builder writes nothing for it; offline, it and
        // the ads are not even handed to a builder, and the rest stays the same.
        assertEquals(online, offline)
        assertTrue(offline.contains("Second"))
    }

    @Test
    fun domainElementsCountAdsAndLinkChildrenToTheirParent() {
        val elements = article.content!!.article!!.elements!!.toDomainList()
        assertEquals(listOf(0, 1, 0, 0, 0, 0, 2), elements.map { it.adsIndex })
        val list = elements[4]
        val item = list.listItems!![0]
        assertEquals("list", item.parentUnityArticle!!.type)
        // The parent is a copy holding type and style only, not the element itself.
        assertTrue(item.parentUnityArticle !== list)
        assertSame(null, item.parentUnityArticle!!.listItems)
    }
}
