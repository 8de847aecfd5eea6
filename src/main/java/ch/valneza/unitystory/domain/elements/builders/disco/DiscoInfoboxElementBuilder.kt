/*
 * Renders an infobox by handing a copy of the element to the shared DiscoContainerBuilder, so the
 * output comes entirely from the container builder's build.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoInfoboxElementBuilder(ctx: Context,
                                 val discoContainerBuilder: DiscoContainerBuilder
) : DiscoTemplateBasedHtmlBuilder(ctx) {

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        // The content is copied into a fresh mutable list, which becomes the copy's
        // infoboxContent; null content leaves the list empty.
        val elements = mutableListOf<DomainArticleElement>()
        element.infoboxContent?.let { elements.addAll(it) }
        return discoContainerBuilder.build(
            element = element.copy(infoboxContent = elements),
            elementsCallback = elementsCallback,
            positionInParent = positionInParent
        )
    }

    /**
     * Null or empty infoboxContent counts as invalid.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) =
        element.infoboxContent?.isNotEmpty() ?: false

    override val type: String get()
            = "infobox"
}
