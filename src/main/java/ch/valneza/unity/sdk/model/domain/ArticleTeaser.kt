/*
 * Holds the display data for one article teaser in a feed and tells feed items apart:
 * areItemsTheSame matches items by cellType and id, while areContentTheSame also compares a chosen
 * subset of fields, so changes outside that subset count as unchanged content.
 */
package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.ArticleIcon
import ch.valneza.unity.sdk.model.data.ClientData
import ch.valneza.unity.sdk.model.data.CommunityData
import ch.valneza.unity.sdk.model.data.Paywall
import ch.valneza.unity.sdk.model.data.TrackingData
import ch.valneza.unity.sdk.model.data.firebase.EmbedLinkSettings
import org.threeten.bp.Instant

/**
 * Used as domain model for articles teaser
 */
data class ArticleTeaser(
    var id: String? = "",
    var category: String? = null,
    var pointerCategoryID: String? = null,
    var layout: String? = null,
    var tenant: String? = null,
    var type: String? = null,
    var subType: String? = null,
    var feed: String? = null,
    var clientdata: ClientData? = null,
    var content: ArticleContent? = null,
    var nextPageUrl: String? = null,
    var title: String? = null,
    var showTitle: String? = null,
    var paywall: Paywall? = null,
    var cellType: String? = null,
    var smallCellPositionInRow: Int? = null,
    var readAt: Instant? = null,
    var isArticleLiked: Boolean? = null,
    var imageKey: String? = null,
    var community: CommunityData? = null,
    var embedLinkSettings: EmbedLinkSettings? = null,
    var webTemplate: String? = null,
    var duration: Int = 0,
    val embedUrl: String? = null,
    var useEmbeddedUrl: Boolean? = false,
    var trackingData: TrackingData? = null,
    var hideCommunityData: Boolean? = null,
    var transformTime: Long = System.currentTimeMillis(),
    var hasFullContent: Boolean = false,
    var fullUrlPath: String? = null,
    var parentSectionTitle: String? = null,
    var videoId: String? = null,
    var icon: ArticleIcon? = null,
    var correlator: String? = null,
) : FeedItem() {

    /**
     * Null or any other layout value gives false.
     */
    val isLifeStyle get() = layout == "lifestyle"
    /**
     * Returns false for any other FeedItem type. Fields such as paywall, title, nextPageUrl and
     * embedUrl are not compared. Community counts compare as equal when both sides are null.
     */
    override fun areContentTheSame(oldItem: FeedItem): Boolean {
        if (oldItem !is ArticleTeaser) return false
        // Ads are only considered unchanged when they were transformed at the same time
        val transformTimeEquals = (type != "ad" || (oldItem as ArticleTeaser).transformTime == transformTime)
        return (oldItem as ArticleTeaser).cellType == cellType &&
                oldItem.id == id &&
                oldItem.type == type &&
                oldItem.feed == feed &&
                oldItem.community?.likes == community?.likes &&
                oldItem.community?.comments == community?.comments &&
                oldItem.community?.bookmarks == community?.bookmarks &&
                oldItem.community?.contentRatings == community?.contentRatings &&
                oldItem.readAt == this.readAt &&
                transformTimeEquals &&
                oldItem.isArticleLiked == isArticleLiked &&
                oldItem.content?.title == this.content?.title &&
                oldItem.content?.titleHeader == this.content?.titleHeader
    }

    /**
     * The same id under a different cellType counts as a different item.
     */
    override fun areItemsTheSame(oldItem: FeedItem): Boolean {
        if (oldItem !is ArticleTeaser) return false
        return (oldItem as ArticleTeaser).cellType == cellType && oldItem.id == id
    }

    /**
     * Declaring equals here stops the data class from generating its field-by-field equals, so
     * equality comes from FeedItem. hashCode is still generated from the constructor properties.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
}
