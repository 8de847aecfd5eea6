/*
 * Turns an embed element into HTML by one of four routes: raw embed code, a built YouTube iframe
 * for /embed/ URLs, an oEmbed placeholder from OEmbedManager, or a plain iframe fallback. The
 * oEmbed URL joins a per-provider format string read from unityFBReValuesProvider with the element
 * URL. oEmbedUrlFormat returning null is what triggers the iframe fallback. YouTube and Zattoo
 * output goes into the embed-video template and everything else into the template named by type.
 * Both get their caption fields through buildCustomCaption.
 */
package ch.valneza.unitystory.domain.elements.builders.disco

import android.content.Context
import android.net.Uri

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.misc.extensions.checkNull
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.fixInstagramEmbedHtml
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.DiscoTemplateBasedHtmlBuilder

import java.util.Locale

class DiscoStoryEmbedBuilder(
    ctx: Context,
    var serviceLocator: OEmbedManager,
    var unityFBReValuesProvider: UnityFBConfigValuesProvider,
) : DiscoTemplateBasedHtmlBuilder(ctx) {

    /**
     * An element is valid with a URL, or with embed code whose provider is null or "default".
     * Embed code from any other provider without a URL is rejected.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle):Boolean {
        return !element.url.isNullOrEmpty() || (!element.embedCode.isNullOrEmpty() && (element.provider == null || element.provider == "default"))
    }

    private fun buildVideo(
        html: String,
        element: DomainArticleElement,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String = buildCustomCaption(
        loadArticleElementTemplate("embed-video"),
        element.captionTitle,
        element.credit,
        element.caption,
        elementsCallback = elementsCallback
    ).replaceKey("html", html)

    override val type: String get()
            = "embed"

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {
        // Embed code is used when there is no URL, and for YouTube even when a URL exists.
        val oEmbedHtml = if ((element.url.isNullOrEmpty() || element.provider == "youtube") && !element.embedCode.isNullOrEmpty()) {
            element.embedCode?.fixInstagramEmbedHtml()
        } else if (element.provider == "youtube" && !element.url.isNullOrEmpty() && element.url?.contains("/embed/") == true) {
            "<iframe width=\"480\" height=\"270\" src=\"${element.url}\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>"
        } else {
            // A null format means no provider, no configured format for it, or a failed lookup. It
            // returns early through handleIframe and skips the template choice below.
            val oEmbedUrl = oEmbedUrlFormat(element) ?: return handleIframe(element, elementsCallback)
            providerHtml(oEmbedUrl, element.provider).fixInstagramEmbedHtml()
        }
        // Only the provider decides the template here: a YouTube element ends in embed-video
        // whichever branch produced its HTML. Null HTML becomes empty.
        return if (element.provider == "youtube") {
            buildVideo(oEmbedHtml.orEmpty(), element, elementsCallback)
        } else {
            build(oEmbedHtml.orEmpty(), element, elementsCallback)
        }
    }

    /**
     * This overload renders into the template named by type, which is "embed".
     */
    private fun build(
        html: String,
        element: DomainArticleElement,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ) = buildCustomCaption(
        loadArticleElementTemplate(type),
        element.captionTitle,
        element.credit,
        element.caption,
        elementsCallback = elementsCallback
    ).replaceKey("html", html)

    private fun handleIframe(
        element: DomainArticleElement,
        elementsCallback: (List<DomainArticleElement>?) -> String,
    ): String {
        // Without embed code, an iframe is built from url. Protocol-relative src="// values are
        // then rewritten to https.
        val rawEmbedString = element.embedCode?.cleanupEmbedString() ?: "<iframe src=\"${element.url}\"\"></iframe>"
        val embedString = rawEmbedString.replace("src=\"//", "src=\"https://")
        // Zattoo ignores embedString and builds its own iframe from url into the video template.
        return if (element.provider == PROVIDER_ZATTOO) {
            val iframe = "<iframe src=\"${element.url}\" frameborder=\"0\" class=\"embed-zattoo\"></iframe>"
            buildVideo(iframe, element, elementsCallback)
        } else {
            build(embedString, element, elementsCallback)
        }
    }

    // Strips the markdown code fence around the embed code.
    private fun String.cleanupEmbedString() : String =
        removePrefix("```html").removeSuffix("```")

    /**
     * The result is the format followed by the URL; for example, format "F" and URL "u" give "Fu".
     * The provider is lowercased with Locale.US for the lookup. Any exception is printed and
     * yields null, which also leads to the iframe fallback.
     */
    private fun oEmbedUrlFormat(element: DomainArticleElement): String? {
        return try {
            element.provider?.let { provider ->
                val elementUrl = element.url.checkNull().getUrlWithoutQuery(element.provider)
                unityFBReValuesProvider.getOEmbeedObject()?.get(provider.lowercase(Locale.US))?.asString?.let { format ->
                    "$format$elementUrl"
                }
            }
        } catch(ex: Throwable) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * A null oEmbedUrl gives an empty string, and a null provider is passed on as an empty string.
     */
    private fun providerHtml(oEmbedUrl: String?, provider: String?) = oEmbedUrl?.let {
        serviceLocator.getOEmbedPlaceHolder(oEmbedUrl, provider?: "")
    } ?: ""

    /**
     * Only instagram and facebook URLs lose their query string; other providers keep the URL as
     * is. A parse failure returns the original string, and null becomes empty.
     */
    private fun String?.getUrlWithoutQuery(provider: String?) = try {
        if (provider == "instagram" || provider == "facebook") {
            Uri.parse(this).buildUpon().clearQuery().build().toString()
        } else this.orEmpty()
    } catch(ex: Throwable) {
        this.orEmpty()
    }

    companion object {
        const val PROVIDER_ZATTOO = "zattoo"
    }
}
