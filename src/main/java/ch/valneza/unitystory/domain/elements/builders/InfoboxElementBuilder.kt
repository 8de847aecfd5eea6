/*
 * Renders an infobox by reshaping it into a container element and handing it to the injected
 * ContainerBuilder. The optional title becomes a caption element placed first, followed by the
 * infobox content elements. That list replaces the element's children before rendering. An infobox
 * is valid only when its infobox content list is non-empty.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.misc.CaptionUtils
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class InfoboxElementBuilder(ctx: Context,
                            private val containerBuilder: ContainerBuilder) : DiscoTemplateBasedHtmlBuilder(ctx) {

    override fun build(element: DomainArticleElement, positionInParent: Int, elementsCallback: (List<DomainArticleElement>?) -> String): String {
        // List order is render order: the title caption comes first, then the content elements.
        val elementList = mutableListOf<DomainArticleElement>()
        element.title?.let {
            val htmlElements = getHtmlElements(listOf(it))
            // The title is wrapped in a one-element list so getHtmlElements can extract its HTML
            // fragments. The copy gets "title" as its first argument and, as htmlText, the result
            // of CaptionUtils.getCaptionList over those fragments.
            elementList.add(it.copy("title", htmlText=CaptionUtils.getCaptionList(htmlElements)))
        }
        element.infoboxContent?.let {
            elementList.addAll(it)
        }
        // Copying the original element keeps its other fields and replaces only its children. The
        // position and callback are passed on unchanged.
        return containerBuilder.build(element.copy(elements=elementList), positionInParent, elementsCallback)
    }

    /**
     * Flattens elements into HTML strings. An htmlText element adds its htmlText, a textBlockArray
     * adds the htmlText of each htmlTextItem child, and other types are skipped. A null htmlText
     * still adds "". Example: [htmlText "a", textBlockArray[htmlTextItem "b", other], image] gives
     * ["a", "b"], and a null input gives an empty list.
     */
    fun getHtmlElements(elements: List<DomainArticleElement>?): List<String> {
        val subMediaItems = mutableListOf<String>()
        elements?.let {

            for (item in elements) {
                if (item.type != "textBlockArray" && item.type != "htmlText") continue
                if (item.type == "htmlText")
                    subMediaItems.add(item.htmlText ?: "")
                else
                    item.items?.forEach { subItem ->
                        if (subItem.type == "htmlTextItem")
                            subMediaItems.add(subItem.htmlText ?: "")
                    }
            }
        }
        return subMediaItems
    }

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        return element.infoboxContent?.isNotEmpty() == true
    }

    override val type: String get() {
        return "infobox"
    }
}
