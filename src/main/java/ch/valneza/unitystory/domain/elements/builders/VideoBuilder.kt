/*
 * Renders a video element from its template, using the video_id of the first entry in the
 * element's content together with the caption, credit and an optional padding class. The tenant
 * group decides whether the description block is displayed: block for PROMETHEUS, none for all
 * other groups.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.misc.CaptionUtils
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class VideoBuilder(ctx: Context,val unityTargetConfig: UnityTargetConfig) :
    TemplateBasedHtmlBuilder(ctx) {

    override val type: String
        get() = "videocms"

    /**
     * Adds the container-video-padding class only when the parent article's style marks it as an
     * infobox. A missing parent or style gives an empty class.
     */
    private fun paddingClass(element: DomainArticleElement): String {
        val isPadding = element.parentUnityArticle?.style?.isInfobox == true
        if (isPadding) return "container-video-padding"
        return ""
    }

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        // Only the first content element is used, and any later ones are ignored. Caption HTML
        // elements default to an empty list before they are passed to CaptionUtils.getCaptionList.
        val video = element.content?.elements?.firstOrNull()
        val captionList = element.caption?.htmlElements ?: emptyList()
        return loadArticleElementTemplate(element)
            .replaceKey("id", video?.video_id.toString())
            .replaceKey("videocmsDescriptionDisplay", if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) "block" else "none")
            .replaceKey("captionTitle", element.captionTitle)
            .replaceKey("caption", CaptionUtils.getCaptionList(captionList))
            .replaceKey("credit", element.credit)
            .replaceKey("extraStyleClasses", paddingClass(element))
    }
    /**
     * Valid only when the content holds at least one element; null content or a null elements list
     * counts as invalid.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean =
        element.content?.elements?.isNotEmpty() ?: false
}
