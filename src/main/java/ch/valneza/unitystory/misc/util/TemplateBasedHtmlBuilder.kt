/*
 * Base for HTML builders that load per-element HTML templates from assets through TemplateCache.
 * Subclasses choose the template name and can add a folder under the template root.
 */
package ch.valneza.unitystory.misc.util

import android.content.Context

import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder
import ch.valneza.unitystory.domain.model.DomainArticleElement

import java.util.Locale

abstract class TemplateBasedHtmlBuilder(ctx: Context) : HtmlBuilder {
    /**
     * The application context is kept, so the builder does not hold on to an Activity.
     */
    var context: Context = ctx.applicationContext

    open fun getTemplateName(element: DomainArticleElement): String = element.type

    open fun getResourceSpecialPath(type: String): String = ""

    override fun init() {
        super.init()
    }

    /**
     * Builds the asset path from the template root, the special path and the type lowercased with
     * Locale.US, so the result does not depend on the device locale. For example, type "Image"
     * under "/disco" gives "unityStoryTemplates/disco/story-fragment-image.html". An empty type or
     * a missing asset gives "".
     */
    internal fun loadArticleElementTemplate(type: String): String {
        if (type.isNotEmpty()) {
            return TemplateCache.loadTemplate(context,
                    "unityStoryTemplates${getResourceSpecialPath(type)}/story-fragment-${type.toLowerCase(Locale.US)}.html") ?: ""
        }

        return ""
    }

    internal fun loadArticleElementTemplate(element: DomainArticleElement): String = loadArticleElementTemplate(getTemplateName(element))

}
