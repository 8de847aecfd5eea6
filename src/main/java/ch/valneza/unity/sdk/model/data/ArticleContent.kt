/*
 * Models an article's display data, with its image, kickword, style and related-content types
 * nested inside ArticleContent. The nested classes shown here implement Serializable, because Java
 * serialization of an ArticleContent needs every object its fields reference to be serializable as
 * well.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

/**
 * Open, so it can be subclassed; useEmbedUrl, styles and relatedContent are vars, so they can
 * still change after construction.
 */
open class ArticleContent(
    val title: String?,
    val titleHeader: String? = null,
    val url: String? = null,
    val image: Image? = null,
    val kickword: Kickword? = null,
    val lead: String? = null,
    val settings: Settings? = null,
    val published: String? = null,
    val updated: String? = null,
    var useEmbedUrl: Boolean = false,
    val embedUrl: String? = null,
    val openInNewWindow: Boolean? = null,
    var styles: Style? = null,
    val mainCategoryFullUrlPath: String? = null,
    val paywall: Paywall? = null,
    val series: Series? = null,
    val authors: List<StoryAuthor>? = null,
    var relatedContent: RelatedArticleItemContent? = null
) : Serializable {

    /**
     * The LinkedHashMap keeps the variant keys in insertion order when iterated.
     */
    data class Image(
        var id: String? = null,
        var caption: String? = null,
        var promcolor: String? = null,
        var variants: LinkedHashMap<String, ImageVariant>? = null
    ) : Serializable

    /**
     * Unset width and height stay 0, while aspectRatio and focusPoint stay null.
     */
    class ImageVariant : Serializable {
        var src: String? = null
        var width: Int = 0
        var height: Int = 0
        var aspectRatio: Float? = null
        var focusPoint: FocusPoint? = null
    }

    class FocusPoint(
        val x: Float = 0f,
        val y: Float = 0f
    ) : Serializable

    class Style(
        val name: String? = null
    ) : Serializable

    class Kickword(
        val name: String? = null,
        val colorCode: String? = null,
        val backgroundColorCode: String? = null,
        val textColorCode: String? = null,
        val borderColorCode: String? = null,
        val icon: Image? = null
    ) : Serializable {
        /**
         * Falls back to colorCode when backgroundColorCode is null; when both are null, the result
         * is null.
         */
        fun getBackgroundColor(): String? {
            return backgroundColorCode ?: colorCode
        }
    }

    data class RelatedArticleItemContent(
        var content: List<RelatedArticleItem>? = null,
        var displayAsBundle: Boolean? = null
    ) : Serializable

    /**
     * Its text fields are non-null and default to empty strings.
     */
    data class Author(
        val type: String = "",
        val info: String = "",
        val name: String = "",
        var userImage: Image? = null
    ) : Serializable
}
