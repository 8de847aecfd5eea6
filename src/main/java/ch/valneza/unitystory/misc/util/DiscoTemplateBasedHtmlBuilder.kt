/*
 * Fills caption placeholders in a story HTML template and sends template lookups to the "/disco"
 * folder. Each caption part is hidden with an inline display-none style when it is empty, and the
 * whole caption block is hidden when all parts are empty.
 */
package ch.valneza.unitystory.misc.util

import android.content.Context

import ch.valneza.unity.sdk.model.data.Caption
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.extensions.toDomainList

abstract class DiscoTemplateBasedHtmlBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    companion object {
        const val DISPLAY_NONE = "style=\" display: none; \""
        val DISCO_PATH = "/disco"
    }

    /**
     * Returns the template with each caption key filled in. Caption elements are turned into HTML
     * by elementsCallback, which gets null when the caption or its elements are null. For example,
     * with title "A", no caption and a null credit, the caption block and title are shown, but the
     * caption and credit parts get DISPLAY_NONE.
     */
    fun buildCustomCaption(template: String, captionTitle: String?, credit: String?,
                           caption: Caption?, elementsCallback: (List<DomainArticleElement>?) -> String): String {
        val hasCaptionContent = caption?.elements?.isNotEmpty() ?: false
        val hasTitle = captionTitle?.isNotEmpty() ?: false
        // The block is hidden only if title, caption elements and credit are all empty or null.
        val hideCaption = !hasTitle && !hasCaptionContent && !(credit?.isNotEmpty() ?: false)

        return template
                .replaceKey("content_caption_style", if (hideCaption) DISPLAY_NONE else "")
                .replaceKey("content_title", captionTitle)
                .replaceKey("content_title_style", if (hasTitle) "" else DISPLAY_NONE)
                .replaceKey("caption", caption?.elements?.toDomainList().let(elementsCallback))
                .replaceKey("caption_style", if (hasCaptionContent) "" else DISPLAY_NONE)
                .replaceKey("credit_style", if (credit?.isNotEmpty() == true) "" else DISPLAY_NONE)
                .replaceKey("credit", credit)
    }

    override fun getResourceSpecialPath(type: String): String = DISCO_PATH
}
