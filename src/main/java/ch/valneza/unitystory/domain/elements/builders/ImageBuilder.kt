/*
 * Renders an image element, choosing among four templates by whether the image has a caption, a
 * credit, both or neither. It fills in the id, the caption list, the credit and the src of the
 * variant under the article's image key. The key is set only in isElementValid, so isElementValid
 * must run before build; otherwise reading the lateinit imageKey throws.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.sdk.model.data.ImageVariant
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.misc.CaptionUtils
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class ImageBuilder(
    ctx: Context,
) : TemplateBasedHtmlBuilder(ctx) {

    override val type = "image"
    private lateinit var imageKey: String

    private fun getImageVariant(element: DomainArticleElement): ImageVariant? {
        // Returns null when the image, its variants or the matching key is missing; src is then
        // filled with null.
        return element.image?.variants?.get(imageKey)
    }

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {

        val captionElements = element.image?.caption?.htmlElements ?: emptyList()
        val imageVariant = getImageVariant(element)

        return loadArticleElementTemplate(element)
                .replaceKey("id", element.image?.id)
                .replaceKey("caption", CaptionUtils.getCaptionList(captionElements))
                .replaceKey("credit", element.image?.credit)
                .replaceKey("src", imageVariant?.src)
    }


    override fun getTemplateName(element: DomainArticleElement): String {
        val hasCaption = element.image?.caption?.htmlElements?.isNotEmpty() == true
        // A caption counts only with non-empty html elements, and a credit only when it is
        // non-null and non-empty. A caption with an empty credit string gives "image-caption".
        val hasCredit = !element.image?.credit.isNullOrEmpty()

        return when {
            hasCaption && hasCredit -> "image-caption-credit"
            hasCaption -> "image-caption"
            hasCredit -> "image-credit"
            else -> "image-no-caption"
        }
    }

    override fun isElementValid(
        element: DomainArticleElement,
        article: UnityArticle,
    ): Boolean {
        imageKey = article.imageKey
        return element.isValidImage
    }
}
