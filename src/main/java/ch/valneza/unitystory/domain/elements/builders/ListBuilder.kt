/*
 * Renders list elements. Each list item's children are rendered through elementsCallback and
 * wrapped in <li>. The items are then wrapped in <ul> or <ol> according to listType and placed in
 * the htmlText placeholder of a template named after listType and type. A list is valid only when
 * listItems is non-empty.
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

class ListBuilder(ctx: Context,
                  val unityTargetConfig: UnityTargetConfig) : TemplateBasedHtmlBuilder(ctx) {

    /**
     * Only "unordered" and "ordered" get a wrapper. For any other listType the wrapper template is
     * the empty string.
     */
    private fun getListTemplateByType(element: DomainArticleElement) = if (element.listType == "unordered") "<ul>\$htmlText\$</ul>" else if (element.listType == "ordered") "<ol class=\"listNumberText\">\$htmlText\$</ol>" else ""

    override fun build(element: DomainArticleElement, positionInParent: Int, elementsCallback: (List<DomainArticleElement>?) -> String): String {
        val itemsFormatted = StringBuilder()
        // Items are appended in order, and a null listItems leaves the item string empty.
        element.listItems?.forEach { listItem ->
            itemsFormatted.append("<li>" + elementsCallback.invoke(listItem.items) + "</li>")
        }
        // The items are first inserted into the ul or ol wrapper, and the wrapped result is then
        // inserted into the element template.
        val listFormatted = getListTemplateByType(element).replaceKey("htmlText", itemsFormatted.toString())
        return loadArticleElementTemplate(element).replaceKey("htmlText", listFormatted)
    }

    override fun getResourceSpecialPath(type: String): String {
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS)
            super.getResourceSpecialPath(type)
        else
            DiscoTemplateBasedHtmlBuilder.DISCO_PATH
    }

    /**
     * The template name combines both fields, so listType "ordered" with type "list" selects the
     * template "ordered-list".
     */
    override fun getTemplateName(element: DomainArticleElement) = element.listType + "-" + element.type

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        return element.listItems?.isNotEmpty() == true
    }

    override val type: String get() {
        return "list"
    }
}
