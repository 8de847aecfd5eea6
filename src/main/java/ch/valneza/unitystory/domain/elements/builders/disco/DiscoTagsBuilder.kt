/*
 * Renders a tags section. Each tag fills the tag sub-template with an optional image, its name and
 * its feed, and the results are joined into one string. That string and a localized section title
 * then go into the tags template.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoTagsBuilder(val ctx: Context) : DiscoTemplateBasedHtmlBuilder(ctx) {

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        val mainHtml = loadArticleElementTemplate(type)
        val tagTemplate = loadArticleElementTemplate("tag")
        val tags = StringBuilder()
        // Null tags leave the tags key empty. The one loaded tag template is reused for every tag,
        // because strings are immutable and each replaceKey chain starts from the unchanged
        // template.
        element.tags?.forEach { tag ->
            tags.append(
                tagTemplate
                    .replaceKey(
                        "tagImage",
                        if (tag.image != null) {
                            // The image markup appears when tag.image is non-null, but its src
                            // comes from tagImageSmallImage.
                            StringBuilder("<img class=\"TagImage\" src=\"")
                                .append(tag.tagImageSmallImage)
                                .append("\">")
                                .toString()
                        } else ""
                    )
                    .replaceKey("tagName", tag.name)
                    .replaceKey("tagFeed", tag.feed)
            )
        }
        return mainHtml.replaceKey(
            "article_tags_section_title",
            ctx.getUnityString("StoryTagsTitle")
        )
            .replaceKey("tags", tags.toString())
    }

    /**
     * Null or empty tags count as invalid.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle)
            = element.tags?.isNotEmpty() ?: false

    override val type: String get()
            = "tags"
}
