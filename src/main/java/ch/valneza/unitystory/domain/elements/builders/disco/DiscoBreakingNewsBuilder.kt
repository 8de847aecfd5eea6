/*
 * Renders the "breakingnews" element. It loads the element's template and fills the breakingnews
 * placeholder with a span that holds the localized "Eilmeldung" label. No other element data is
 * read.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoBreakingNewsBuilder(val ctx: Context) : DiscoTemplateBasedHtmlBuilder(ctx) {

    override val type: String get() {
        return "breakingnews"
    }

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        val breakingNewsTitle = ctx.getUnityString("Eilmeldung")

        return loadArticleElementTemplate(element).replaceKey(
            "breakingnews",
            buildHtml(breakingNewsTitle)
        )
    }

    /**
     * Puts the given title between the breakingnewstext span tags exactly as passed. It is public,
     * so it can be called without loading a template.
     */
    fun buildHtml(breakingNewsTitle:String): String {
        return "<span class=\"breakingnewstext\">$breakingNewsTitle</span>"
    }
}
