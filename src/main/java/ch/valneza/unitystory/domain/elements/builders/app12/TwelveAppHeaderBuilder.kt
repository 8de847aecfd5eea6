/*
 * Fills the app12 "header" template with values from the element. The htmlText goes into a
 * titleheader span, the quote becomes the title, the url becomes the lead and the author becomes
 * the names. A CSS display value decides whether the authors block shows.
 */
package ch.valneza.unitystory.domain.elements.builders.app12

import android.content.Context

import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TwelveAppTemplateBasedHtmlBuilder

class TwelveAppHeaderBuilder(val ctx: Context) : TwelveAppTemplateBasedHtmlBuilder(ctx) {

    override val type: String get() {
        return "header"
    }

    override fun build(element: DomainArticleElement, positionInParent: Int, elementsCallback: (List<DomainArticleElement>?) -> String): String {
        // The authors block gets "none" only when the author is null or empty and the element is
        // not an opinion piece. Opinion pieces show it even without a name. A null or empty
        // htmlText puts an empty string into the titleheader placeholder, so no empty span is
        // built.
        return loadArticleElementTemplate(element)
            .replaceKey("titleheader",
                if (element.htmlText.isNullOrEmpty()) "" else StringBuilder("<span class=\"titleheader\">").append(element.htmlText).append("</span>").toString()
            ).replaceKey("title", element.quote).replaceKey("lead", element.url)
            .replaceKey(
                "authorsDisplay",
                if (element.author.isNullOrEmpty() && !element.isOpinion) "none" else "inline"
            )
            .replaceKey("names", element.author)
    }
}
