/*
 * Renders the "full-date-time" element by putting the element's date into the template's date
 * placeholder. The date is inserted as it is, with no formatting here.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoFullDateTimeBuilder(val ctx: Context) : DiscoTemplateBasedHtmlBuilder(ctx) {

    override val type: String get() {
        return "full-date-time"
    }

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        return loadArticleElementTemplate(element)
            .replaceKey("date", element.date)
    }
}
