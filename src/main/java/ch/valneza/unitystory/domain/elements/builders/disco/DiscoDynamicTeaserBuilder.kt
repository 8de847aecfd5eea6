/*
 * Renders "dynamicTeaser" elements as a box with an optional title, an optional image and a list
 * of teaser links. The title and the teaser image are rendered through elementsCallback. The image
 * wrapper is hidden with an inline style when its HTML is blank. Each TenantTeaser fills a copy of
 * the "dynamicteaser-element" template, with its link resolved against the configured website
 * environment URL.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.TenantTeaser
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoDynamicTeaserBuilder(
    private val ctx: Context,
    private val endpoints: EndpointConfigUtils
) : DiscoTemplateBasedHtmlBuilder(ctx) {

    override val type: String get() = "dynamicTeaser"

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        val imageWrapper = buildImageWrapper(element, elementsCallback)
        // A blank image HTML hides the wrapper, including the empty string returned when there is
        // no teaser image.
        val imageWrapperStyle = if (imageWrapper.isBlank()) {
            "style=\" display: none; \""
        } else {
            ""
        }

        return loadArticleElementTemplate(element)
            .replaceKey("box_title_text", buildDynamicTeaserTitleText(element, elementsCallback))
            .replaceKey("image_wrapper_style", imageWrapperStyle)
            .replaceKey("image_wrapper_content", imageWrapper)
            .replaceKey("list_content", buildDynamicTeaserList(element))
    }

    private fun buildDynamicTeaserTitleText(
        element: DomainArticleElement,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {

        // A missing title element yields an empty string, not null.
        return element.title?.let {
            elementsCallback.invoke(listOf(it))
        } ?: ""
    }

    private fun buildDynamicTeaserList(element: DomainArticleElement): String {
        // A null list and an empty list both return an empty string. The item template is loaded
        // once and reused for every teaser.
        element.teasers?.let { teasers ->
            if (teasers.isNotEmpty()) {
                val template = loadArticleElementTemplate("dynamicteaser-element")
                val builder = StringBuilder()
                // The result of onEach is not used, so this acts as a plain loop that appends each
                // teaser's HTML in list order.
                teasers.onEach {
                    builder.append(buildTenantTeaserElement(template, it))
                }
                return builder.toString()
            }
        }
        return ""
    }

    private fun buildImageWrapper(
        element: DomainArticleElement,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        return element.teaserImage?.let {
            elementsCallback.invoke(listOf(it))
        } ?: ""
    }

    private fun buildTenantTeaserElement(template: String, teaser: TenantTeaser): String {
        // The teaser url is added straight after fullWebSiteEnvUrl with no separator. For example,
        // base B and url "/x" give "B/x".
        val articleUrl = endpoints.fullWebSiteEnvUrl + teaser.url
        // A null or empty titleHeader hides the header box with an inline style. Its placeholder
        // then gets an empty string.
        val hasTitleHeader = teaser.titleHeader?.isNotEmpty() ?: false
        val titleHeaderStyle = if (hasTitleHeader) {
            ""
        } else {
            "style=\" display: none; \""
        }
        // Only an explicit true marks a premium teaser; null and false both leave out the
        // indicator. The label is the localized "Abo" string formatted into PREMIUM_OBJECT.
        val premiumIndicator = if (teaser.premiumArticle == true) {
            PREMIUM_OBJECT.format(ctx.getUnityString("Abo"))
        } else {
            ""
        }
        return template
            .replaceKey("article_url", articleUrl)
            .replaceKey("title_headerbox_style", titleHeaderStyle)
            .replaceKey("premium", premiumIndicator)
            .replaceKey("dynamic_teaser_title_header", teaser.titleHeader ?: "")
            .replaceKey("dynamic_teaser_title", teaser.title ?: "")
    }

    companion object {
        /**
         * Format string with a single %s, which receives the localized premium label.
         */
        const val PREMIUM_OBJECT = "<span class=\"DynamicTeaserPremiumIndicator\">%s</span>"
    }
}
