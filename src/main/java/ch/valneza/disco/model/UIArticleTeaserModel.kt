/*
 * Holds a mutable view model for one article teaser in the feed. It wraps the domain ArticleTeaser
 * in linkedElement and derives display flags from that element and from its own fields. The two
 * diff methods split the work: identity is delegated to linkedElement, while content equality
 * compares only a few displayed fields, so changes such as imageUrl or isRead alone are not a
 * content change. All derived flags are recomputed on each read.
 */
package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.StoryAuthor
import ch.valneza.unity.sdk.model.data.TrackingData
import ch.valneza.unity.sdk.model.domain.ArticleTeaser

data class UIArticleTeaserModel(
    var id: String? = "",
    var lead: String? = null,
    var title: String? = null,
    var keyword: String? = null,
    var comments: String? = null,
    var updated: String? = null,
    var published: String? = null,
    var time: String? = null,
    var imageUrl: String? = null,
    var focusPoint: ArticleContent.FocusPoint? = null,
    var imageColor: String? = null,
    var cellType: String? = null,
    var isImageHidden: Boolean = false,
    var linkedElement: ArticleTeaser,
    var articleType: ArticleType? = null,
    var authors: List<@JvmSuppressWildcards StoryAuthor>? = null,
    var bigImage: String? = null,
    var isPremium: Boolean = false,
    var isUpdatedAtVisible: Boolean = false,
    var isLiveVisible: Boolean = false,
    var isBreakingNews: Boolean = false,
    var isStoryBundleParent: Boolean = false,
    var isFocus: Boolean = false,
    var isLastStoryBundle: Boolean = false,
    var isOpinion: Boolean = false,
    var isRead: Boolean = false,
    var trackingData: @JvmSuppressWildcards TrackingData? = null,
    var searchText: String? = null,
    var kickwordName: String? = null,
    var authorImage: String? = null,
    var authorImageFocusPoint: ArticleContent.FocusPoint? = null,
    var position: Int? = null,
    var isLastMostPopular: Boolean = false,
    var isLastNewsTickerLight: Boolean = false,
    var embedUrl: String? = null,
    var isLeadVisible: Boolean = true,
    var isVideoInContent: Boolean = false
) : DiscoFeedItem() {

    // Any missing link in the settings chain, or a value that doesn't parse to true, yields false.
    private val isCommentingEnabled: Boolean
        get() = linkedElement.content?.settings?.commentingEnabled?.toBoolean() ?: false

    // This compares isCommentsVisible rather than the raw comments value, so a change from "3" to
    // "4" counts as the same content, but a change from "0" to "1" does not.
    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is UIArticleTeaserModel
                && title == oldItem.title
                && lead == oldItem.lead
                && keyword == oldItem.keyword
                && isCommentsVisible == oldItem.isCommentsVisible
                && time == oldItem.time
                && embedUrl == oldItem.embedUrl
                && oldItem.linkedElement.areContentTheSame(linkedElement)
    }

    override fun areItemsTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is UIArticleTeaserModel && oldItem.linkedElement.areItemsTheSame(linkedElement)
    }

    // A video counts as big whatever its cellType; other teasers need one of the three listed cell
    // types.
    val isBigItem: Boolean
        get() = cellType == "regular" || isVideo || cellType == "simple" || cellType == "big"
    val isBrand: Boolean
        get() = isZuritippBrand || isDasMagazinBrand
    val isBrandVisible: Boolean
        get() = isBrand

    // For example, with commenting enabled, "12" is visible, while "0", an empty string or null is
    // hidden.
    val isCommentsVisible: Boolean
        get() = isCommentingEnabled && "0" != comments && !comments.isNullOrEmpty()

    val isSlideshow: Boolean
        get() = linkedElement.type == "slideshows"

    val isVideo: Boolean
        get() = linkedElement.type == "videos"

    // Brand checks are exact, case-sensitive matches on kickwordName.
    val isZuritippBrand: Boolean
        get() = kickwordName == "Z\u00fcritipp"

    val isDasMagazinBrand: Boolean
        get() = kickwordName == "Das Magazin"

    // A null type counts as not a ticker, because null != true holds.
    val isUpdateFollowing: Boolean
        get() = isLiveVisible && linkedElement.type?.startsWith("tickers") != true
}
