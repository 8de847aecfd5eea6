/*
 * Reshapes a page of raw feed items before display, taking one of two paths chosen by the tenants
 * group in UnityTargetConfig. The Prometheus path numbers rectangle ads and filters items by type,
 * slider rules and a deep-link whitelist. It then adds brand-day and wideboard ads to the first
 * page and moves crass ads to their configured slots. The other path inserts rectangle, wideboard
 * and crass ads around sections. Both paths read remote config from UnityFBConfigValuesProvider
 * and set the shared firstPage flag from their start offset. groupCategory later folds runs of
 * incentive teasers into a single incentives section.
 */
package ch.valneza.unity.ui.feature.articles.domain

import android.net.Uri

import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.firebase.CrassAdsUnit
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.SectionContent
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.ui.base.FeedTransformer
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.feature.ads.UnityAdViewModel
import ch.valneza.unity.ui.feature.articles.misc.ArticleUtils
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters
import ch.valneza.unity.ui.misc.extensions.model.getCrassTeaserPos
import ch.valneza.unity.ui.misc.extensions.model.getDeepLinkTeaserAction
import ch.valneza.unity.ui.misc.extensions.model.isCrassAd
import ch.valneza.unity.ui.misc.extensions.model.setCellsType
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

class ArticleFeedTransformer(
    private val unityTargetConfig: UnityTargetConfig,
    private val fbConfigValuesProvider: UnityFBConfigValuesProvider
) : FeedTransformer {

    /**
     * Reset from the start offset at the beginning of each transform and read only by the
     * Prometheus ad insertion, so between calls it holds the last page's value.
     */
    private var firstPage = true
    /**
     * Captured once at construction, so every page transformed by the same instance gets the same
     * transformTime stamp.
     */
    private var transformCreateTime = System.currentTimeMillis()

    override fun transform(
        parameters: ArticlesLoadingParameters,
        start: Int, posts: List<ArticleItem>
    ): List<ArticleItem> {
        val result = if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
            handlePostsForPrometheus(start, posts, parameters)
        } else {
            handlePostsForDisco(start, posts, parameters)
        }

        // Stamps every returned item, including ads created here, with the instance's creation
        // time rather than the time of this call.
        result.forEach { it.transformTime = transformCreateTime }

        return result
    }

    override fun groupCategory(posts: List<FeedItem>): List<FeedItem> {
        // Only Prometheus tenants fold incentive teasers; other tenants use the FeedTransformer
        // default.
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
            groupPromIncentivesCategories(posts)
        } else {
            super.groupCategory(posts)
        }
    }

    override fun setCellsType(list: Collection<FeedItem>) {
        list.setCellsType()
    }

    /**
     * Flushes a collected incentives group as one SectionContent. It is inserted at the position
     * recorded when its header was seen, or appended when that position is not positive. After an
     * insert it returns Int.MIN_VALUE, so a later flush without a new header appends. With a null
     * or empty group it adds nothing and returns the position unchanged.
     */
    private fun addIncentiveItems(
        sectionList: List<ArticleTeaser>?,
        result: MutableList<FeedItem>,
        position: Int
    ): Int {
        var pos = position
        val empty = sectionList.isNullOrEmpty()

        if (!empty) {
            if (pos > 0) {
                result.add(pos, SectionContent(null, null, "incentives", sectionList))
            } else {
                result.add(SectionContent(null, null, "incentives", sectionList))
            }

            pos = Int.MIN_VALUE
        }

        return pos
    }

    /**
     * Copies the enclosing section's layout onto the item first, so hasStyle tests the inherited
     * layout as well as the item's own style name. A match replaces the styles with the fixed
     * no-interaction style. The Disco path passes no style string and only gets the layout copy.
     */
    private fun convertStyleIfNeeded(
        item: ArticleItem, lastSection: ArticleItem?,
        nowStyleString: String? = null
    ) {
        if (lastSection != null) item.layout = lastSection.layout

        if (nowStyleString != null && hasStyle(item, nowStyleString)) {
            item.content?.styles = ArticleContent.Style(STYLE_FULLFORMAT_NO_INTERACTION)
        }
    }

    private fun convertTypeIfNeeded(item: ArticleItem) {

    }

    /**
     * Wideboard ids depend on the ad path alone, using an empty string when it is null. Rectangle
     * ids also depend on the slot position and on the section before the insert point.
     */
    private fun createAdsItem(
        adPath: String?, category: String?, lastSection: ArticleItem?, position: Int,
        isWideboard: Boolean = false
    ): ArticleItem {
        val adId = if (isWideboard) {
            UnityAdViewModel.getWideboardAdId(adPath ?: "")
        } else {
            UnityAdViewModel.getRectangleAdDiscoId(position, adPath, lastSection)
        }
        return getAdItem(adId, category)
    }

    private fun getAdItem(adUnit: String, category: String?) =
        ArticleItem(adUnit, category, "ad")

    /**
     * Walks the feed once. The first incentives teaser after an incentives section header stays
     * visible, and the following ones are collected into a group that addIncentiveItems inserts
     * right behind it. Example: with 3 items in result and an untitled incentives header, the
     * recorded position is 4. The first teaser lands at index 3, so the group goes in at index 4.
     */
    private fun groupPromIncentivesCategories(posts: List<FeedItem>): List<FeedItem> {
        if (posts.isNullOrEmpty()) {
            return posts
        }

        val result = arrayListOf<FeedItem>()
        var promIncentivesLastPos: Int = Int.MIN_VALUE
        var promIncentivesgroup: ArrayList<ArticleTeaser>? = null
        var isPromIncentivesHeaderExisting = false
        posts.forEachIndexed { _, item ->
            when (item) {
                is SectionItem -> {
                    // Any section closes the open group before deciding whether to start its own.
                    promIncentivesLastPos =
                        addIncentiveItems(promIncentivesgroup, result, promIncentivesLastPos)
                    promIncentivesgroup = null

                    when {
                        item.articleTeaser?.layout == "incentives" -> {
                            // An untitled incentives section is left out of the output but still
                            // opens a group.
                            if (item.showTitle) {
                                result.add(item)
                            }

                            // The first incentives teaser will take index result.size, so the
                            // group is inserted one past it.
                            promIncentivesLastPos = result.size + 1
                            promIncentivesgroup = arrayListOf()
                            isPromIncentivesHeaderExisting = false
                        }
                        else -> {
                            result.add(item)
                        }
                    }
                }
                is ArticleTeaser -> {
                    when {
                        // Teasers with another layout pass through without closing the open group.
                        // Incentives teasers seen while no group is open also pass through.
                        promIncentivesgroup == null || item.layout != "incentives" ->
                            result.add(item)
                        isPromIncentivesHeaderExisting -> {
                            promIncentivesgroup.add(item)
                        }
                        else -> {
                            result.add(item)
                            isPromIncentivesHeaderExisting = true
                        }
                    }
                }
                else -> {
                    // Any other feed type closes the open group, so incentives teasers after it
                    // are no longer grouped.
                    promIncentivesLastPos =
                        addIncentiveItems(promIncentivesgroup, result, promIncentivesLastPos)
                    promIncentivesgroup = null
                    result.add(item)
                }
            }
        }

        // Flushes a group still open when the feed ends.
        if (promIncentivesgroup != null) {
            addIncentiveItems(promIncentivesgroup, result, promIncentivesLastPos)
        }

        return result
    }

    /**
     * Walks the items and inserts ads around them. lastSectionAvailableForAds follows every
     * section and feeds layouts and crass matching. lastSection is updated only after the
     * titled-section check, so the rectangle ad placed before a titled section belongs to the
     * section it closes.
     */
    private fun handlePostsForDisco(
        start: Int, posts: List<ArticleItem>, parameters: ArticlesLoadingParameters
    ): List<ArticleItem> {
        val result = arrayListOf<ArticleItem>()

        firstPage = start == 0
        var isWideBoardAdded = false
        var lastSection: ArticleItem? = null
        var lastSectionAvailableForAds: ArticleItem? = null
        var adPosition = 0
        var isWideboardNeeded = false
        var articlesCount = 0
        var lastCrassPosition = 0
        // Null entries in the remote crass unit list are dropped before matching.
        val crassAdUnits = fbConfigValuesProvider.getCrassAdUnitConfig()?.filterNotNull()

        posts.forEachIndexed { index, item ->
            if (item.isSection) lastSectionAvailableForAds = item

            if (item.isSection && item.showTitle?.toBoolean() == true) {
                // A rectangle ad closes the previous section only if that section has a URL path
                // and is not custom. The flag then suppresses the fallback ad at the end.
                if (!lastSection?.fullUrlPath.isNullOrEmpty() && "custom" != lastSection?.subtype) {
                    result.add(createAdsItem(parameters.adPath, parameters.url, lastSection, adPosition))
                    isWideBoardAdded = true
                }
                // Rectangle slot numbering restarts at each titled section.
                adPosition = 0
            }

            if (item.isSection) lastSection = item
            // Once two counted articles have passed on a first load with no earlier items, one
            // wideboard ad goes in front of the current item, and the flag stops it repeating.
            // Example: for articles, tickers, then a third item, both passing isValidTypeDisco,
            // the wideboard lands before the third item.
            if (articlesCount > 1 && !isWideboardNeeded &&
                parameters.previouslyLoadedItemsList.isEmpty()
            ) {
                result.add(createAdsItem(parameters.adPath, parameters.url, lastSection, adPosition, true))
                adPosition++
                isWideboardNeeded = true
            }

            // Matching ads are appended to result inside processCrassAdDisco, and the returned
            // counter carries their numbering across the whole page.
            lastCrassPosition = processCrassAdDisco(
                item,
                parameters.adPath,
                parameters.url,
                parameters.categoryId,
                lastCrassPosition,
                result,
                lastSectionAvailableForAds?.pointerCategoryID,
                crassAdUnits,
            )

            convertStyleIfNeeded(item, lastSectionAvailableForAds)

            if (ArticleUtils.isValidTypeDisco(item)) {
                // Only articles, tickers, links and breaking news count toward the wideboard
                // threshold.
                if (item.type != "ad" && (item.type == "articles" || item.type == "tickers" ||
                            item.type == "links" || item.type == "breakingnews")
                ) {
                    articlesCount++
                }
                convertTypeIfNeeded(item)
                result.add(item)
            }
        }

        // Fallback: when no section-closing rectangle ad was added on a first load, one rectangle
        // ad at position 1 is appended to the end.
        if (!isWideBoardAdded && parameters.previouslyLoadedItemsList.isEmpty()) {

            result.add(createAdsItem(parameters.adPath, parameters.url, lastSection, 1))
        }
        return result
    }

    /**
     * lastSection, which is any section, supplies layouts, while lastTitledSection scopes
     * rectangle ad numbering. nowStyle falls back to the constant style when the video config
     * gives none.
     */
    private fun handlePostsForPrometheus(
        start: Int, posts: List<ArticleItem>, parameters: ArticlesLoadingParameters
    ): List<ArticleItem> {
        val result = arrayListOf<ArticleItem>()
        var adPosition = 0
        var lastSection: ArticleItem? = null
        var lastTitledSection: ArticleItem? = null
        firstPage = start == 0
        val promWhitelist = fbConfigValuesProvider.getDeeplinkWhitelist()
        val metadata = fbConfigValuesProvider.videoConfig
        val nowStyle = metadata?.nowStyleString ?: STYLE_FULLFORMAT_NO_INTERACTION

        posts.forEachIndexed { index, item ->
            if (item.isSection) lastSection = item

            if (item.isSection && item.showTitle?.toBoolean() == true) {
                lastTitledSection = item
                adPosition = 0
            }

            // Numbering runs per titled section. Titled section A with two ads gives slots 1 and
            // 2, and a following titled section B restarts at 1.
            adPosition = processAd(
                item, parameters.adPath, parameters.url, lastTitledSection, adPosition
            )

            convertTypeIfNeeded(item)
            convertStyleIfNeeded(item, lastSection, nowStyle)

            when {
                // Items that are not a valid type, not handled by InsertSectionTransformer and not
                // incentives are dropped. The exception is custom content-slider items, which are
                // kept as sliders only when a most-consumed-articles URL is configured.
                !ArticleUtils.isValidType(item) &&
                        !InsertSectionTransformer.canHandle(item) &&
                        item.layout != "incentives" -> {
                    if (item.type == "custom") {
                        val invalidItemActionValue = item.identifier
                        if (invalidItemActionValue?.contains("contentSlider") == true) {
                            val mostConsumedArticleUrl =
                                fbConfigValuesProvider.apiEndpointsModel?.mostConsumedArticlesUrl
                            if (mostConsumedArticleUrl.isNullOrEmpty().not()) {
                                item.type = "slider"
                                result.add(item)
                            }
                        }
                    }
                }
                else -> {
                    val deepLink: String? = item.getDeepLinkTeaserAction(
                        unityTargetConfig.unityUIConfig.cmdDeepLinkHost
                    )
                    // A slider is recognised by its deep link or its type but needs a content URL.
                    // Its category query parameter becomes pointerCategoryID, so a URL ending in
                    // ?category=42 sets it to 42.
                    if ((deepLink == "slider"
                                || item.type == "slider")
                        && !item.content?.url.isNullOrEmpty()) {
                        val queryUrl = item.content?.url
                        val uri = Uri.parse(queryUrl)
                        val category = uri.getQueryParameter("category")
                        item.type = "slider"
                        item.pointerCategoryID = category
                        result.add(item)
                    } else {
                        // With the whitelist enabled, items carrying a deep link are kept only if
                        // that link is listed, and a null list drops them. Items without a deep
                        // link, or any item when the whitelist is off, are kept.
                        if (promWhitelist?.enabled == true && deepLink.isNullOrEmpty().not()) {
                            promWhitelist.deeplinks?.let { deeplinks ->
                                deepLink?.let {
                                    if (deeplinks.contains(deepLink)) {
                                        result.add(item)
                                    }
                                }
                            }
                        } else {
                            result.add(item)
                        }
                    }
                }
            }

            // Runs after every item but fires only while result holds exactly one item on the
            // first page and an ad path is set. Adding the two ads brings the size to 3, and
            // result only grows, so it fires at most once per call.
            insertAdsIfNeeded(result, parameters.adPath, parameters.url)
        }

        // Crass ads are repositioned before InsertSectionTransformer handles the list.
        return InsertSectionTransformer.transform(processCrassPositionsForPrometheus(result))
    }

    /**
     * For a null item, the layout and style name are null, and a null never equals the non-null
     * style.
     */
    private fun hasStyle(item: ArticleItem?, style: String): Boolean {
        return item?.layout.equals(style, ignoreCase = true) ||
                item?.content?.styles?.name.equals(style, ignoreCase = true)
    }

    private fun insertAdsIfNeeded(
        items: MutableList<ArticleItem>,
        adPath: String?, category: String?
    ) {
        if (!adPath.isNullOrEmpty() && firstPage && items.size == 1) {
            // The brand-day ad goes in front of the single item and the wideboard ad after it.
            items.add(0, getAdItem(UnityAdViewModel.getBrandDayAdId(adPath), category))
            items.add(getAdItem(UnityAdViewModel.getWideboardAdId(adPath), category))
        }
    }

    /**
     * Only available ad items advance the slot and get a rectangle id from that slot and the
     * titled section. Other items leave the counter unchanged.
     */
    private fun processAd(
        item: ArticleItem,
        adPath: String?, category: String?, lastSection: ArticleItem?, lastPos: Int
    ): Int {
        var adPosition = lastPos
        if (item.type == "ad" && item.isAvailable) {
            adPosition = adPosition.inc()
            item.id = UnityAdViewModel.getRectangleAdId(adPosition, adPath, lastSection)
            item.category = category
        }
        return adPosition
    }

    /**
     * Handles ad items available for the app: it numbers them and gives each a crass id. On the
     * home category, id "1", a configured unit whose category matches the current section's
     * pointer category supplies a special id instead. The item is tagged and appended to items,
     * and the new counter is returned.
     */
    private fun processCrassAdDisco(
        it: ArticleItem, adPath: String?, category: String?, currentCategoryId: String?,
        lastPos: Int, items: MutableList<ArticleItem>, currentSectionId: String? = "",
        crassAdsUnits: List<CrassAdsUnit>? = null) : Int {
        var adPosition = lastPos
        if (it.type == "ad" && it.availableFor?.get("app") == true) {
            adPosition = adPosition.inc()
            it.id = UnityAdViewModel.getCrassAdId(adPosition, adPath)

            val homeSection = currentCategoryId == "1"

            if (!currentSectionId.isNullOrBlank() && crassAdsUnits != null && homeSection) {
                val crassId = crassAdsUnits.any { crass ->
                    crass.categoryId == currentSectionId
                }

                if (crassId) {
                    val crassAd = crassAdsUnits.first { crass ->
                        crass.categoryId == currentSectionId
                    }
                    it.id = UnityAdViewModel.getCrassAdIdSpecials(crassAd.adUnit, adPath)
                }
            }

            it.category = category
            it.isCrassAdItem = true
            items.add(it)
        }
        return adPosition
    }

    // Moves each crass ad to its configured position inside its section
    private fun processCrassPositionsForPrometheus(srcTeasers: MutableList<ArticleItem>):
            MutableList<ArticleItem> {
        // The list is changed while it is scanned: moves go through rearrange, and the loop bound
        // rereads the size on every pass.
        val srcListSize = srcTeasers.size
        if (srcListSize > 0) {
            var i = -1
            do {
                i++
                val item = srcTeasers[i]
                if (item.isCrassAd(unityTenantsGroup = unityTargetConfig.unityTenantsGroup)) {
                    val rawPosition = item.getCrassTeaserPos(
                        unityTenantsGroup = unityTargetConfig.unityTenantsGroup)
                    if (rawPosition != null) {
                        // The configured position is 1-based, while crassPosition is the 0-based
                        // offset after the section header.
                        val crassPosition = rawPosition.dec()
                        val newIndex = i.dec()
                        var leftSectionIndex = newIndex
                        while (leftSectionIndex >= 0) {
                            if (srcTeasers[leftSectionIndex].isSection) break
                            leftSectionIndex--
                        }
                        // With no section before the ad, index 0 serves as the left boundary.
                        if (leftSectionIndex == -1) leftSectionIndex++
                        var rightSectionIndex: Int = srcTeasers.size - 1
                        for (j in i + 1 until srcTeasers.size) {
                            if (srcTeasers[j].isSection) {
                                rightSectionIndex = j
                                break
                            }
                        }
                        // Ads already in the slots between the header and the target push the
                        // target further right. Example: in [S, a, b, C, d, S], C at index 3 with
                        // position 2 gives crassPosition 1, left 0 and right 5. Slot 1 holds no
                        // ad, so C moves to index 2: [S, a, C, b, d, S].
                        val adsCount = (leftSectionIndex.inc()
                            until minOf(leftSectionIndex.inc() + crassPosition, srcTeasers.size)).count { j ->
                            srcTeasers[j].type == "ad"
                        }
                        val updatedLeft = leftSectionIndex + adsCount
                        // A target at or past the next section places the ad just before that
                        // section.
                        if (leftSectionIndex.inc() + crassPosition < rightSectionIndex) {
                            rearrange(srcTeasers, i, updatedLeft.inc() + crassPosition)
                        } else {
                            rearrange(srcTeasers, i, rightSectionIndex.dec())
                        }
                    }
                }
            } while (i < srcTeasers.size - 1)
        }
        return srcTeasers
    }

    /**
     * removeAt runs before add, so the item ends at index to of the resulting list; equal indices
     * return early.
     */
    private fun rearrange(list: MutableList<ArticleItem>, from: Int, to: Int) {
        if (from == to) {
            return
        }

        list.add(to, list.removeAt(from))
    }

    companion object {
        /**
         * The style that matching items are converted to, and the default when no now style is
         * configured.
         */
        const val STYLE_FULLFORMAT_NO_INTERACTION = "20MinutenNow"
    }
}
