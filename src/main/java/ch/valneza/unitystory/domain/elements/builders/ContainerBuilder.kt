/*
 * Renders a container by having the caller render its children through elementsCallback and
 * wrapping the result in the "container" template, with the style's CSS classes and a padding
 * class. Poll infoboxes get new children first: the title and list, then a participant-count text
 * and a vote button. Containers with no children are rejected by isElementValid.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.domain.misc.extensions.getUnityQuantityString
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class ContainerBuilder(
    ctx: Context,
): TemplateBasedHtmlBuilder(ctx) {

    override val type = "container"

    /**
     * For a poll with children [text, title, unordered-list, title], this returns [first title,
     * unordered-list, htmltext, button]. Other containers get their children back unchanged,
     * possibly null.
     */
    private fun augmentedElements(element: DomainArticleElement): List<DomainArticleElement>? {
        if (element.style?.containerType != "_infobox_poll")
            return element.elements

        val title = element.elements?.firstOrNull { it.type == "title" }
        val question = element.elements?.firstOrNull { it.type == "unordered-list" }
        val listElements = mutableListOf<DomainArticleElement>()

        title?.also(listElements::add)
        question?.also(listElements::add)

        // The participant count is fixed at 0 for both the plural lookup and the format.
        val totalParticipants = context.getUnityQuantityString("TotalParticipants", 0)

        val totalParticipantsText = String.format(totalParticipants, 0)
        totalParticipantsText.also {
            DomainArticleElement("htmltext", it)
                    .also(listElements::add)
        }


        val voteText = context.getUnityString("VoteButton")
        DomainArticleElement("button", voteText)
                .also(listElements::add)

        return listElements
    }

    /**
     * The padding class is empty only when the first child is a valid image. No children, a null
     * flag or a non-image first child all give "container-top-padding".
     */
    private fun paddingClass(element: DomainArticleElement) =
            element.elements
                   ?.firstOrNull()
                   ?.isValidImage
                   ?.let { firstElementImage ->
                       if (firstElementImage) "" else "container-top-padding"
                   }
                   ?: "container-top-padding"

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {
        val elements = augmentedElements(element)
        val elementHtml = elementsCallback.invoke(elements)

        val cssStyle = element.style?.cssStyle

        val paddingClass = paddingClass(element)
        return loadArticleElementTemplate(type)
                .replaceKey("html", elementHtml)
                .replaceKey("extraStyleClasses", cssStyle)
                .replaceKey("paddingClass", paddingClass)
    }

    override fun isElementValid(
        element: DomainArticleElement,
        article: UnityArticle,
    ) = !element.elements.isNullOrEmpty()
}
