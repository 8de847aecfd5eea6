/*
 * Gives each article teaser in a feed a display cell type and the title of the section above it.
 * setDiscoCellsTypes walks the items in order, keeping the latest SectionItem and a count of
 * teasers since it. getFeedCellType turns these into a type name using the layout entry for that
 * section, or the "default" entry when there is no section yet or its layout is unmapped.
 */
package ch.valneza.unity.disco.base.misc.extensions

import ch.valneza.unity.disco.base.model.LayoutMappingModel
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.ui.feature.articles.misc.ArticleUtils
import ch.valneza.unity.ui.misc.extensions.model.isAdvertisment

private const val layoutDefault = "default"

private const val cellTypeRegular = "regular"
private const val cellTypeSmall = "small"
private const val cellTypeSimple = "simple"
private const val cellTypeMinimal = "minimal"
private const val cellTypeBig = "big"
private const val cellTypePanorama = "panorama"

private fun getFeedCellType(
    layoutMappingModel: Map<String, LayoutMappingModel.LayoutMappingContent>,
    lastCellType: SectionItem?,
    smallCellsRowCount: Int,
): String {
    val feedCellObject = if (layoutMappingModel.containsKey(lastCellType?.layout))
        layoutMappingModel[lastCellType?.layout]
    else layoutMappingModel[layoutDefault]

    // The count indexes positionMatching; past its end, or with no list, defaultAfter applies,
    // then "minimal". E.g. list [big, regular] with count 3 gives defaultAfter or "minimal", and
    // any name outside the four below, "minimal" included, becomes "small".
    return when (
        feedCellObject?.positionMatching?.let { cellTypeForTeaserCountOverride ->
            if (cellTypeForTeaserCountOverride.size > smallCellsRowCount)
                cellTypeForTeaserCountOverride[smallCellsRowCount]
            else feedCellObject.defaultAfter ?: cellTypeMinimal
        } ?: feedCellObject?.defaultAfter ?: cellTypeMinimal
    ) {
        cellTypeRegular -> cellTypeRegular
        cellTypeSimple -> cellTypeSimple
        cellTypePanorama -> cellTypePanorama
        cellTypeBig -> cellTypeBig
        else -> cellTypeSmall
    }
}

fun Collection<FeedItem>.setDiscoCellsTypes(layoutMappingModel: Map<String, LayoutMappingModel.LayoutMappingContent>){

    var lastSectionItem: SectionItem? = null
    var smallCellsRowCount = 0
    this.forEach {  teaser ->
        when (teaser) {
            is ArticleTeaser -> {
                when {
                    // Invalid types and ads are skipped without advancing the count, so they take
                    // no position.
                    !ArticleUtils.isValidType(teaser.type) -> return@forEach
                    teaser.isAdvertisment() -> return@forEach
                }
                teaser.cellType = getFeedCellType(layoutMappingModel,
                    lastSectionItem, smallCellsRowCount)
                teaser.parentSectionTitle = lastSectionItem?.title
                smallCellsRowCount += 1
            }
            is ExternalLinkTeaser -> { smallCellsRowCount ++ }
            is SectionItem -> {
                // Each new section restarts the position count at zero.
                smallCellsRowCount = 0
                lastSectionItem = teaser
            }
            else -> {}
        }
    }
}
