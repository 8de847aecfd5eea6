/*
 * Renders the "comments-iframe" element. The template's url placeholder gets the article comments
 * page address, built in the same order as for the comments button.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoCommentsIframeBuilder(
    ctx: Context,
    val endpointConfigUtils: EndpointConfigUtils
) : DiscoTemplateBasedHtmlBuilder(ctx) {
    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        // The appwebview=true query flag is part of the fixed suffix after the element url.
        return loadArticleElementTemplate(element)
            .replaceKey("url", endpointConfigUtils.fullWebSiteUrl  + "/" + element.url + "/comments?appwebview=true")
    }

    override val type: String get() = "comments-iframe"
}
