/*
 * Renders crossheads and numbers the listicle ones in the order build is called. listicleNumber
 * persists across calls, and init resets it to 0, so init must run before each article or the
 * numbering continues from the previous one.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class CrossHeadBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {

    override val type = "crosshead"

    private var listicleNumber = 0

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {
        // The counter rises before use, so the first listicle gets 1. Plain crossheads get the
        // current count, which is 0 before any listicle.
        if ("listicle" == getTemplateName(element))
            listicleNumber++

        return loadArticleElementTemplate(element)
                .replaceKey("number", listicleNumber.toString())
                .replaceKey("htmlText", element.htmlText)
    }


    override fun getTemplateName(element: DomainArticleElement): String {
        return if (element.style?.crossheadType.equals("_crosshead_listicle"))
            "listicle"
        else
            "crosshead"
    }

    override fun init() {
        listicleNumber = 0
    }
}
