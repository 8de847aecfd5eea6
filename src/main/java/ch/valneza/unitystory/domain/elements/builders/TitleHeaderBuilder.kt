/*
 * Renders a title header from the upperline template, whatever the element's type. The element's
 * htmlText fills both the htmlText and upperLine placeholders, and its date fills the date
 * placeholder.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class TitleHeaderBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type: String
        get() = "title-header"

    /**
     * Elements whose htmlText is null or empty are rejected, because that text supplies two of the
     * template's placeholders.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean = element.htmlText.isNullOrEmpty().not()
    override fun getTemplateName(element: DomainArticleElement): String = "upperline"

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        return loadArticleElementTemplate(element).replaceKey("htmlText", element.htmlText)
            .replaceKey("date", element.date).replaceKey("upperLine", element.htmlText)
    }
}
