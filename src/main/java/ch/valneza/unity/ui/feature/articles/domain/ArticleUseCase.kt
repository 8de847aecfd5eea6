/*
 * Turns the article resources emitted by UnityRepository.getArticles into feed item lists, adding
 * likes, read states, communities, content ratings and a web template. loadArticleTeasers picks a
 * branch for each emitted resource: a successful resource with data goes to successFlowCase, a
 * resource with no data goes to emptyDataCase, and a resource that has data but no success status
 * goes to errorFlowCase. Each branch calls toTeasersList, which converts items through toFeedItem
 * and the FeedTransformer. The ad correlation value is instance state shared across calls, so one
 * ArticleUseCase keeps the same correlator across paged loads until a fresh first page resets it.
 */
package ch.valneza.unity.ui.feature.articles.domain

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.firebase.EmbedLinkSettings
import ch.valneza.unity.sdk.model.data.toArticleTeaser
import ch.valneza.unity.sdk.model.data.toExternalLinkTeaser
import ch.valneza.unity.sdk.model.data.toSectionItem
import ch.valneza.unity.sdk.model.data.toSliderItem
import ch.valneza.unity.sdk.model.data.toTagItem
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.sdk.model.extensions.toArticleItem
import ch.valneza.unity.ui.base.FeedTransformer
import ch.valneza.unity.ui.base.WidgetTransformer
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.feature.articles.misc.ArticleUtils
import ch.valneza.unity.ui.feature.articles.model.ArticlesFeed
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters
import ch.valneza.unity.ui.misc.extensions.model.generateCorrelation
import ch.valneza.unity.ui.misc.extensions.model.isCrassAd
import ch.valneza.unity.ui.misc.extensions.model.isRenderInWebView
import ch.valneza.unity.ui.misc.extensions.model.setImageKeys
import ch.valneza.unity.ui.misc.extensions.model.toNativeAdTeaser
import ch.valneza.unitysdk.data.local.assets.AssetsDataManager
import ch.valneza.unitysdk.data.local.db.model.ArticleLike
import ch.valneza.unitysdk.data.local.db.model.ArticleState
import ch.valneza.unitysdk.data.local.db.model.CommunityDataDTO
import ch.valneza.unitysdk.data.local.db.model.ContentRatingDTO
import ch.valneza.unitysdk.data.model.article.ContentData
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository
import ch.valneza.unitysdk.data.repository.CommunityRepository
import ch.valneza.unitysdk.data.repository.ContentRatingRepository
import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.extensions.map
import ch.valneza.unitysdk.data.repository.extensions.model.toCommunitiesDTO
import ch.valneza.unitysdk.data.repository.extensions.model.toCommunityData
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.coroutineContext

/**
 * Loads article teasers and maps them to feed items, enriched with likes, read states,
 * community data and content ratings.
 *
 * The entry point is [loadArticleTeasers].
 */

class ArticleUseCase(
    private val unityRepository: UnityRepository,
    private val assetsDataManager: AssetsDataManager,
    private val communityDao: CommunityRepository,
    private val articleActivityRepository: ArticleActivityRepository,
    private val unityFBConfigValuesProvider: UnityFBConfigValuesProvider,
    private val inMemoryArticleDetailsStorage: InMemoryArticleDetailsStorage,
    private val unityTargetConfig: UnityTargetConfig,
    private val contentRatingRepository: ContentRatingRepository
) {

    /**
     * Shared by every teaser that toFeedItem builds, both native ad teasers and article teasers.
     * loadArticleTeasers regenerates it when it is null or when a first page is fetched.
     */
    private var adCorrelation: String? = null

    /**
     * Copies only ArticleTeaser and ExternalLinkTeaser with the given template and adds every
     * other item unchanged. A null feed or null article list gives an empty list, and the content
     * data is kept.
     */
    private fun combineWithWebTemplate(
        articlesFeed: Resource<ArticlesFeed>, template: String?
    ): Resource<ArticlesFeed> {
        // The list is created on each call, so every template or feed emission builds a fresh
        // result.
        val list = ArrayList<FeedItem>()
        return articlesFeed.map {
            it?.articles?.forEach { item ->
                when (item) {
                    is ArticleTeaser -> list.add(item.copy(webTemplate = template))
                    is ExternalLinkTeaser -> list.add(item.copy(webTemplate = template))
                    else -> list.add(item)
                }
            }
            ArticlesFeed(list, it?.contentData)
        }
    }

    /**
     * Used when the resource carries no data. No like, state or rating data is read, so teasers
     * are built with likes, states and ratings all null. Communities can only come from the
     * resource elements.
     */
    private fun emptyDataCase(
        resource: Resource<ContentData?>,
        parameters: ArticlesLoadingParameters,
        localFeedTransformer: FeedTransformer
    ) = flow {
        // The flow emits exactly once. Because the status passes through map, a loading or error
        // state still reaches the collector.
        emit(resource.map {
            val elements = it?.elements
            val previouslyLoadedItems = parameters.previouslyLoadedItemsList
            val ratings = null
            ArticlesFeed(
                toTeasersList(
                    contentData = it,
                    articleItemsList = elements,
                    previouslyLoadedItems = previouslyLoadedItems,
                    communities = it?.elements?.toCommunitiesDTO(),
                    likes = null,
                    states = null,
                    ratings = ratings,
                    parameters = parameters,
                    feedTransformer = localFeedTransformer,
                    unityTargetConfig = unityTargetConfig
                ), it
            )
        })
    }

    /**
     * Used when a resource has data but is not a success. Communities and like states are read
     * once, so this flow emits a single value and does not react to later database changes.
     */
    private fun errorFlowCase(
        resource: Resource<ContentData?>,
        oldItemsIds: List<String>,
        parameters: ArticlesLoadingParameters,
        localFeedTransformer: FeedTransformer
    ) = flow {
        // The ids are the new element ids plus ids of earlier loaded teasers, so likes and read
        // states also reach items that are already shown.
        val newItemsIds =
            resource.data?.elements?.map { it.id }?.filter { it.isNotEmpty() }.orEmpty()
        val allIds = newItemsIds + oldItemsIds
        val communities = communityDao.getByCategoryId(parameters.categoryId)
        val (likes, states) = articleActivityRepository.getLikeStates(allIds.toHashSet())
        emit(resource.map { data ->
            val previouslyLoadedItems = parameters.previouslyLoadedItemsList
            val ratings = null

            ArticlesFeed(
                toTeasersList(
                    contentData = data,
                    articleItemsList = data?.elements,
                    previouslyLoadedItems = previouslyLoadedItems,
                    communities = communities ?: data?.elements?.toCommunitiesDTO(),
                    likes = likes,
                    states = states,
                    ratings = ratings,
                    parameters = parameters,
                    feedTransformer = localFeedTransformer,
                    unityTargetConfig = unityTargetConfig
                ), data
            )
        })
    }

    /**
     * Changes the given items in place. For each item the transformer treats as a section widget,
     * its children are replaced with the transformer's elements and it is marked as a custom item.
     * toFeedItem then sends such items to widgetTransformer.mapToTeaser.
     */
    private suspend fun fillWidgetData(
        elements: List<ArticleItem>?,
        parameters: ArticlesLoadingParameters,
        widgetTransformer: WidgetTransformer? = null
    ) {
        // With no transformer or no elements, nothing is changed.
        if (widgetTransformer == null) return
        if (elements == null) return
        elements.filter { widgetTransformer.isSectionWidgetItem(it) }
            .forEach { item ->
                item.elements =
                    widgetTransformer.getElements(item = item, shouldFetch = parameters.shouldFetch).toMutableList()
                // widget items are flagged as custom items
                item.customItem = true
            }
    }

    /**
     * Only ArticleTeaser entries count. A null id becomes empty and is then dropped, so [teaser
     * "a", section, teaser null] gives ["a"].
     */
    private fun getFeedItemListIds(elements: List<FeedItem>?) =
        (elements?.filterIsInstance(ArticleTeaser::class.java)
            ?.map { it.id.orEmpty() }?.filter { it.isNotEmpty() } ?: emptyList())

    /**
     * Empty ids are dropped. A null list gives an empty list.
     */
    private fun getIDsList(elements: List<ArticleItem>?) =
        elements?.map { it.id }?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * A null or empty current list returns the new list as is, which may be null. Otherwise the
     * lists are joined in order, so [a,b] with null gives [a,b] and [a] with [c] gives [a,c].
     */
    private fun getResultFeedsList(
        currentFeedsList: List<ArticleItem>?, newFeedsList: List<ArticleItem>?
    ) = if (currentFeedsList.isNullOrEmpty()) {
        newFeedsList
    } else {
        currentFeedsList + (newFeedsList ?: emptyList())
    }

    /**
     * For PROMETHEUS a teaser counts as liked when at least one rating exists for its id. For any
     * other tenant group it counts as liked when the likes map has an entry for the id. The same
     * id can therefore give different results per tenant.
     */
    private fun isLiked(
        unityTargetConfig: UnityTargetConfig,
        rating: Map<String, List<ContentRatingDTO>?>?,
        id: String,
        likesMap: Map<String, ArticleLike>?
    ) = when (unityTargetConfig.unityTenantsGroup) {
        UnityTenantsGroup.PROMETHEUS -> !rating?.get(id).isNullOrEmpty()
        else -> likesMap?.get(id) != null
    }

    /**
     * Emits again each time the like pair or the content rating flow emits. Every emission
     * rebuilds the whole teaser list from the same resource, so a like toggled elsewhere updates
     * the feed without a new network load.
     */
    private suspend fun successFlowCase(
        resource: Resource<ContentData?>,
        oldItemsIds: List<String>,
        parameters: ArticlesLoadingParameters,
        parentContext: Job?,
        localFeedTransformer: FeedTransformer,
        widgetTransformer: WidgetTransformer? = null
    ): Flow<Resource<ArticlesFeed>> {
        // Old ids come first, but toHashSet removes duplicates, for example when a paged response
        // repeats an article that is already shown.
        val allIds = oldItemsIds + getIDsList(resource.data?.elements)
        val likesFlow = articleActivityRepository.getLikeStatePair(allIds.toHashSet())
        val ratingFlow = contentRatingRepository.getContentRatingFlow(allIds)
        return combine(likesFlow, ratingFlow) { (likes, states), rating ->
            fillWidgetData(resource.data?.elements, parameters, widgetTransformer)
            // Only the first community list is taken, so community changes alone do not trigger a
            // new emission.
            val communities = communityDao.getListFlow(parameters.categoryId).first()

            // When the caller's loading job is already cancelled, this collecting coroutine
            // cancels itself and returns a feed with no articles and no content data, with the
            // resource status unchanged.
            if (parentContext?.isCancelled == true) {
                coroutineContext[Job]?.cancel()
                resource.map { ArticlesFeed(null, null) }
            } else {
                resource.map { data ->
                    ArticlesFeed(
                        articles = toTeasersList(
                            contentData = data,
                            articleItemsList = data?.elements,
                            previouslyLoadedItems = parameters.previouslyLoadedItemsList,
                            communities = communities,
                            likes = likes,
                            states = states,
                            ratings = rating,
                            parameters = parameters,
                            feedTransformer = localFeedTransformer,
                            unityTargetConfig = unityTargetConfig,
                            widgetTransformer = widgetTransformer
                        ), contentData = data
                    )
                }
            }
        }
    }

    /**
     * Branch order decides the item type. Custom sections go to the widget transformer, crass ads
     * become native ad teasers, and external links become link teasers except for PROMETHEUS. Then
     * the section, slider and tag types are checked, and anything else becomes an ArticleTeaser.
     */
    private fun toFeedItem(
        it: ArticleItem,
        likesMap: Map<String, ArticleLike>? = null,
        embedLinkSettings: EmbedLinkSettings? = null,
        statesMap: Map<String, ArticleState>? = null,
        communitiesMap: Map<String, CommunityDataDTO>? = null,
        ratingsMap: Map<String, List<ContentRatingDTO>?>? = null,
        widgetTransformer: WidgetTransformer? = null
    ) = when {
        // A custom section is mapped this way only when a transformer is given. Without one it
        // falls through to the later checks.
        it.isCustomSection && widgetTransformer != null -> widgetTransformer.mapToTeaser(it)
        it.isCrassAd(unityTargetConfig.unityTenantsGroup) -> {
            it.toNativeAdTeaser(adCorrelation, unityTargetConfig.unityTenantsGroup)
        }
        // For PROMETHEUS an external link item skips this branch and, unless its type matches a
        // later case, becomes a regular article teaser.
        unityTargetConfig.unityTenantsGroup != UnityTenantsGroup.PROMETHEUS && it.isExternalLink -> {
            it.toExternalLinkTeaser().also {
                it.embedLinkSettings = embedLinkSettings
            }
        }
        it.type == "section" -> it.toSectionItem()
        it.type == "slider" -> it.toSliderItem()
        it.type == "tag" -> {
            it.toTagItem()
        }
        else -> {
            // Only this branch gets likes, community, read time, link settings and the correlator.
            // Section, slider, tag and ad items get none of them.
            val teaser = it.toArticleTeaser().also { teaser ->
                teaser.isArticleLiked = isLiked(unityTargetConfig, ratingsMap, it.id, likesMap)
                // The liked flag is set first and then passed on, so the community data is built
                // with the like state that was just computed.
                teaser.community = communitiesMap?.get(it.id).toCommunityData(
                    teaser.isArticleLiked == true
                )
                teaser.readAt = statesMap?.get(it.id)?.readAt
                teaser.embedLinkSettings = embedLinkSettings
                teaser.correlator = adCorrelation
            }
            teaser
        }
    }

    /**
     * The lookup maps are keyed by article id. Ratings are grouped because one article can have
     * several rating entries. A null input list gives null rather than an empty list.
     */
    private fun toTeasersList(
        contentData: ContentData? = null,
        articleItemsList: List<ArticleItem>?,
        previouslyLoadedItems: List<FeedItem>?,
        communities: List<CommunityDataDTO>?,
        likes: List<ArticleLike>? = null,
        states: List<ArticleState>? = null,
        ratings: List<ContentRatingDTO>? = null,
        parameters: ArticlesLoadingParameters,
        feedTransformer: FeedTransformer,
        unityTargetConfig: UnityTargetConfig,
        widgetTransformer: WidgetTransformer? = null
    ): List<FeedItem>? {
        // With associateBy, if an id appears twice, the last entry wins.
        val communitiesMap = communities?.associateBy(CommunityDataDTO::articleId)
        val likesMap = likes?.associateBy(ArticleLike::id)
        val statesMap = states?.associateBy(ArticleState::id)
        val embedLinkSettings = unityFBConfigValuesProvider.embedLinkSettings
        val ratingsMap = ratings?.groupBy(ContentRatingDTO::metaDataId)

        if (articleItemsList == null) return null
        var list = articleItemsList
        // tag items are prepended only when nothing was loaded before
        if (contentData?.tag != null && previouslyLoadedItems.isNullOrEmpty()) {
            val currentFeedItems = contentData.tag?.tags?.map { tag ->
                tag.toArticleItem()
            } ?: emptyList()
            list = ArrayList(currentFeedItems + articleItemsList)
        }

        // A null result from toFeedItem is dropped by mapNotNull.
        var feedItems =
            feedTransformer.transform(parameters, 0, list)
                .mapNotNull { item -> toFeedItem(item, likesMap, embedLinkSettings, statesMap, communitiesMap, ratingsMap, widgetTransformer) }

        // Teasers loaded earlier are updated in place and are not part of the returned list. The
        // caller's existing objects change on their own.
        val previousItems = previouslyLoadedItems?.filterIsInstance(ArticleTeaser::class.java)
        if (previousItems != null) {
            previousItems.forEach {
                // An empty id is used when the teaser has no id. The liked flag is recomputed only
                // when a likes map exists, even for PROMETHEUS, where the result depends on
                // ratings.
                if (likesMap != null) it.isArticleLiked = isLiked(unityTargetConfig, ratingsMap, it.id ?: "", likesMap)
                // The community is replaced only when the map has an entry for this id, so
                // existing community data stays otherwise.
                if (communitiesMap != null && communitiesMap.containsKey(it.id)) it.community = communitiesMap[it.id].toCommunityData(it.isArticleLiked == true)
                // Whenever a states map exists, readAt is overwritten, and it becomes null if the
                // id has no stored state.
                if (statesMap != null) it.readAt = statesMap[it.id]?.readAt
            }
        }

        // Grouping happens before cell types and image keys are assigned, so both apply to the
        // grouped list.
        feedItems = feedTransformer.groupCategory(feedItems)

        feedTransformer.setCellsType(feedItems)

        val isTablet = parameters.isTablet

        feedItems.setImageKeys(parameters.imageSizes, isTablet)
        // offline only sections and teasers that can be shown without network are kept
        if (!parameters.onlineMode) {
            // A teaser stays offline only if its type is valid offline, it is not rendered in a
            // web view, and its full content is present or cached in memory. Every other item type
            // is removed.
            feedItems = feedItems.filter {
                it is SectionItem || (it is ArticleTeaser &&
                        ArticleUtils.isValidForOffline(it.type) &&
                        !it.isRenderInWebView() && (it.hasFullContent || inMemoryArticleDetailsStorage.hasArticle(it.id)))
            }
        }
        return feedItems
    }

    /**
     * Returns a flow of article feeds loaded through [UnityRepository.getArticles], enriched with
     * local activity data and combined with the teaser web template.
     */
    suspend fun loadArticleTeasers(
        parameters: ArticlesLoadingParameters,
        feedTransformer: FeedTransformer? = ArticleFeedTransformer(unityTargetConfig, unityFBConfigValuesProvider),
        widgetTransformer: WidgetTransformer? = null
    ): Flow<Resource<ArticlesFeed>> {
        // A null transformer argument is replaced by a new ArticleFeedTransformer, so the rest of
        // the flow always has one.
        val localFeedTransformer = feedTransformer
            ?: ArticleFeedTransformer(unityTargetConfig, unityFBConfigValuesProvider)
        // For example, the first call has a null correlation and gets a new one, and a refresh
        // with shouldFetch and no earlier items gets another one. A paged call with earlier items
        // keeps the current value.
        var doResetAdCorrelation = adCorrelation == null
        if (parameters.shouldFetch && parameters.previouslyLoadedItemsList.isEmpty()) {
            doResetAdCorrelation = true
        }

        if (doResetAdCorrelation) {
            adCorrelation = generateCorrelation()
        }

        val articleFeedFlow = unityRepository.getArticles(
            url = parameters.url,
            categoryId = parameters.categoryId,
            shouldFetch = parameters.shouldFetch,
            shouldSaveToDB = parameters.shouldSaveToDB
        )
        // This job is checked in successFlowCase to stop emitting once the caller has cancelled
        // the load.
        val parent = parameters.loadingJob
        // Ids of teasers already shown are passed on so the success and error branches also read
        // their likes and states.
        val oldItemsIds = getFeedItemListIds(parameters.previouslyLoadedItemsList)

        // With flatMapConcat, each repository emission's inner flow is collected to the end before
        // the next one. The success branch's combine stays active until it is cancelled, so later
        // repository emissions wait until then.
        return articleFeedFlow.flatMapConcat { resource ->
            if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                successFlowCase(
                    resource.map { it?.content }, oldItemsIds, parameters, parent, localFeedTransformer, widgetTransformer
                )
            } else {
                // A loading resource without data lands here as well as an error without data.
                if (resource.data == null) {
                    emptyDataCase(resource.map { it?.content }, parameters, localFeedTransformer)
                } else {
                    errorFlowCase(resource.map { it?.content }, oldItemsIds, parameters, localFeedTransformer)
                }
            }
        }.combine(
            assetsDataManager.getStringAssetFromFlow("article_teaser_iframe_template.html")
        ) { articlesFeed, template ->
            combineWithWebTemplate(articlesFeed, template)
        }.flowOn(Dispatchers.Default)
    }

}
