/*
 * Builds the list shown on a feeds screen and keeps it updated as connectivity, paywall state and
 * cached section content change. Load parameters, merged with connectivity, drive a switchMap that
 * cancels the previous load job and starts a new LiveData over
 * articleLoadingController.loadArticles. Each loaded resource is reshaped on the IO dispatcher by
 * processLoadedFeeds and then passed to emitData. emitData records it as lastEmitedResource and
 * wires the processor callbacks. Later edits go through updateThenEmit, which works under a mutex
 * on a copy of the last emitted list and emits again when the edit reports a change.
 */
package ch.valneza.disco.ui.screens.feeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.di.analytics.LoginStateSyncer
import app.analytics.FirebaseUnityTrackingManager
import app.session2.InactivityEventsProvider
import app.feed.AbstractStubFeedProcessor
import app.feed.FeedDependencies
import app.feed.DateSectionHelper
import app.di.ads.AdFreeStatusHolder
import app.feed2.transformArticleTeaserToUI
import app.feed.tracking.TrackingDataFactory
import app.feed.tracking.ArticleCommentsUrlBuilder
import app.article.navigation.ArticleClickHandler
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.domain.feeds.EmbedsFeedsItemNetworkProcessor
import ch.valneza.disco.domain.feeds.MostReadFeedsItemsNetworkProcessor
import ch.valneza.disco.domain.feeds.NewestArticlesLightProcessor
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoFirstPageEndFeedItem
import ch.valneza.disco.model.DiscoMostPopularHeader
import ch.valneza.disco.model.DiscoNativeAdTeaser
import ch.valneza.disco.model.FirstPageEndFeedItem
import ch.valneza.disco.model.NewsletterRequestStatus
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.UISectionItem
import ch.valneza.disco.model.DiscoStubElement
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.misc.extensions.setDiscoCellsTypes
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.paywall.model.paywall.PaywallUser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate
import ch.valneza.unity.ui.feature.articles.domain.ArticleLoadingController
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters
import ch.valneza.unitysdk.data.repository.extensions.map
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitysdk.misc.extensions.asNonCancellingLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * Construction registers paywallStatusListener with paywallManager and contentUpdateObserver with
 * contentRefreshRequiredNotifier, so both callbacks can fire as soon as the object exists.
 */
class FeedsViewModel(
    private val provider: FeedDependencies,
    val articleTransitionNavigator: ArticleClickHandler,
    val articleLoadingController: ArticleLoadingController,
    private val connectivityListenerDelegate: ConnectivityListenerDelegate,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val sortArticlesByDateProcessor: DateSectionHelper,
    private val embedsArticlesProcessor: EmbedsFeedsItemNetworkProcessor,
    val newsletterArticlesProcessor: NewsletterFeedsItemNetworkProcessor,
    val newestArticlesLightProcessor: NewestArticlesLightProcessor,
    val discoTDATracker: LoginStateSyncer,
    val firebaseScreenViewTracker: FirebaseScreenViewTracker,
    val firebaseEventsTracker: FirebaseUnityTrackingManager,
    val tdaTrackingUtils: TrackingDataFactory,
    private val discoPreferences: DiscoPreferences,
    private val discoAdFreeController: AdFreeStatusHolder,
    val paywallManager: PaywallManager,
    val contentRefreshRequiredNotifier: InactivityEventsProvider,
    private val mostReadFeedsItemsNetworkProcessor: MostReadFeedsItemsNetworkProcessor,
    val urlUtils: ArticleCommentsUrlBuilder,
    val userStatusProvider: UserStatusProvider,
) {

    /**
     * Assigned by emitData and feedModelEmit. updateThenEmit reads it, which is safe only because
     * every path into updateThenEmit runs after emitData has assigned it; an earlier read would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var lastEmitedResource: Resource<List<DiscoFeedItem>>

    /**
     * This is taken at construction and kept current by the second mediator source. The category
     * source reads this field.
     */
    var isOnline: Boolean? = connectivityListenerDelegate.connectivityLiveData.value
    /**
     * Replaced on every new load. It is also handed to the loader as loadingJob, so cancelling it
     * stops the previous load together with the coroutines launched for it.
     */
    var job: Job = SupervisorJob()
    /**
     * Order matters: the cache pass in emitData stops at the first processor that changes the
     * list, while processLoadedFeeds visits every processor in this order.
     */
    private var processors: List<AbstractStubFeedProcessor<out Any>> = listOf(
        embedsArticlesProcessor,
        newsletterArticlesProcessor,
        mostReadFeedsItemsNetworkProcessor,
        newestArticlesLightProcessor
    )

    /**
     * The first source stamps each new parameter value with the known connectivity state. If
     * isOnline is still null, it assumes online; for example, a null connectivity value yields
     * onlineMode = true.
     */
    private var categoryItemDataMediator: MutableLiveData<ArticlesLoadingParameters> =
        MediatorLiveData<ArticlesLoadingParameters>().also { mediator ->
            mediator.addSource(articleLoadingController.categoryItemData) { categoryItem ->
                mediator.value = categoryItem.copy(onlineMode = isOnline ?: true)
            }

            // Null connectivity values are ignored. A new value is pushed only when it differs
            // from the current onlineMode, so a repeated true does not restart the load through
            // switchMap.
            mediator.addSource(connectivityListenerDelegate.connectivityLiveData) { isOnline ->
                if (isOnline != null) {
                    // The field is updated before re-emitting, so a later category emission picks
                    // up the new state too.
                    this@FeedsViewModel.isOnline = isOnline
                    val currentValue = mediator.value
                    if (currentValue != null && currentValue.onlineMode != isOnline) {
                        mediator.value = currentValue.copy(onlineMode = isOnline)
                    }
                }
            }
        }

    /**
     * Each new parameter value cancels the old job, so results from a superseded request can no
     * longer be emitted.
     */
    var articlesLiveData: LiveData<Resource<List<DiscoFeedItem>>> = categoryItemDataMediator.switchMap { requestParams ->
        job.cancel()
        job = SupervisorJob()
        // The same context serves the liveData builder, asNonCancellingLiveData and every
        // updateThenEmit launch, so cancelling job stops all of them at once.
        val context = CoroutineScope(job + Dispatchers.Main.immediate).coroutineContext

        liveData<Resource<List<DiscoFeedItem>>>(context) {
            emitSource(
                articleLoadingController.loadArticles(
                    true,
                    true,
                    requestParams.copy(loadingJob = job)
                ).map {
                    // The flag is set only on SUCCESS; loading or error resources leave it
                    // unchanged.
                    if (it.status == Resource.Status.SUCCESS) {
                        discoPreferences.isFeedsListLoadedBefore = true
                    }
                    // data stays null where the loaded resource has none
                    @Suppress("UNCHECKED_CAST")
                    return@map it.map { feeds ->
                        processLoadedFeeds(feeds)
                    } as Resource<List<DiscoFeedItem>>
                }.flowOn(Dispatchers.IO).asNonCancellingLiveData(context) {
                    // Every resource from the flow, loading and error ones included, goes through
                    // emitData, which re-wires the callbacks each time.
                    emitData(it, context)
                }
            )
        }
    }

    /**
     * Serializes the updateThenEmit blocks, so two callbacks cannot copy the same
     * lastEmitedResource and overwrite each other's edits; withLock suspends rather than blocking
     * the main thread.
     */
    private val mutex = Mutex()//стандартный мутекс не асинхронный

    /**
     * When paywall status changes, the cached "newsticker-light" entry is dropped before
     * refreshing. Without a cache entry, the next cache pass calls loadFeed for that stub instead
     * of reusing old content.
     */
    val paywallStatusListener = object : PaywallManager.OnPaywallStatusChanged {
        override fun onPaywallStatusChanged(isChanged: Boolean, user: PaywallUser?) {
            newestArticlesLightProcessor.cachedElements.remove("newsticker-light")
            articleLoadingController.refresh()
        }
    }.also { paywallManager.addListener(it) }

    /**
     * Registered in init. Each inactivity event asks the controller to reload with true.
     */
    val contentUpdateObserver: (Unit) -> Unit = {
        articleLoadingController.reloadFeedIfNeed(true)
    }

    init {
        contentRefreshRequiredNotifier.addListener(contentUpdateObserver)
    }

    /**
     * Emits the resource first, then points each processor's loadErrorCallback and the newsletter
     * statusListener at updateThenEmit for this load's context. Finally it schedules one cache
     * pass over the new list.
     */
    private suspend fun LiveDataScope<Resource<List<DiscoFeedItem>>>.emitData(
        it: Resource<List<DiscoFeedItem>>,
        context: CoroutineContext
    ) {
        lastEmitedResource = it
        emit(it)
        // Each call overwrites the previous callbacks, so only the latest emission's context and
        // list are used.
        processors.forEach { processor ->
            processor.loadErrorCallback = { _ ->
                updateThenEmit(context) { updatedList ->
                    processor.replaceStubElements(updatedList)
                    // Returning true always triggers a re-emit, even if replaceStubElements
                    // changed nothing.
                    true
                }
            }
        }

        // Newsletter status updates edit the item with the given id in the latest list and always
        // re-emit.
        newsletterArticlesProcessor.also {
            it.statusListener =
                { id: String, resultText: String, email: String, status: NewsletterRequestStatus ->
                    updateThenEmit(context) { updatedList ->
                        newsletterArticlesProcessor.updateItemStatus(
                            updatedList,
                            id,
                            resultText,
                            email,
                            status
                        )
                        true
                    }
                }
        }

        // Replaces stub elements with cached content; stops at the first processor that changed the list.
        updateThenEmit(context) { updatedList: MutableList<DiscoFeedItem> ->
            processors.any { processor ->
                var isListChanged = false
                // Example: if the stub at snapshot index 2 expands into 3 items, the list grows by
                // 2, so a stub at snapshot index 5 is now at 7 = 5 + offset.
                var offset = 0

                // This iterates a snapshot because replaceStubElement changes updatedList by index
                // while the loop runs; offset tracks how far earlier expansions shifted later items.
                updatedList.toList().forEachIndexed { index, item: DiscoFeedItem ->
                    if (item is DiscoStubElement) {
                        // Holds the map's monitor from the containsKey check through the
                        // replacement, so code that locks the same map, as processLoadedFeeds
                        // does, cannot change the entry in between.
                        synchronized(processor.cachedElements) {
                            // A stub belongs to a processor when its elementId starts with that
                            // processor's feed id.
                            if (item.elementId.startsWith(processor.getFeedId())) {
                                if (!processor.cachedElements.containsKey(item.elementId)){
                                    // With nothing cached, a load is requested and this stub stays
                                    // in the list unchanged.
                                    processor.loadFeed(item.elementId)
                                }else {
                                    val sizeBefore = updatedList.size
                                    processor.replaceStubElement(
                                        index + offset,
                                        item.elementId,
                                        updatedList
                                    )
                                    offset += updatedList.size - sizeBefore
                                    isListChanged = true
                                }
                            }
                        }
                    }
                }
                // Because any() stops at the first true, processors after the first one that
                // changed the list are not visited in this pass; their stubs are neither replaced
                // nor loaded here.
                isListChanged
            }
        }
    }

    /**
     * Like emitData but without re-wiring callbacks; it is used for re-emits from updateThenEmit.
     */
    private suspend fun LiveDataScope<Resource<List<DiscoFeedItem>>>.feedModelEmit(
        resource: Resource<List<DiscoFeedItem>>
    ) {
        lastEmitedResource = resource
        emit(resource)
    }

    /**
     * Returns null when feeds is null. Otherwise it inserts the first-page marker, assigns cell
     * types, converts to UI items, adds date sections, expands processor sections, then drops
     * custom sections, markers and ads hidden from ad-free users.
     */
    private fun processLoadedFeeds(feeds: List<FeedItem>?): List<DiscoFeedItem>? {

        val feedList = feeds?.toMutableList()
        articleLoadingController.firstPage?.let { firstPageList ->
            if (firstPageList.isNotEmpty()) {
                // Example with a first page of 10 items: a 25-item feed gets the marker at index
                // 10, an 8-item feed gets it appended at the end, and an empty feed gets none.
                feedList?.let {
                    if (it.size > 0) {
                        if (it.size > firstPageList.size) {
                            it.add(firstPageList.size, FirstPageEndFeedItem())
                        } else {
                            it.add(FirstPageEndFeedItem())
                        }
                    }
                }
            }
        }
        // If no phone layout mapping is configured, an empty map is used.
        feedList?.setDiscoCellsTypes(firebaseConfigValuesProvider.getLayoutMapping()?.phone
            ?: emptyMap())

        val filteredFeedList = feedList?.run {
            // Null, empty or non-numeric values mean false; "0" means false, and any other integer
            // such as "2" means true.
            val showBundlesInAllSections =
                firebaseConfigValuesProvider.getParameterByKey("ShowBundlesInAllSections").let { value ->
                    if (value.isNullOrEmpty()) {
                        false
                    } else {
                        try {
                            value.toInt() != 0
                        } catch (e: NumberFormatException) {
                            false
                        }
                    }
                }
            transformArticleTeaserToUI(
                provider,
                showBundlesInAllSections
            ).toMutableList()
        }


        if (filteredFeedList != null) {

            val currentCategoryItem = articleLoadingController.categoryItem
            // A separate copy is iterated, so whatever applyDateSection does to filteredFeedList
            // does not disturb the loop.
            val sortedFeedList = filteredFeedList.toMutableList()

            // For the newsticker category, a section header goes first and every teaser is passed
            // to applyDateSection with false as the last argument.
            if (currentCategoryItem != null && currentCategoryItem.categoryId == "newsticker" &&
                sortedFeedList.isNotEmpty()
            ) {
                val newsTickerItem = UISectionItem(
                    SectionItem(currentCategoryItem.sectionTitle),
                    DomainCategoryItem(categoryId = "newsticker")
                )
                // The header is added to both lists, so the iterated copy and the edited list
                // start with the same items.
                filteredFeedList.add(0, newsTickerItem)
                sortedFeedList.add(0, newsTickerItem)
                var lastDate = Long.MAX_VALUE

                sortedFeedList.forEach { feedItem ->
                    if (feedItem is UIArticleTeaserModel) {
                        lastDate = sortArticlesByDateProcessor.applyDateSection(
                            feedItem,
                            lastDate,
                            filteredFeedList,
                            false
                        )
                    }
                }
            } else if (sortedFeedList.isNotEmpty()) {
                // Outside newsticker, date sections apply only to teasers after the first-page
                // marker. If no marker is present, firstPageEndPosition stays Int.MAX_VALUE and no
                // teaser is processed.
                var startDate = Long.MAX_VALUE
                var isAfterFirstPageEnd = false
                var firstPageEndPosition = Int.MAX_VALUE

                sortedFeedList.forEachIndexed { index, feedItem ->
                    if (feedItem is DiscoFirstPageEndFeedItem) {
                        firstPageEndPosition = index
                        isAfterFirstPageEnd = true
                    } else if (index > firstPageEndPosition && feedItem is UIArticleTeaserModel) {
                        startDate = sortArticlesByDateProcessor.applyDateSection(
                            feedItem, startDate, filteredFeedList, isAfterFirstPageEnd
                        )
                        // Only the first teaser after the marker is passed true; every later one
                        // gets false.
                        isAfterFirstPageEnd = false
                    }
                }
            }

            // Each matching section item is recorded in the processor's sectionItems under its
            // identifier before replaceStubElement edits the list in place.
            for (processor in processors) {
                var offset = 0
                // This is a snapshot, since replaceStubElement edits filteredFeedList by index;
                // offset tracks how far earlier replacements shifted later items.
                filteredFeedList.toList().forEachIndexed { index, it ->
                    if (it is UISectionItem &&
                        it.sectionModel.customTypeIdentifier?.startsWith(processor.getFeedId()) == true
                    ) {
                        synchronized(processor.cachedElements) {
                            processor.sectionItems[it.sectionModel.customTypeIdentifier!!] = it
                            val sizeBefore = filteredFeedList.size
                            processor.replaceStubElement(
                                index + offset,
                                it.sectionModel.customTypeIdentifier!!,
                                filteredFeedList
                            )
                            offset += filteredFeedList.size - sizeBefore
                        }
                    }
                }
            }

            // Custom sections still left after replacement are removed, except "most-popular".
            filteredFeedList.toList().forEach {
                if (it is UISectionItem && it.sectionModel.articleTeaser?.type == "section" && it.sectionModel.articleTeaser?.subType == "custom" && it.sectionModel.customTypeIdentifier != "most-popular") {
                    filteredFeedList.remove(it)
                }
            }


            //Remove First Page End Items from the feed because its art work element.
            filteredFeedList.removeAll { feedItem -> feedItem is DiscoFirstPageEndFeedItem }

            // Ads are always kept for users who are not ad-free. For ad-free users, an ad stays
            // only when isCrassForAdFreeUsers is true or the ad config is missing.
            filteredFeedList.toList().forEach {
                if (it is DiscoNativeAdTeaser) {
                    val isNeedToShow = if (discoAdFreeController.adFreeStatusProvider.isAdFree()) {
                        discoAdFreeController.fbConfigValuesProvider.adConfig?.isCrassForAdFreeUsers ?: true
                    } else {
                        true
                    }
                    if (!isNeedToShow) {
                        filteredFeedList.remove(it)
                    }
                }
            }


        }

        return filteredFeedList
    }


    /**
     * A most-popular header click toggles that section, while any other item opens the story with
     * tracking data.
     */
    fun onArticleClicked(article: DiscoFeedItem, categoryTitle: String?) {
        if(article is DiscoMostPopularHeader){
            // Toggles the expanded state of the most-popular header and reloads that section.
            val isExpanded =
                mostReadFeedsItemsNetworkProcessor.headerExpandStates[article.mostPopularType] ?: false
            mostReadFeedsItemsNetworkProcessor.headerExpandStates[article.mostPopularType] = !isExpanded
            // Goes through the callback set in emitData, which re-runs replaceStubElements on the
            // latest list; before the first emitData the callback is null and nothing happens.
            mostReadFeedsItemsNetworkProcessor.loadErrorCallback?.invoke("most-popular")
        }else {
            // The tracking data is built from the currently emitted list, which may be null before
            // the first emission.
            val trackModel = tdaTrackingUtils.getTDATrackingData(
                articleId = (article as? UIArticleTeaserModel)?.id,
                items = articlesLiveData.value?.data,
                source = categoryTitle,
                item = article
            )
            articleTransitionNavigator.onStoryClicked(article, categoryTitle, trackModel)
        }
    }

    /**
     * Launches in the given load's context, so work scheduled for a cancelled load is cancelled
     * with it.
     */
    private fun LiveDataScope<Resource<List<DiscoFeedItem>>>.updateThenEmit(
        context: CoroutineContext,
        processing: (MutableList<DiscoFeedItem>) -> Boolean
    ) {
        CoroutineScope(context).launch {
            mutex.withLock {
                // When the last resource has no data, nothing is processed or emitted.
                val updatedList = lastEmitedResource.data?.toMutableList() ?: return@withLock
                if (processing(updatedList)){
                    // The last resource's status is kept and only its data is replaced with the
                    // edited copy.
                    feedModelEmit(lastEmitedResource.map { updatedList })
                }
            }
        }
    }

}
