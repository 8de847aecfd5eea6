/*
 * Renders the agency credit of an article element by putting the element's author field into the
 * template under "agency-names". Where the template is loaded from depends on the tenant group in
 * the configuration: Prometheus tenants keep the inherited resource path, and every other group
 * gets the Disco path.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class AgencyBuilder(
    ctx: Context,
    val unityTargetConfig: UnityTargetConfig
) : TemplateBasedHtmlBuilder(ctx) {

    override val type = "agency"

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {

        val template = loadArticleElementTemplate(element)
        // The author field carries the agency names for this element type.
        return template.replaceKey("agency-names", element.author)
    }


    /**
     * Prometheus tenants use the default html/css;
     * all other tenants use the Disco html/css
     */
    override fun getResourceSpecialPath(type: String): String {
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS)
            super.getResourceSpecialPath(type)
        else
            DiscoTemplateBasedHtmlBuilder.DISCO_PATH
    }
}
