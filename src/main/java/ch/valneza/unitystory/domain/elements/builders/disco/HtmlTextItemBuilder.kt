/*
 * Renders an element by putting its htmlText into the template loaded for that element under the
 * htmlText key. No validity check of its own is defined here.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class HtmlTextItemBuilder(ctx: Context): DiscoTemplateBasedHtmlBuilder(ctx) {

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String = loadArticleElementTemplate(element)
        .replaceKey("htmlText", element.htmlText)

    override val type: String get()
            = "htmlTextItem"
}
