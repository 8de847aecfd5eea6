/*
 * Renders quote elements into HTML from a template, with the template folder and the template name
 * both chosen by the configured tenant group. The template is resolved through
 * getResourceSpecialPath and getTemplateName, then its quote, author and author_style placeholders
 * are filled; author_style hides the author block when there is no author.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class QuoteBuilder(ctx: Context,val unityTargetConfig: UnityTargetConfig) :
    TemplateBasedHtmlBuilder(ctx) {
    override val type: String
        get() = "quote"

    /**
     * Only the PROMETHEUS group keeps the inherited resource path; every other group reads quote
     * templates from the Disco folder.
     */
    override fun getResourceSpecialPath(type: String): String = if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS){
        super.getResourceSpecialPath(type)}
    else{
        DiscoTemplateBasedHtmlBuilder.DISCO_PATH
    }



    /**
     * PROMETHEUS quotes with a null or empty author use the quote-no-author template; in every
     * other case the element's own type names the template.
     */
    override fun getTemplateName(element: DomainArticleElement): String {
        if (element.author.isNullOrEmpty() && unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
            return "quote-no-author"
        }
        return element.type
    }

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String =
        loadArticleElementTemplate(
            element
        ).replaceKey("quote", element.quote).replaceKey("author", element.author)
            .replaceKey("author_style",
                if (element.author.isNullOrEmpty()) "style=\" display: none; \"" else ""
            )
}
