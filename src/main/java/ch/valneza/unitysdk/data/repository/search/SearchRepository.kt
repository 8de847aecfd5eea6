/*
 * Builds a paged search listing in which a new factory per search creates the data sources. The
 * returned Listing wires its refresh and retry actions to that factory's latest data source and
 * request helper.
 */
package ch.valneza.unitysdk.data.repository.search

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.PagedList
import androidx.paging.LivePagedListBuilder

import ch.valneza.unity.sdk.model.data.NetworkState
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unitysdk.data.remote.SearchService
import ch.valneza.unitysdk.data.repository.util.Listing
import ch.valneza.unitysdk.misc.executors.AppExecutors

/**
 * Expose a search with paging capabilities functionality of the [FeedItem] through the
 * [SearchService].
 *
 */
open class SearchRepository(
    private val appExecutors: AppExecutors,
    private val service: SearchService,
    private val searchTotalHits: SearchTotalHits
) {

    open fun searchArticles(searchUrl: String?, pageSize: Int): Listing<FeedItem> {
        val dataSrcFactory = SearchDataSourceFactory(
            searchUrl,
            service,
            appExecutors.networkIO(),
            searchTotalHits
        )
        // With page size 20, the first load asks for 60 items and the next page is prefetched once
        // the user is within 20 items of the end; the maximum size means pages are never dropped.
        val livePagedList = LivePagedListBuilder(
            dataSrcFactory,
            PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setPrefetchDistance(pageSize)
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(pageSize.times(3))
                .setMaxSize(Integer.MAX_VALUE)
                .build()
        ).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build()

        // Refresh invalidates the current data source so the factory creates a fresh one, and it
        // marks the refresh state loaded at once rather than after the reload finishes.
        return Listing(
            pagedList = livePagedList,
            networkState = dataSrcFactory.networkState,
            refreshState = dataSrcFactory.refreshState,
            refresh = {
                dataSrcFactory.mutableLiveData.value?.invalidate()
                dataSrcFactory.refreshState.postValue(NetworkState.LOADED)
            },
            retry = {
                dataSrcFactory.helper.retryAllFailed()
            }
        )
    }
}
