/*
 * Renders "crosshead" elements from one fixed template. It inserts the element's htmlText and a
 * CSS class suffix that encodes the crosshead style. build hands the whole job to getElementDisco.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoCrossHeadBuilder(ctx: Context) : DiscoTemplateBasedHtmlBuilder(ctx) {

    override val type: String get() = "crosshead"

    /**
     * Returns "crosshead" for every element, so all crosshead variants share one template and only
     * the class suffix differs.
     */
    override fun getTemplateName(element: DomainArticleElement): String {
        return "crosshead"
    }

    private fun getElementDisco(element: DomainArticleElement): String {
        //find out the type - if crosshead type=_crosshead_listicle "-listicle-ordered" if crosshead type=_crosshead_listicle_unordered "-listicle-unordered" else "-default"
        //replace crossHeadClass-Value in loadArticleElementTemplate(element)
        //replace htmlText-Value in loadArticleElementTemplate(element)
        val htmlDisco = when {
            // The two style strings are distinct, so at most one branch matches. A null style or
            // crossheadType falls through to "-default".
            isListicle(element)-> "-listicle-ordered"
            isUnOrderedCrossHead(element)-> "-listicle-unordered"
            else -> "-default"
        }
        val template = loadArticleElementTemplate(element)
            .replaceKey("crossHeadClass", htmlDisco)
            .replaceKey("htmlText", element.htmlText)
        return template
    }

    private fun isListicle(element: DomainArticleElement): Boolean {
        // The nullable String equals gives false for a null style. The unordered check's ==
        // behaves the same way for null.
        return element.style?.crossheadType.equals("_crosshead_listicle")
    }

    private fun isUnOrderedCrossHead(element: DomainArticleElement): Boolean {
        return element.style?.crossheadType == "_crosshead_listicle_unordered"
    }

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        return getElementDisco(element)
    }
}
