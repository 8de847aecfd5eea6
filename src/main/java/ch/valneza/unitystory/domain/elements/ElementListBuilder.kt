/*
 * Turns article elements into HTML by sending each one to a handler chosen by its type, or to a
 * generic builder when no handler matches. produceHtmlFromElements filters and indexes the list,
 * then calls processElement for each element. Handlers render nested children through a callback
 * into produceHtmlFromElements. Offline rendering drops ad, media and embed types at every level.
 */
package ch.valneza.unitystory.domain.elements

import android.content.Context
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitystory.domain.elements.builders.GenericBuilder
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder
import ch.valneza.unitystory.domain.model.DomainArticleElement

open class ElementListBuilder(
    val context: Context,
    val unityTargetConfig: UnityTargetConfig,
    elementHandlers: Set<HtmlBuilder>
) {

    private val genericBuilder = GenericBuilder(unityTargetConfig, context)
    /**
     * Keyed by handler type; if two handlers share a type, the one that comes later in iteration
     * wins.
     */
    private val builders = elementHandlers.mapNotNull { it.type to it }.toMap()

    fun processElement(
        element: DomainArticleElement,
        article: UnityArticle,
        id: Int = 0, html: StringBuilder,
        onlineMode: Boolean
    ) {
        // Checked again here because processElement is public and can be called directly,
        // bypassing the filtered list.
        if (onlineMode.not() && isNotValidForOffline(element.type)) {
            return
        }
        element.articleId = article.id
        element.style?.teaserStyle =
            article.content?.meta?.teaser?.default?.styles?.name
        val builder = builders.getOrElse(element.type) { genericBuilder }
        if (builder.isElementValid(element, article)) {
            // Nested children are rendered with reInit false, so handlers are not initialised
            // again partway through the enclosing render.
            html.append(builder.build(element, id) {
                produceHtmlFromElements(it, article, onlineMode, reInit = false)
                    .toString()
            })
        }
    }

    fun produceHtmlFromElements(
        elements: List<DomainArticleElement>?,
        article: UnityArticle,
        onlineMode: Boolean,
        reInit: Boolean = true
    ): StringBuilder {
        val html = StringBuilder()
        if (reInit) {
            builders.forEach { it.value.init() }
        }
        val elementsList = (if (onlineMode) {
            elements
        } else elements?.filter { !isNotValidForOffline(it.type) })
        // Indexes follow the filtered list: offline, [text, video, text] gives ids 0 and 1.
        elementsList?.forEachIndexed { index, element ->
            processElement(element, article, index, html, onlineMode)
        }
        return html
    }

    companion object {
        fun isNotValidForOffline(type: String?): Boolean {
            return type == "ad" || type == "slideshow" || type == "embed" ||
                    type == "livestream" || type == "video" || type == "videocms" ||
                    type == "comments-iframe" || type == "newsletter"
        }
    }
}
