/*
 * Renders the article header. htmlText becomes an uppercase upper line, date, title and lead are
 * filled in, and then the author part is added: display mode, localized "from" label, names, width
 * and images markup.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder
import java.util.Locale

class HeaderBuilder(
    ctx: Context,
) : TemplateBasedHtmlBuilder(ctx) {

    override val type = "header"


    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {
        val template: String = loadArticleElementTemplate(element)
        // A fixed US locale keeps case mapping independent of the device locale; under Turkish
        // rules, "i" would become a dotted capital I.
        val upperLine = element.htmlText?.uppercase(Locale.US)
        // The title is read from the quote field and the lead from the url field.
        val articleHeader =
                template
                        .replaceKey("upperLine", upperLine)
                        .replaceKey("date", element.date)
                        .replaceKey("title", element.quote)
                        .replaceKey("lead", element.url)

        // "inline" when there is an author name, "none" when author is null or empty.
        val authorsDisplay = if (!element.author.isNullOrEmpty()) "inline" else "none"

        return articleHeader.replaceKey("authorsDisplay", authorsDisplay)
                            .replaceKey("from", context.getUnityString("from"))
                            .replaceKey("names", element.author)
                            .replaceKey("width", element.width)
                            .replaceKey("imagesHtml", element.imagesHtml)
    }
}
