/*
 * Fallback builder for type "*". It loads the element's template and fills htmlText, date, the
 * position as id, and html, which also takes htmlText. An empty template yields an empty string.
 * On Disco or 12App targets the special path is the Disco path for ordered and unordered lists and
 * empty for other types; other targets inherit the path.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.isDiscoOr12App
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class GenericBuilder(
        val unityTargetConfig: UnityTargetConfig,
        ctx: Context
) : TemplateBasedHtmlBuilder(ctx) {

    override val type = "*"

    override fun build(
            element: DomainArticleElement,
            positionInParent: Int,
            elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {

        val template = loadArticleElementTemplate(element)
        // Returning before any replacement means an element with an empty template adds nothing to
        // the page.
        if (template.isEmpty()) return ""

        return template
                .replaceKey("htmlText", element.htmlText)
                .replaceKey("date", element.date)
                .replaceKey("id", positionInParent.toString())
                .replaceKey("html", element.htmlText)
    }

    /**
     * Disco and 12App targets use the Disco html/css, but only for lists;
     * all other targets use the default path
     */
    override fun getResourceSpecialPath(type: String): String {
        return when {
            unityTargetConfig.isDiscoOr12App() -> {
                // On a Disco target, "ordered-list" resolves to DISCO_PATH and "image" to "".
                if (type == "ordered-list" || type == "unordered-list")
                    DiscoTemplateBasedHtmlBuilder.DISCO_PATH
                else
                    ""
            }
            else -> super.getResourceSpecialPath(type)
        }
    }
}
