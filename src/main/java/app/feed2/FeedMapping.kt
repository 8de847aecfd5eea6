/*
 * Turns domain feed items into UI feed items in one ordered pass. Two values carried through the
 * pass, the latest section item and whether the first-page-end marker has passed, decide whether
 * an article teaser may stay a story bundle. Each teaser is built by
 * transformArticleTeaserToSingleUIModel; a bundle then becomes a parent plus up to two small
 * related teasers, and big teasers with an embed URL are wrapped as embed teasers.
 */
package app.feed2

import app.feed.FeedDependencies
import ch.valneza.disco.model.ArticleType
import ch.valneza.disco.model.DiscoExternalLinkTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoFirstPageEndFeedItem
import ch.valneza.disco.model.DiscoNativeAdTeaser
import ch.valneza.disco.model.DiscoTagItem
import ch.valneza.disco.model.DiscoUIArticleEmbedTeaser
import ch.valneza.disco.model.FirstPageEndFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.UISectionItem
import ch.valneza.unity.sdk.model.data.toArticleTeaser
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.NativeAdTeaser
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.sdk.model.domain.TagItem

/**
 * Hidden sections and tag items without image or text are dropped, and a bundle adds up to two
 * entries, so the output count can differ from the input count. displayAsBundle is written back
 * onto the input teasers.
 */
fun Collection<FeedItem>.transformArticleTeaserToUI(
    provider: FeedDependencies,
    hasEmbeddedCustomPage: Boolean = false
): List<DiscoFeedItem> {
    val items = mutableListOf<DiscoFeedItem>()
    var lastSectionItem: SectionItem? = null
    var firstPageEndReached = false

    // Any item matching none of the listed types is cast to ExternalLinkTeaser, so an item of
    // another type throws ClassCastException.
    forEach {
        when (it) {
            is FirstPageEndFeedItem -> {
                firstPageEndReached = true
                items.add(DiscoFirstPageEndFeedItem())
            }
            is SectionItem -> {
                // Kept even when the section is not shown, so a hidden top layout section still
                // lets later teasers keep their bundles.
                lastSectionItem = it
                if (it.subtype == "custom" || it.showTitle) {
                    items.add(UISectionItem(it))
                }
            }
            is ArticleTeaser -> {
                val item = it

                // Bundles stay only before the first page end, on embedded custom pages or below a top section layout
                when {
                    // Branch order matters: past the first page end, bundles are switched off even
                    // on an embedded custom page.
                    firstPageEndReached -> item.content?.relatedContent?.displayAsBundle = false
                    hasEmbeddedCustomPage -> Unit
                    ((lastSectionItem?.layout == "topBalanced") || (lastSectionItem?.layout == "topUnbalanced")) -> Unit
                    else -> item.content?.relatedContent?.displayAsBundle = false
                }

                val simpleTeasers = mutableListOf<UIArticleTeaserModel>()

                val mainTeasers: UIArticleTeaserModel = item.transformArticleTeaserToSingleUIModel(provider)

                // No bundle is built for panorama or small cells, a simple Commentary or any
                // Visual; for example a flagged regular Focus teaser expands, while a flagged
                // simple Commentary is added alone.
                if (item.content?.relatedContent?.displayAsBundle == true && mainTeasers.cellType != "panorama" && mainTeasers.cellType != "small" && !(mainTeasers.cellType == "simple" && mainTeasers.articleType == ArticleType.Commentary) && mainTeasers.articleType != ArticleType.Visual) {

                    // The parent keeps its lead only if it had one and its cell is neither simple
                    // nor regular.
                    simpleTeasers.add(
                        mainTeasers.copy(
                            isStoryBundleParent = true,
                            isLeadVisible = mainTeasers.isLeadVisible && mainTeasers.cellType != "simple" && mainTeasers.cellType != "regular"
                        )
                    )
                    // Only related items at index 0 and 1 become teasers; isLastStoryBundle marks
                    // index 1 or the list's final item, so with one related item index 0 is last,
                    // and with five, index 1 is.
                    item.content?.relatedContent?.content?.forEachIndexed { index, relatedItem ->
                        if (index <= 1) {
                            // Each child is forced to a small StoryBundle cell carrying the
                            // parent's focus flag.
                            val simpleTeaser = relatedItem.toArticleTeaser(item).transformArticleTeaserToSingleUIModel(provider)
                            simpleTeasers.add(
                                simpleTeaser.copy(
                                    imageColor = if (mainTeasers.articleType != ArticleType.Visual) null else "#000000",
                                    cellType = "small",
                                    articleType = ArticleType.StoryBundle,
                                    isFocus = mainTeasers.isFocus,
                                    isLastStoryBundle = item.content!!.relatedContent!!.content!!.size - 1 == index || index == 1
                                )
                            )
                        }
                    }
                } else {
                    simpleTeasers.add(mainTeasers)
                }

                items.addAll(simpleTeasers.map { simpleTeaser ->
                    var feedItem: DiscoFeedItem = simpleTeaser
                    // Only big teasers with a non-empty embed URL become embed teasers, each
                    // reading the iframe template from the assets cache; all others pass through
                    // unchanged.
                    if (!simpleTeaser.embedUrl.isNullOrEmpty()) {
                        if (simpleTeaser.isBigItem) {
                            feedItem = DiscoUIArticleEmbedTeaser(
                                simpleTeaser,
                                ExternalLinkTeaser(
                                    webTemplate = provider.assetsDataManager.getValueFromCache(
                                        "article_teaser_iframe_template.html"
                                    ),
                                    useEmbeddedUrl = true,
                                    embedUrl = simpleTeaser.embedUrl
                                )
                            )
                        }
                    }
                    feedItem
                })
            }
            is NativeAdTeaser -> items.add(DiscoNativeAdTeaser(it))
            is TagItem -> {
                // True when an image variant exists or when title or description is non-empty; for
                // example no variant, an empty title and a null description drop the tag item.
                val hasImage =
                    (it.imageVariant != null || (it.title.isNullOrEmpty() && it.description.isNullOrEmpty()).not())
                if (hasImage) {
                    items.add(
                        DiscoTagItem(
                            linkedElement = it,
                            imageUrl = it.imageVariant?.variants?.get("fix512x410px")?.src,
                            imageColor = it.imageVariant?.promcolor,
                            focusPoint = it.imageVariant?.variants?.get("fix512x410px")?.focusPoint
                        )
                    )
                }
            }
            else -> items.add(DiscoExternalLinkTeaser(it as ExternalLinkTeaser))
        }
    }

    return items
}

fun ArticleTeaser.transformArticleTeaserToSingleUIModel(
    provider: FeedDependencies,
    searchText: String = ""
): UIArticleTeaserModel {
    // The first value is the displayed time; the second, combined with the item not being live,
    // controls the updated marker.
    val dates: Pair<String?, Boolean> =
        provider.timeUtils.getCategoryDateString(content?.updated, content?.published)

    // Locked only when the paywall is enabled and the premium setting is true; missing settings
    // mean unlocked.
    val isLocked =
        !provider.paywallConfig.isPaywallDisabled() && (content?.settings?.premium
            ?: false)

    val isLive = content?.settings?.live?.toBoolean() ?: false

    val breakingNews = content?.settings?.breakingNews?.toBoolean() ?: false
    val opinion = content?.settings?.opinion?.toBoolean() ?: false

    // The style name is matched against each type's category; Visual falls back to null in small
    // or panorama cells, and unmatched names give null.
    val articleType = content?.styles?.name.let { styleName ->
        when (styleName) {
            ArticleType.Focus.category -> ArticleType.Focus
            ArticleType.Commentary.category -> ArticleType.Commentary
            ArticleType.Visual.category -> if (this.cellType == "small" || this.cellType == "panorama") null else ArticleType.Visual
            else -> null
        }
    }
    // For example small with Focus is big, panorama with Commentary is big, and simple with Visual
    // is not; this flag later gates embed wrapping.
    val isBigItem = (this.cellType == "simple" && (articleType != ArticleType.Commentary && articleType != ArticleType.Visual))
            || (this.cellType == "small" && articleType != ArticleType.Visual)
            || (this.cellType == "panorama" && articleType == ArticleType.Commentary)
    val noDescriptionOrSmall =
        (this.cellType == "small" || this.cellType == "simple" || this.cellType == "panorama") && articleType == ArticleType.Commentary

    val authorUserImage = content?.authors?.firstOrNull()?.userImage
    // Uses the first author only, preferring the 400px variant and otherwise whichever entry the
    // map yields first.
    val authorImage = authorUserImage?.variants?.let { variants ->
        variants["400px"]?.src ?: variants.entries.firstOrNull()?.value?.src
    }
    val authorImageFocusPoint = authorUserImage?.variants?.let { variants ->
        variants["400px"]?.focusPoint ?: variants.entries.firstOrNull()?.value?.focusPoint
    }

    // The image prefers the big variant, then imageKey or 400px; a missing promcolor defaults to
    // #BEBEBE.
    return UIArticleTeaserModel(
        id = id,
        lead = content?.lead,
        title = content?.title,
        keyword = content?.titleHeader,
        comments = clientdata?.community?.comments,
        updated = content?.updated,
        published = content?.published,
        time = dates.first,
        imageUrl = content?.image?.variants?.get("big")?.src ?: content?.image?.variants?.get(imageKey ?:"400px")?.src,
        focusPoint = content?.image?.variants?.get("big")?.focusPoint ?: content?.image?.variants?.get(imageKey ?: "400px")?.focusPoint,
        imageColor = content?.image?.promcolor ?: "#BEBEBE",
        cellType = cellType,

        articleType = articleType,
        isPremium = isLocked,

        linkedElement = this,
        authors = this.content?.authors,
        bigImage = this.content?.image?.variants?.get("1600px")?.src,

        isUpdatedAtVisible = dates.second && !isLive,
        isLiveVisible = isLive,

        isBreakingNews = breakingNews,
        isFocus = articleType == ArticleType.Focus,
        isOpinion = opinion,
        isRead = readAt != null,
        kickwordName = content?.kickword?.name,
        searchText = searchText,
        authorImage = authorImage,
        authorImageFocusPoint = authorImageFocusPoint,
        embedUrl = content?.embedUrl,
        isLeadVisible = !noDescriptionOrSmall,
        isVideoInContent = content?.settings?.videoInContent?.toBoolean() ?: false
    )
}
