/*
 * Renders a block that wraps child elements. build passes the element's items to elementsCallback,
 * which returns their combined HTML, and inserts that HTML into the template's html placeholder.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class TextBlockArrayBuilder(ctx: Context, val unityTargetConfig: UnityTargetConfig) :
    TemplateBasedHtmlBuilder(ctx) {
    override val type: String
        get() = "textBlockArray"

    /**
     * PROMETHEUS keeps the inherited template path, and every other group uses the Disco folder.
     */
    override fun getResourceSpecialPath(type: String): String = if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS){
        super.getResourceSpecialPath(type)
    }
    else{
        DiscoTemplateBasedHtmlBuilder.DISCO_PATH
    }

    /**
     * The TWELVE_APP group accepts the block even when items is null or empty, so in that case the
     * callback may receive such a list.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle) = !element.items.isNullOrEmpty() || (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.TWELVE_APP)

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String  {
        val html = elementsCallback.invoke(element.items)
        return loadArticleElementTemplate(element).replaceKey("html", html)
    }
}
