/*
 * Appends one rendered infobox for each entry in the article's meta infobox list. Each box's
 * elements are rendered through ElementListBuilder and placed into the html key of a shared
 * template.
 */
package ch.valneza.unitystory.domain.elements

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.extensions.toDomainList
import ch.valneza.unitystory.misc.util.TemplateCache

object InfoboxBuilder {

    private fun buildHtml(
        article: UnityArticle,
        box: UnityArticle.StoryInfobox,
        htmlAssembler: ElementListBuilder,
        onlineMode: Boolean
    ): String {
        // Unlike the disco variant, children get no parent element and no title is filled; a
        // missing template becomes an empty string.
        return TemplateCache.loadTemplate(
            context = htmlAssembler.context,
            name = "UnityInfoboxTemplate.html"
        ).orEmpty()
            .replaceKey(
                "html",
                htmlAssembler.produceHtmlFromElements(
                    elements = box.content?.elements?.toDomainList(),
                    article = article,
                    onlineMode = onlineMode
                ).toString()
            )
    }

    fun build(
        article: UnityArticle,
        html: StringBuilder,
        htmlAssembler: ElementListBuilder,
        onlineMode: Boolean
    ) {
        // A null or empty list appends nothing.
        article.content?.meta?.infobox?.forEach {
            html.append(buildHtml(article = article, box = it, htmlAssembler, onlineMode))
        }
    }

}
