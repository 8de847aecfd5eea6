/*
 * Renders an image element into its template, filling the caption title, credit and caption
 * through buildCustomCaption, then the id, a full-screen style and the image source. The source is
 * the image variant keyed by imageKey, which isElementValid sets from the article. isElementValid
 * must therefore run on this instance before build, or reading the lateinit imageKey throws.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context

import ch.valneza.unity.sdk.model.data.ImageVariant
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

class DiscoImageBuilder(ctx: Context) : DiscoTemplateBasedHtmlBuilder(ctx) {


    /**
     * Shared across calls; each isElementValid call overwrites it, so build uses the key from the
     * article validated last.
     */
    private lateinit var imageKey: String

    private fun getImageVariant(element: DomainArticleElement): ImageVariant? {
        return element.image?.variants?.get(imageKey)
    }

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        val imageVariant = getImageVariant(element)
        // Elements with a parent article count as in a story, and their full-screen opener is
        // hidden with an inline display: none style.
        val isInStory: Boolean = element.parentUnityArticle != null
        // Fields on the image object take precedence; the element's own caption fields are used
        // when the image or that field is null.
        return buildCustomCaption(
                loadArticleElementTemplate(element),
                (element.image?.captionTitle ?: element.captionTitle),
                (element.image?.credit ?: element.credit),
                (element.image?.caption ?: element.caption),
                elementsCallback = elementsCallback
            )
            .replaceKey("id", element.image?.id)
            .replaceKey("full_screen_open_style",if (isInStory) "style=\" display: none; \"" else "")
            .replaceKey("elementId", element.image?.id)
            .replaceKey("src", imageVariant?.src)
    }

    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        this.imageKey = article.imageKey
        return element.isValidImage
    }

    override val type: String get()
            = "image"
}
