/*
 * Renders "container" elements, which are valid only when they have at least one child. Poll
 * infoboxes go to the polls helper with the "container-poll" template. Every other container fills
 * the "container" template with a title, a localized "InfoBoxOpen" label and the HTML of its
 * non-title children, which elementsCallback renders.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.elements.builders.disco.helpers.DiscoPollsHandlingHelper
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoContainerBuilder(
    ctx: Context,
    private val pollsHandler: DiscoPollsHandlingHelper
) : DiscoTemplateBasedHtmlBuilder(ctx) {

    override val type: String get() = "container"

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean = element.elements?.isNotEmpty() ?: false

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        // The nullable String equals gives false when style or containerType is null, so those
        // containers take the generic path.
        if (element.style?.containerType.equals("_infobox_poll")) {
            return pollsHandler.handlePolls(
                element = element,
                elementsCallback = elementsCallback,
                template = loadArticleElementTemplate("container-poll")
            )
        } else {
            // The title prefers the dedicated title element, rendered through the callback. If
            // there is none, it falls back to the raw htmlText of the first child whose type is
            // "title". If neither exists, it stays null.
            var htmlText = element.title?.let {
                elementsCallback.invoke(listOf(it))
            } ?: element.elements?.firstOrNull { it.type == "title" }?.htmlText

            // Title children are dropped from the body, so a title found among the children is not
            // rendered a second time.
            val filteredElements = element.elements?.filter { it.type != "title" }

            return loadArticleElementTemplate(type)
                .replaceKey("title", htmlText)
                .replaceKey("closeText", context.getUnityString("InfoBoxOpen"))
                .replaceKey("html", elementsCallback.invoke(filteredElements))
        }
    }
}
