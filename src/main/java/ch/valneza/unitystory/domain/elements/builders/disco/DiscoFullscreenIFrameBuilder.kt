/*
 * Renders "iframe-fullscreen" elements by putting the element's url, converted with toString, into
 * the template's url placeholder.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoFullscreenIFrameBuilder(
    ctx: Context,
    val endpointConfigUtils: EndpointConfigUtils
) : DiscoTemplateBasedHtmlBuilder(ctx) {
    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        return loadArticleElementTemplate(element)
            .replaceKey("url", element.url.toString())
    }

    companion object {
        /**
         * A const in the companion, so other code can use this builder's type string without
         * creating an instance.
         */
        const val FULLSCREEN_FRAME_TYPE = "iframe-fullscreen"
    }

    /**
     * The type comes from the shared constant, so it and the constant cannot drift apart.
     */
    override val type: String get() = FULLSCREEN_FRAME_TYPE
}
