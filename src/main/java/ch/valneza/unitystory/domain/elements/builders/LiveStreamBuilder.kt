/*
 * Renders livestream elements by inserting the element's embedCode unchanged into the html
 * placeholder of its template. Elements with a null or empty embedCode are invalid.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class LiveStreamBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override fun build(element: DomainArticleElement, positionInParent: Int, elementsCallback: (List<DomainArticleElement>?) -> String): String {
        return loadArticleElementTemplate(element).replaceKey("html", element.embedCode)
    }

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        return element.embedCode.isNullOrEmpty().not()
    }

    override val type: String get() {
        return "livestream"
    }
}
