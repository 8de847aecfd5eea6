/*
 * Reshapes and tags the feed items for the video screen. transform filters the raw article items
 * by type and stamps the kept ones with the loading URL. groupCategory then folds runs of teasers
 * that follow a carousel section into one SectionContent. setCellsType marks each teaser as a big
 * or small cell.
 */
package ch.valneza.unity.ui.feature.video.domain

import ch.valneza.unity.domain.usecases.app.DeviceConfiguration
import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.SectionContent
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.ui.base.FeedTransformer
import ch.valneza.unity.ui.feature.articles.misc.ArticleUtils
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters

class VideoFeedTransformer(
        private val configuration: DeviceConfiguration,
        private val filter: Boolean = true,
) : FeedTransformer {

    /**
     * Only a SectionItem whose teaser layout is "carousel" opens a group. For example, [carousel
     * S, A, B, plain T, C] becomes [S, SectionContent(A, B), T, C].
     */
    override fun groupCategory(posts: List<FeedItem>): List<FeedItem> {
        if (posts.isEmpty()) {
            return posts
        }
        val result = arrayListOf<FeedItem>()
        var groupList: ArrayList<FeedItem>? = null
        for (item in posts) {
            if (item is SectionItem) {
                // A new section closes the open group before it starts. Empty groups are never
                // emitted.
                if (groupList != null && !groupList.isEmpty()) {
                    result.add(SectionContent(items = groupList))
                }
                if (item.articleTeaser?.layout == "carousel") {
                    result.add(item)
                    groupList = arrayListOf()
                } else {
                    result.add(item)
                    groupList = null
                }

            } else if (item is ArticleTeaser) {
                // Teasers join the open group if there is one; otherwise they go straight into the
                // result.
                groupList?.add(item) ?: result.add(item)

            } else {
                if (groupList != null && !groupList.isEmpty()) {
                    result.add(SectionContent(items = groupList))
                }
                result.add(item)
                groupList = null
            }
        }
        // Flushes the group still open at the end, so trailing carousel teasers are not lost.
        if (!(groupList == null || groupList.isEmpty())) {
            result.add(SectionContent(items = groupList))
        }
        return result
    }

    /**
     * On phones every teaser is big. On tablets the pattern repeats: one big, then three small
     * with row positions 0, 1 and 2. Non-teaser items don't reset this counter.
     */
    override fun setCellsType(list: Collection<FeedItem>) {
        val isTablet = configuration.isTablet()
        var cellType  = ""
        var smallCellMiniIndex = 0
        for (feed in list) {
            if (feed is ArticleTeaser) {
                if (!isTablet) {
                    feed.cellType = "big"
                    continue
                }
                // Trace on a tablet: first teaser is big; the next three are small with the index
                // going 0→3; on the fourth, cellType is "small" and the index is 3, so it becomes
                // big and the index resets.
                if (cellType != "big" && (smallCellMiniIndex == 0 || smallCellMiniIndex == 3)) {
                    feed.cellType = "big"
                    smallCellMiniIndex = 0
                    cellType = "big"
                } else {
                    feed.cellType = "small"
                    feed.smallCellPositionInRow = smallCellMiniIndex
                    smallCellMiniIndex++
                    cellType = "small"
                }
            }
        }
    }

    override fun transform(
            parameters: ArticlesLoadingParameters,
            start: Int,
            posts: List<ArticleItem>
    ): List<ArticleItem> {
        val sublist = arrayListOf<ArticleItem>()
        for (item in posts) {
            // With filtering on, only valid video-list or section items are kept, and each gets
            // category = parameters.url. With filtering off, every item passes through unchanged.
            if (filter) {
                if (ArticleUtils.isValidVideoListType(item) || ArticleUtils.isSectionType(item)) {
                    item.category = parameters.url
                    sublist.add(item)
                }
                continue
            } else {
                sublist.add(item)
            }
        }
        return sublist
    }
}
