/*
 * Fills the header template for an article element by replacing placeholder keys with the premium
 * and commentary flags, title markup, avatars, author visibility, an opinion label and a time
 * block. getTimeElement picks the time block from one of three sub-templates, depending on whether
 * the element is live and whether it has an update date. Localized strings come from the context
 * through getUnityString.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoHeaderBuilder(val ctx: Context): DiscoTemplateBasedHtmlBuilder(ctx) {

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {
        // Each replaceKey works on the string the previous call returned. The premium and
        // commentary keys get either a suffix or an empty string. The title comes from quote and
        // the lead from url. The author area stays visible for an opinion element even when it has
        // no author names, so the opinion label can still show.
        return loadArticleElementTemplate(element)
            .replaceKey("premium", if (element.isPremium == true) "-premium" else "")
            .replaceKey("commentary", if (element.isCommentary) "-commentary" else "")
            .replaceKey(
                "titleheader", if (element.htmlText.isNullOrEmpty()) {
                    ""
                } else {
                    // Non-empty htmlText is wrapped in a titleheader span; null or empty htmlText
                    // leaves the key blank.
                    StringBuilder("<span class=\"titleheader\">")
                        .append(element.htmlText)
                        .append("</span>")
                        .toString()
                }
            )
            .replaceKey("title", element.quote)
            .replaceKey("lead", element.url)
            .replaceKey("avatarsDisplay", if (element.imagesHtml.isNullOrEmpty()) "none" else "inline-flex")
            .replaceKey("avatars", if (element.imagesHtml.isNullOrEmpty()) "" else element.imagesHtml ?: "")
            .replaceKey("authorsDisplay", if (element.author.isNullOrEmpty() && !element.isOpinion) "none" else "inline")
            .replaceKey("opinion", if (element.isOpinion) StringBuilder("<span class=\"opinion-indicator\">")
                .append(context.getUnityString("Opinion"))
                .append("</span>")
                .toString() else "")
            .replaceKey("names", element.author)
            .replaceKey("time", getTimeElement(element))
    }

    override val type: String get()
            = "header"

    private fun getTimeElement(element:DomainArticleElement) : String {
        // A null isLive counts as not live, since only true selects the update-follows template
        // with the localized "UpdateLater" text.
        return if (element.isLive != true) {
            val updateDate = element.updateDate
            // An update date, when present, takes precedence over the publish date. The update
            // indicator is hidden with display:none when isUpdateIndicatorVisible is false.
            if (updateDate.isNullOrEmpty()) {
                 loadArticleElementTemplate("time-published").replaceKey("date", element.date)
            } else {
                loadArticleElementTemplate("time-updated")
                    .replaceKey("updated_at", element.updateDate)
                    .replaceKey(
                        "indicator_visibility",
                        if (!element.isUpdateIndicatorVisible) "display:none;" else ""
                    )
            }
        } else{
            loadArticleElementTemplate("update-follows").replaceKey("update_follows",  ctx.getUnityString("UpdateLater") )
        }
    }
}
