/*
 * Delegates poll rendering to DiscoPollsHandlingHelper, passing the element, the callback and the
 * loaded container-poll template.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.elements.builders.disco.helpers.DiscoPollsHandlingHelper
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoPollBuilder(ctx: Context,
                          private val pollsHandler: DiscoPollsHandlingHelper)
    : DiscoTemplateBasedHtmlBuilder(ctx) {

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String = pollsHandler.handlePolls(element, elementsCallback,
        loadArticleElementTemplate("container-poll"))

    /**
     * The elvis operator binds tighter than &&, so this reads as (answers non-empty, or false when
     * null) and question non-null; a valid poll needs both.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle)
            = element.answers?.isNotEmpty() ?: false && element.question != null

    override val type: String get()
            = "poll"
}
