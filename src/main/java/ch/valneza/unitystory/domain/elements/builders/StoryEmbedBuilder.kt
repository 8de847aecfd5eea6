/*
 * Turns an embed element into HTML by one of three routes: raw embed code when there is no URL, a
 * screen-sized iframe for YouTube /embed/ URLs, or an oEmbed lookup. The oEmbed route takes a
 * per-provider URL template from remote config, appends the encoded element URL, and asks the
 * OEmbedManager for placeholder HTML. When no template applies, handleIframe renders the element
 * instead.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import android.net.Uri
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.misc.extensions.checkNull
import ch.valneza.unity.ui.misc.extensions.getScreenWidthDP
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.fixInstagramEmbedHtml
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Provider name that handleIframe sends to its own dedicated template rather than the generic
 * embed template.
 */
const val PROVIDER_ZATTOO = "zattoo"

class StoryEmbedBuilder(
    ctx: Context,
    var serviceLocator: OEmbedManager,
    var unityFBReValuesProvider: UnityFBConfigValuesProvider
) :
    TemplateBasedHtmlBuilder(ctx) {

    override val type: String
        get() = "embed"
    /**
     * For instagram only, drops the query string so the lookup gets the bare post URL; for
     * example, a trailing ?utm_source=app is removed. Other providers keep the URL unchanged, and
     * a parse failure also falls back to the unchanged URL.
     */
    private fun getUrlWithoutQuery(url: String?, provider: String?) = runCatching {
        if (provider == "instagram")
            Uri.parse(url).buildUpon().clearQuery().build().toString()
        else url
    }.getOrDefault(url)

    /**
     * Fallback used when no oEmbed URL can be built: it takes the element's embed code, or builds
     * a minimal iframe from its URL, then rewrites protocol-relative src attributes to https.
     */
    private fun handleIframe(element: DomainArticleElement): String {
        val embedCode =
            element.embedCode ?: ("<iframe src=\"" + element.url + "\"></iframe>")
        if (element.provider == PROVIDER_ZATTOO) {
            return loadArticleElementTemplate("zattoo-embed")
                .replaceKey("URL", element.url)
        }
        val embedCodePatched = embedCode.replace("src=\"//", "src=\"https://")
        // One specific form URL gets its inline height styles stripped and a fixed iframe height
        // of 820 added.
        val newAssembledHtml = if (element.url == "https://www.123formbuilder.com/my-contact-form-5412670.html") {
            embedCodePatched
                .replace("min-height:300px; height:inherit;", "")
                .replace("width=\"100%\"", "width=\"100%\" height=\"820\"")
        } else {
            embedCodePatched
        }
        return loadArticleElementTemplate("default-embed")
            .replaceKey("html", newAssembledHtml)
    }

    /**
     * Returns null when the provider is missing, when remote config has no oEmbed object, or when
     * that object has no entry for the lowercased provider. Any thrown exception is printed and
     * also yields null, and a null result makes build fall back to handleIframe.
     */
    private fun oEmbedUrlFormat(element: DomainArticleElement): String? =
        kotlin.runCatching {
            if (element.provider == null) return null
            val oEmbeedObject =
                unityFBReValuesProvider.getOEmbeedObject() ?: return null
            val oEmbedUrl =
                oEmbeedObject[element.provider?.lowercase(Locale.US)]?.asString
                    ?: return null
            return oEmbedUrl
                .let {
                    // The YouTube template's default size is replaced by the screen width and a
                    // 16:9 height; for example, 392 dp gives maxwidth=392 and maxheight=221, since
                    // 220.5 is rounded.
                    if (element.provider == "youtube") {
                        val maxWidth = context.getScreenWidthDP()
                        it.replace("maxwidth=480", "maxwidth=" + maxWidth.roundToInt())
                            .replace(
                                "maxheight=270",
                                "maxheight=" + (maxWidth * 9 / 16f).roundToInt()
                            )
                    } else {
                        it
                    }
                } + (if (Charset.isSupported("UTF-8"))
                URLEncoder.encode(
                    getUrlWithoutQuery(element.url.checkNull(),
                        element.provider) ?: "", "UTF-8") else URLEncoder.encode(getUrlWithoutQuery(element.url.checkNull(),
                    element.provider) ?: "")) // UTF-8 fallback

        }.getOrElse {
            it.printStackTrace()
            return null
        }

    private fun providerHtml(oEmbedUrl: String?, provider: String?): String {
        if (oEmbedUrl == null) {
            return ""
        } else {
            return serviceLocator.getOEmbedPlaceHolder(oEmbedUrl, provider ?: "")
        }
    }

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: (List<DomainArticleElement>?) -> String
    ): String {
        // Embed code with no URL is inserted verbatim. The caption title, caption text and credit
        // are filled the same way in all three branches.
        val articleHTML: String = if (element.url.isNullOrEmpty() && !element.embedCode.isNullOrEmpty()) {
            loadArticleElementTemplate(element)
                .replaceKey("html", element.embedCode)
                .replaceKey("captionTitle", element.captionTitle)
                .replaceKey("caption", element.caption?.captionText)
                .replaceKey("credit", element.credit)
        } else if (element.provider == "youtube" && element.url?.contains("/embed/") == true) {
            // YouTube /embed/ URLs skip the oEmbed lookup and get an iframe sized to the screen
            // width at 16:9.
            val maxWidth = context.getScreenWidthDP()
            val addedYoutubefix = "<iframe width=\"" +
                    maxWidth.roundToInt() + "\" height=\"" + (maxWidth * 9 / 16f).roundToInt() +
                    "\" src=\"" + element.url +
                    "\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>"
            loadArticleElementTemplate(element)
                .replaceKey("html", addedYoutubefix)
                .replaceKey("captionTitle", element.captionTitle)
                .replaceKey("caption", element.caption?.captionText)
                .replaceKey("credit", element.credit)
        } else {
            val oEmbedUrl = oEmbedUrlFormat(element) ?: return handleIframe(element)
            val providerHtml = providerHtml(oEmbedUrl, element.provider)
            val providerHtmlWithFix = providerHtml.fixInstagramEmbedHtml()
            loadArticleElementTemplate(element)
                .replaceKey("html", providerHtmlWithFix)
                .replaceKey("captionTitle", element.captionTitle)
                .replaceKey("caption", element.caption?.captionText)
                .replaceKey("credit", element.credit)
        }
        return articleHTML
    }

    /**
     * Elements with a URL are always accepted. Elements without one need non-empty embed code and
     * a provider that is null or "default".
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        if (element.url.isNullOrEmpty()) {
            val embedCode = element.embedCode
            return !embedCode.isNullOrEmpty() &&
                    (element.provider == null || element.provider == "default")
        }
        return true
    }

}
