/*
 * Classifies article teasers into display kinds by comparing type strings, layout names and
 * settings flags, and prepares feed lists for layout. setCellsType walks a feed once and keeps a
 * running row counter plus the previous cell kind. Teasers therefore fall into one big cell
 * followed by a row of three small ones, and sections restart the pattern. setImageKeys then
 * derives each teaser's image variant key from its cellType, so setCellsType has to run first for
 * a size-specific variant to be chosen.
 */
package ch.valneza.unity.ui.misc.extensions.model

import ch.valneza.unity.sdk.model.UnityImageSizes
import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.NativeAdTeaser
import ch.valneza.unity.sdk.model.domain.SectionContent
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.sdk.model.domain.SectionWidgetContent
import ch.valneza.unity.ui.feature.articles.misc.ArticleUtils

fun ArticleTeaser?.isVideoBanner(): Boolean {
    // Keeps the image URL from the last dot onward, so 'a/clip.mp4' gives '.mp4' and matches. The
    // comparison is case-sensitive, so '.MP4' does not match.
    val imageUrl = this?.getTeaserImage()?.run {
        substring(lastIndexOf("."))
    }

    return imageUrl == ".mp4"
}
fun ArticleTeaser?.isExternalLink() = this?.type == "links"

fun ArticleTeaser?.isSubNavigation() = this?.layout == "subnavigation" && isSection()

fun ArticleTeaser?.isArticle() = this?.type == "articles" || this?.type == "breakingnews"

/**
 * Embedded link teasers are never breaking news. Otherwise a teaser qualifies if its breakingNews
 * setting parses as 'true' (in any letter case) or its type is breakingnews.
 */
fun ArticleTeaser?.isBreakingNews() = !isEmbeddedWebView() && (this?.content?.settings?.breakingNews?.toBoolean() ?: false || this?.type == "breakingnews")

fun ArticleTeaser?.isSlideShow() = this?.type == "slideshows" || this?.content?.kickword?.name == "slideshow"

fun ArticleTeaser?.isSection() = this?.type == "section"

fun ArticleTeaser?.isTicker() = this?.type == "tickers"

fun ArticleTeaser?.isVideo() = this?.type == "videos"

fun ArticleTeaser?.isAdvertisment() = this?.type == "ad"

/**
 * Slideshows are excluded even when their renderedInWebView setting is 'true'.
 */
fun ArticleTeaser?.isRenderInWebView() = this?.type != "slideshows"
        && (this?.content?.settings?.renderedInWebView?.toBoolean() ?: false)

fun ArticleTeaser?.isEmbeddedWebView() = this?.type == "links" && this?.content?.useEmbedUrl == true

fun ArticleTeaser.isEmbeddedTeaserWebView() = content?.useEmbedUrl == true && !content?.embedUrl.isNullOrEmpty()

fun ArticleTeaser?.isLifestyleTeaser() = this?.content?.styles?.name.equals(other = "Lifestyle", ignoreCase = true) || this?.layout.equals(other = "Lifestyle", ignoreCase = true)

fun ArticleTeaser?.isAdsEnabled() = this?.content?.settings?.adsEnabled?.toBoolean() ?: false

fun ArticleTeaser?.isPremium() = this?.content?.isPremium() == true

fun ArticleTeaser?.isHighCommentRisk() = this?.content?.isHighCommentRisk() == true

fun ArticleTeaser?.isSharingEnabled() = this?.content?.settings?.sharingEnabled?.toBoolean() ?: false

fun ArticleTeaser?.isLikesEnabled() = this?.content?.settings?.likesEnabled?.toBoolean() ?: false

fun ArticleTeaser?.isRatingEnabled() = this?.content?.settings?.ratingEnabled?.toBoolean() ?: false

fun ArticleTeaser?.isCommentingEnabled() = this?.content?.settings?.commentingEnabled?.toBoolean() ?: false

fun ArticleTeaser?.isVideoInContent() = this?.content?.settings?.videoInContent?.toBoolean() ?: false

fun ArticleContent?.getImageUrlShareDialog(imageSizes: UnityImageSizes?, isTablet: Boolean = false) = imageSizes.getImageVariantKey(isTablet, "big_teaser").run {
    this@getImageUrlShareDialog?.image?.variants?.get(this)?.src
}

/**
 * Uses the key stored by setImageKeys and falls back to the '400px' variant when none was set.
 */
fun ArticleTeaser?.getTeaserImage() = this?.run { content?.image?.variants?.get(imageKey ?: "400px")?.src }

fun ArticleTeaser?.getFocusPoint() = this?.run { content?.image?.variants?.get(imageKey ?: "400px")?.focusPoint}

/**
 * Without a cellType this looks up the 'small_teaser' config entry. With cellType 'big' it matches
 * the first entry whose type starts with 'big'.
 */
private fun ArticleTeaser?.getImageVariantKey(imageSizes: UnityImageSizes?, isTablet: Boolean = false) = imageSizes.getImageVariantKey(isTablet, this?.cellType ?: "small_teaser")

/**
 * Returns the variant key for the unity image service whose configured type starts with [type].
 * [isTablet] if true it is pick variant from 'tablet' section of config otherwise from 'phone' section
 * If no entry of the config matches [type] it returns the default value '1200px'
 */
fun UnityImageSizes?.getImageVariantKey(isTablet: Boolean, type: String = "article") = (if (isTablet) {
    this?.tablet
} else {
    this?.phone
}?.firstOrNull { it?.type?.startsWith(type) == true }?.variant ?: "1200px")

/**
 * Negates the position plus the string's hash, so the id depends on both. A null string
 * contributes 0, which gives -3 at position 3.
 */
fun String?.getAdsUniqueId(position: Int) = -(position + (this?.hashCode() ?: 0))

/**
 * A function [Collection.setImageKeys] which add to each [ArticleTeaser] in the [Collection] the field: imageKey: String represents variant key for unity image service
 */
fun Collection<FeedItem>.setImageKeys(imageSizes: UnityImageSizes?, isTablet: Boolean) {
    forEach {
        if (it is ArticleTeaser) { it.imageKey = it.getImageVariantKey(imageSizes, isTablet)}
    }
}

/**
 * A function [Collection.setCellsType] which sets on the teasers in the [Collection] the field: cellType: String, either 'big' or 'small'.
 * A big cell or a section starts a new row of small cells.
 */
fun Collection<FeedItem>.setCellsType() {
    // Counts the small cells placed in the current row. A value of 0 or 3 makes the next eligible
    // cell big.
    var smallCellsRowCount = 0
    // The empty start value lets the first eligible teaser become big.
    var lastType = ""

    forEach {

        when (it) {
            is ArticleTeaser -> {
                when {
                    // Invalid types and ads get no cellType and leave both counters untouched.
                    !ArticleUtils.isValidType(it.type) || it.isAdvertisment() -> {
                    }
                    it.isSection() -> {
                        lastType = "section"
                        smallCellsRowCount = 0
                    }
                    // Traced from the start, the sequence is big, then small at positions 0, 1 and
                    // 2 with the count reaching 3, then big again.
                    isBigCellType(lastType, smallCellsRowCount) -> {
                        it.cellType = "big"
                        lastType = "big"
                        smallCellsRowCount = 0
                    }
                    else -> {
                        it.cellType = "small"
                        it.smallCellPositionInRow = smallCellsRowCount
                        smallCellsRowCount++
                        lastType = "small"
                    }
                }
            }
            is NativeAdTeaser -> {
                // Native ads take part in the same big/small sequence as article teasers and copy
                // the resulting kind into cellType.
                when {
                    isBigCellType(lastType, smallCellsRowCount) -> {
                        lastType = "big"
                        smallCellsRowCount = 0
                    }
                    else -> {
                        it.smallCellPositionInRow = smallCellsRowCount
                        smallCellsRowCount++
                        lastType = "small"
                    }
                }
                it.cellType = lastType
            }
            is ExternalLinkTeaser -> {
                it.cellType = "small"
                // The count wraps instead of growing: 0 becomes 1, 2 becomes 3 and 3 becomes 1.
                smallCellsRowCount = smallCellsRowCount % 3 + 1
                lastType = "small"
            }
            is SectionItem, is SectionWidgetContent -> {
                lastType = "section"
                smallCellsRowCount = 0
            }
            is SectionContent -> {
                // Only incentive sections restart the row. Other section contents leave the state
                // as it is.
                if(it.type == "incentives") {
                    lastType = "section"
                    smallCellsRowCount = 0
                }
            }
            else -> {}
        }
    }
}

/**
 * Prevents two big cells in a row: ('small', 3) gives true, but ('big', 0) gives false.
 */
fun isBigCellType(lastCellType: String, smallCellsRowCount: Int) = lastCellType != "big" && (smallCellsRowCount == 0 || smallCellsRowCount == 3)

fun ArticleContent?.isHighCommentRisk() =
        this?.settings?.commentRisk?.equals("high") == true

fun ArticleContent?.isPremium() =
    this?.settings?.premium == true
