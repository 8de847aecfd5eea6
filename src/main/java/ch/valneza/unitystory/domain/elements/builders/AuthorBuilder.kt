/*
 * Renders the author block of an article. The element's width, its htmlText as images markup, the
 * localized "from" label and the author names go into the element's template. Elements whose
 * author is null or empty are rejected by isElementValid.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class AuthorBuilder(
    ctx: Context,
) : TemplateBasedHtmlBuilder(ctx) {

    override val type = "author"


    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {
        return loadArticleElementTemplate(element)
                .replaceKey("width", element.width)
                .replaceKey("imagesHtml", element.htmlText)
                .replaceKey("from", context.getUnityString("from"))
                .replaceKey("names", element.author)
    }

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        return !element.author.isNullOrEmpty()
    }
}
