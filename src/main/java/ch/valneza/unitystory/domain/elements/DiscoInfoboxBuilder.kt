/*
 * Renders an article's meta infoboxes into HTML through the disco infobox template, wrapping all
 * of them in one staticinfoboxes div. build reads the infobox list and hands each box to
 * buildHtml. buildHtml converts the box's elements, renders them with the shared
 * ElementListBuilder and fills the template's html and title keys.
 */
package ch.valneza.unitystory.domain.elements

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.extensions.toDomainList
import ch.valneza.unitystory.misc.util.TemplateCache

object DiscoInfoboxBuilder {

    private fun buildHtml(
        article: UnityArticle,
        box: UnityArticle.StoryInfobox,
        htmlAssembler: ElementListBuilder,
        onlineMode: Boolean
    ): String {
        // Synthetic parent assigned to every converted child element; it is never rendered itself.
        val domainBox = DomainArticleElement(type = "infobox")
        val els = box.content?.elements?.toDomainList()?.onEach {
            it.parentUnityArticle = domainBox
        }
        // A missing template becomes an empty string. Because reInit keeps its default, every
        // registered handler is initialised again for each box.
        return TemplateCache.loadTemplate(
            context = htmlAssembler.context,
            name = "unityStoryTemplates/disco/story-static-infobox.html"
        ).orEmpty()
            .replaceKey("html", htmlAssembler.produceHtmlFromElements(els, article, onlineMode).toString())
            .replaceKey("title", box.title.orEmpty())
    }

    fun build(
        article: UnityArticle,
        html: StringBuilder,
        htmlAssembler: ElementListBuilder,
        onlineMode: Boolean
    ) {
        val infoboxes = article.content?.meta?.infobox
        if (infoboxes.isNullOrEmpty()) {
            return
        }
        html.append(buildString {
            append("<div class=\"staticinfoboxes\">")
            article.content?.meta?.infobox?.forEach {
                append(buildHtml(article, it, htmlAssembler, onlineMode)) }
            append("</div>")
        })
    }

}
