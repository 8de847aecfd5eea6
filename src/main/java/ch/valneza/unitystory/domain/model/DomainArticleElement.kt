/*
 * A mutable, serializable record for one article element in the domain model, where a single shape
 * covers every kind of element: `type` tells which fields apply, and the rest stay null or at
 * their defaults. Elements nest through child lists and single-element fields, which form a tree
 * with an optional link back to a parent. Small computed checks report availability, provider and
 * whether an image is present.
 */
package ch.valneza.unitystory.domain.model

import ch.valneza.unity.sdk.model.data.Caption
import ch.valneza.unity.sdk.model.data.ElementContent
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.Slide
import ch.valneza.unity.sdk.model.data.TenantTeaser
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.data.VideoCms

import java.io.Serializable
import java.util.LinkedHashMap

/**
 * Java serialization of an instance succeeds only if each non-null SDK object held here is itself
 * serializable.
 */
data class DomainArticleElement(
    var type: String,
    var htmlText: String? = null,
    var quote: String? = null,
    var author: String? = null,
    var image: Image? = null,
    var content: ElementContent? = null,
    var video: VideoCms? = null,
    var slides: List<Slide>? = null,
    var slideshow: UnityArticle.StoryStandaloneSlideshow? = null,
    var adUnitId: String? = null,
    val availableFor: LinkedHashMap<String, Boolean>? = null,
    var date: String? = null,
    var width: String? = null,
    var url: String? = null,
    var provider: String? = null,
    var embedCode: String? = null,
    var elements: List<DomainArticleElement>? = null,
    var items: List<DomainArticleElement>? = null,
    var style: UnityArticle.Style? = null,
    var isPremium: Boolean? = false,
    var isOpinion: Boolean = false,
    var isCommentary: Boolean = false,
    var parentUnityArticle: DomainArticleElement? = null,
    var captionTitle: String? = null,
    var caption: Caption? = null,
    var credit: String? = null,
    var question: DomainArticleElement? = null,
    var answers: List<DomainArticleElement>? = null,
    var id: String? = null,
    var articleId: String? = null,
    var isLive: Boolean? = false,
    var updateDate: String? = null,
    var imagesHtml: String? = null,
    var tenantUrls: Map<String, String>? = null,
    var listType: String? = null,
    var listItems: List<DomainArticleElement>? = null,
    var isUpdateIndicatorVisible: Boolean = false,
    var adsIndex: Int = 0,
    var infoboxContent: List<DomainArticleElement>? = null,
    var title: DomainArticleElement? = null,
    var text: DomainArticleElement? = null,
    var teaserImage: DomainArticleElement? = null,
    var teasers: List<TenantTeaser>? = null,
    var tags: List<UnityArticle.Tag>? = null,
    var newsletters: List<String>? = null
) : Serializable {

    // A null map or a missing "app" key counts as available, so only an explicit false hides the
    // element; for example, {"app": false} gives false, while {"web": false} gives true.
    val isAvailable: Boolean get() = availableFor?.get("app") ?: true
    // A null provider counts as contentStation, so an element with no provider passes this check
    // and fails isUnityProvider.
    fun isContentStationProvider(): Boolean = ((provider == "contentStation") || (provider == null))
    fun isUnityProvider(): Boolean = provider == "unity"
    // This checks only that an image object is present, not what it contains.
    val isValidImage: Boolean get() = (image != null)


    // Only type, id and date are printed, so logging an element never walks its nested children or
    // its parent link.
    override fun toString(): String {
        return "Element(type=$type, id=$id, date=${date})"
    }

}
