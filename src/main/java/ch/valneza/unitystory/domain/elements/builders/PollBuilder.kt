/*
 * Registers the "poll" element type with the Disco template builder, but rejects every poll
 * element as invalid and renders any poll it is asked to build as an empty string.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class PollBuilder(ctx: Context) : DiscoTemplateBasedHtmlBuilder(ctx) {
    override val type: String
        get() = "poll"

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) = false
    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String = ""
}
