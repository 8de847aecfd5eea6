/*
 * Renders an article footer by having the caller render the element's items through
 * elementsCallback and putting the result into the template under "html". Footers with a null or
 * empty item list are rejected by isElementValid.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class FooterBuilder(
        ctx: Context,
        val unityTargetConfig: UnityTargetConfig
) : TemplateBasedHtmlBuilder(ctx) {

    override val type = "footer"

    override fun build(
            element: DomainArticleElement,
            positionInParent: Int,
            elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {
        val template = loadArticleElementTemplate(element)
        // The footer's children come from items, not elements.
        return template.replaceKey("html", elementsCallback.invoke(element.items))
    }

    override fun isElementValid(
            element: DomainArticleElement,
            article: UnityArticle,
    ) = !element.items.isNullOrEmpty()
}
