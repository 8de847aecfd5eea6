/*
 * A serializable model of an article and its nested content tree: body elements, video block,
 * infoboxes, meta settings, slideshow, breaking news and embed. Getters on the outer class read
 * through the nullable `content` chain. Missing data yields null or a default flag rather than an
 * exception. Video lookups walk `Element` lists, descending into "container" elements through
 * their own `elements` field. They check the article body, then the infoboxes, then the video
 * block, and the first match wins.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

/**
 * `id`, `tenantID` and `imageKey` are mutable and can be reassigned after construction. The other
 * constructor fields are read-only.
 */
open class UnityArticle(
    var id: String?,
    val type: String?,
    val date: String?,
    val content: Content?,
    var tenantID: String?,
    var imageKey: String
) : Serializable {

    /**
     * Reads only the list passed in, not this article's content. It returns null when the list is
     * null or has no element of type "livestream".
     */
    fun getLiveStreamElement(items: List<Element>?): Element? {
        return items?.firstOrNull { it.type == "livestream" }
    }

    /**
     * The key is compared with `Element.type`, and only article body elements are searched. If the
     * first element of that type has a null `htmlText`, the result is null, even when a later
     * element of the same type has text.
     */
    fun getElementByKey(key: String): String? {
        return content?.article?.elements?.firstOrNull { it.type == key }?.htmlText
    }

    /**
     * Only the first "videocms" element is inspected. The result is its first media element, so a
     * later "videocms" element is never reached even if the first one has no media.
     */
    fun getVideoElement(items: List<Element>?): MediaElement? {
        val videoElement = items?.firstOrNull { it.type == "videocms" }
        return videoElement?.content?.elements?.firstOrNull()
    }

    // Searches "videocms" elements directly and descends into "container" elements.
    fun getVideoById(items: List<Element>?, videoId: String): MediaElement? {
        // `forEach` is inline, so the `return` inside the lambda exits `getVideoById` itself. The
        // search is depth-first in list order: a match inside an earlier container beats a direct
        // match further down the list.
        items?.forEach {
            if (it.type == "videocms") {
                it.content?.elements?.forEach { el ->
                    if (el.video_id == videoId) return el
                }
            } else if (it.type == "container") {
                // Recursion follows a container's `elements` field, not its `content.elements`.
                val foundEl = getVideoById(it.elements, videoId)
                if (foundEl != null) return foundEl
            }
        }
        return null
    }

    val title get() = getElementByKey("title")
    /**
     * Through `toBoolean`, only the string "true" (in any letter case) gives true, and a missing
     * setting gives false. The same pattern applies to the flags that follow.
     */
    val isRenderInWebView: Boolean get() = content?.meta?.settings?.renderedInWebView?.toBoolean() ?: false
    val isCommentingEnabled: Boolean get() = content?.meta?.settings?.commentingEnabled?.toBoolean() ?: false
    /**
     * The match is exact and case-sensitive, so "High" or a missing value yields false.
     */
    val isHighCommentRisk: Boolean get() = content?.meta?.settings?.commentRisk == "high"
    val isSharingEnabled: Boolean get() = content?.meta?.settings?.sharingEnabled?.toBoolean() ?: false
    val isLikeEnabled: Boolean get() = content?.meta?.settings?.likesEnabled?.toBoolean() ?: false
    val isLive: Boolean get() = content?.meta?.settings?.live?.toBoolean() ?: false
    /**
     * Unlike the other settings flags, ads default to true when the setting is absent.
     * `Meta.adsEnabled` is a separate field and is not consulted here.
     */
    val isAdsEnabled: Boolean get() = content?.meta?.settings?.adsEnabled?.toBoolean() ?: true
    /**
     * `premium` is already a Boolean, so it is used without parsing.
     */
    val isPremium: Boolean get() = content?.meta?.settings?.premium ?: false
    val subTitle get() = getElementByKey("upperline")
    val titleHeader get() = getElementByKey("title-header")
    /**
     * Searches the video block's elements, so this is the first media element of the first
     * "videocms" element there.
     */
    val videoElement get() = getVideoElement(content?.video?.content?.elements)
    val isVideoInContent: Boolean get() = content?.meta?.settings?.videoInContent?.toBoolean() ?: false

    /**
     * True as soon as any media element under any video-block element passes
     * `checkVideoAvailable()`. Any null link in the chain yields false.
     */
    val isValidNowContent
        get() = content?.video?.content?.elements?.any { element ->
            element.content?.elements?.any { mediaElement ->
                mediaElement.checkVideoAvailable()
            } ?: false
        } ?: false
    /**
     * Takes the first available media element, scanning elements in order, and then calls
     * `provideVideoSource()` on it. The result is null if nothing is available.
     */
    val fullVideo
        get() = content?.video?.content?.elements?.firstNotNullOfOrNull { element ->
            element.content?.elements?.firstOrNull { mediaElement ->
                mediaElement.checkVideoAvailable()
            }
        }?.provideVideoSource()
    /**
     * Selects by non-null thumbnail, ignoring availability, so the thumbnail can come from a
     * different media element than `fullVideo`.
     */
    val thumbImage
        get() = content?.video?.content?.elements?.firstNotNullOfOrNull { element ->
            element.content?.elements?.firstOrNull { mediaElement ->
                mediaElement.thumbnail != null
            }
        }?.thumbnail
    val lead get() = getElementByKey("lead")

    // Looks in the article body first, then in the infoboxes, then in the video content.
    fun getVideoById(videoId: String): MediaElement? {
        // Each elvis falls through only when the previous source returned null. Infoboxes are
        // tried in list order.
        return getVideoById(content?.article?.elements, videoId) ?:
            content?.meta?.infobox?.firstNotNullOfOrNull { infobox ->
                getVideoById(infobox.content?.elements, videoId)
            } ?: getVideoById(content?.video?.content?.elements, videoId)
    }
    /**
     * Type checks compare the raw `type` string exactly and case-sensitively.
     */
    val isBreakingNews: Boolean get() = type == "breakingnews"
    val isVideo: Boolean get() = type == "video"
    val isSlideshow: Boolean get() = type == "slideshow"
    val isEmbed: Boolean get() = type == "embed"

    /**
     * `content` and `imageKey` are left out of the string.
     */
    override fun toString(): String {
        return "UnityArticle(id=$id, type=$type, date=$date, tenantID=$tenantID)"
    }

    data class Video(
        var title: String? = null,
        var titleHeader: String? = null,
        var lead: VideoContent? = null,
        var intro: Caption? = null,
        var content: VideoContent? = null,
    ): Serializable

    data class VideoContent(
        var text: String? = null,
        var elements: List<Element>? = null,
    ): Serializable

    data class Element(
        var type: String,
        var htmlText: String? = null,
        var quote: String? = null,
        var author: String? = null,
        var image: Image? = null,
        var content: ElementContent? = null,
        var video: VideoCms? = null,
        var slides: List<Slide>? = null,
        var slideshow: StoryStandaloneSlideshow? = null,
        val availableFor: LinkedHashMap<String, Boolean>? = null,
        var date: String? = null,
        var width: String? = null,
        var url: String? = null,
        var provider: String? = null,
        var embedCode: String? = null,
        var elements: List<Element>? = null,
        var items: List<Element>? = null,
        var style: Style? = null,
        var captionTitle: String? = null,
        var caption: Caption? = null,
        var credit: String? = null,
        var question: Element? = null,
        var answers: List<Element>? = null,
        var id: String? = null,
        var tenantUrls: Map<String, String>? = null,
        var listType: String? = null,
        var listItems: List<Element>? = null,
        var infoboxContent: List<Element>? = null,
        var title: Element? = null,
        var text: Element? = null,
        var teaserImage: Element? = null,
        var teasers: List<TenantTeaser>? = null,
        var newsletters: List<String>? = null,
    ): Serializable {
        val isValidImage: Boolean get() = image != null
        /**
         * A missing provider counts as contentStation, so this and `isUnityProvider` are never
         * both true.
         */
        val isContentStationProvider: Boolean get() = provider == "contentStation" || provider == null
        val isUnityProvider: Boolean get() = provider == "unity"
        /**
         * The element is treated as available when the map is absent or has no "app" entry.
         */
        val isAvailable: Boolean get() = availableFor?.get("app") ?: true

        override fun toString(): String {
            return "Element(type=$type, id=$id, date=$date)"
        }
    }

    /**
     * This is not a data class, so `equals` compares identity, unlike the surrounding types.
     */
    class InfoboxContent(
        var text: String? = null,
        val elements: List<Element>? = null
    ): Serializable

    data class StoryInfobox(
        var title: String? = null,
        var content: InfoboxContent? = null,
    ): Serializable

    data class Article(
        var title: String? = null,
        var lead: String? = null,
        val elements: List<Element>? = null,
    ): Serializable

    data class Style(
        var containerType: String? = null,
        var crossheadType: String? = null,
        var teaserStyle: String? = null,
    ): Serializable {
        /**
         * An unknown or null `containerType` maps to "". For example, "_infobox_summary" with
         * `teaserStyle` "wirsindzukunft" gives "infobox-summary-wirsindzukunft", while any other
         * teaser style gives "infobox-summary".
         */
        val cssStyle get() = when (this.containerType) {
            "_infobox_poll" -> "infobox-poll"
            "_infobox_important" -> "infobox-important"
            "_infobox_summary" -> "infobox-summary" + if (teaserStyle == "wirsindzukunft") "-wirsindzukunft" else ""
            else -> ""
        }
        /**
         * True for every non-empty value `cssStyle` can produce and false for "".
         */
        val isInfobox get() = this.cssStyle.contains("infobox")
    }

    data class Meta(
        var type: String? = null,
        var created: String? = null,
        var updated: String? = null,
        var settings: Settings? = null,
        var infobox: List<StoryInfobox>? = null,
        var authors: List<StoryAuthor>? = null,
        var adsEnabled: Boolean = true,
        var clientdata: ClientData? = null,
        var url: String? = null,
        var teaser: MetaTeaser? = null,
        var mainCategoryFullUrlPath: String? = null,
        var mainCategoryName: String? = null,
        var mainCategory: String? = null,
        var published: String? = null,
        var relatedContent: RelatedContent? = null,
        var tags: List<Tag>? = null
    ): Serializable

    data class Tag(
        var id: Long,
        var name: String?,
        var feed: String?,
        var image: ArticleContent.Image? = null,
    ): Serializable {
        /**
         * Null when there is no image, no variants map, or no "fix48x48px" entry.
         */
        val tagImageSmallImage get() = image?.variants?.get("fix48x48px")?.src
    }

    data class RelatedContent(var content: List<ArticleItem>? = null): Serializable
    data class MetaTeaser(var default: ArticleContent? = null): Serializable

    data class Content(
        var id: String? = null,
        var article: Article? = null,
        var video: Video? = null,
        var meta: Meta? = null,
        var nextpage: String? = null,
        var slideshow: SlideShow? = null,
        val slides: List<EmbeddedStandaloneSlide>? = null,
        var breakingnews: BreakingNews? = null,
        var link: Link? = null,
        val embed: Embed? = null,
    ): Serializable

    data class Embed(
        val url: String? = null,
        val lead: InfoboxContent? = null,
        val titleHeader: String? = null,
        val title: String? = null
    ): Serializable {
        /**
         * True when at least one of `titleHeader`, `title` or `lead.text` is non-empty. A null
         * `lead` counts as empty text.
         */
        val isWithHeader get() = !(titleHeader.isNullOrEmpty() && title.isNullOrEmpty() && lead?.text.isNullOrEmpty())
    }

    data class Link(
        val url: String? = null,
        val openInNewWindow: Boolean? = null
    ): Serializable

    data class SlideShow(
        var title: String? = null,
        var lead: Caption? = null,
        var slideCount: Int = 0,
    ): Serializable

    data class StoryStandaloneSlideshow(
        val nextpage: String? = null,
        val slides: List<EmbeddedStandaloneSlide>? = null
    ): Serializable

    data class EmbeddedStandaloneSlide(
        var id: String? = null,
        var image: Image? = null,
        var name: String? = null,
        var captionTitle: String? = null,
        var caption: Caption? = null,
        var credit: String? = null
    ): Serializable

    data class BreakingNews(
        var title: String? = null,
        var lead: Caption? = null,
        var body: Body? = null,
    ): Serializable

    data class Body(
        var text: String? = null,
        var elements: List<Element>? = null,
    ): Serializable
}
