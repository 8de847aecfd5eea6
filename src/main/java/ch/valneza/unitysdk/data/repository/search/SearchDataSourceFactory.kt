package ch.valneza.unitysdk.data.repository.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import ch.valneza.unity.sdk.model.data.NetworkState
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unitysdk.data.paging.PagingRequestHelper
import ch.valneza.unitysdk.data.paging.createStatusLiveData
import ch.valneza.unitysdk.data.remote.SearchService

import java.util.concurrent.Executor

/**
 * A simple data source factory which also provides a way to observe the last created data source.
 * This allows us to channel its network request status etc back to the UI. See the Listing
 * creation in the [SearchRepository.searchArticles] method.
 *
 * @param searchUrl The search url
 * @param webservice The webservice used to make requests
 * @param ioExecutor an Executor to use for the PagingRequestHelper
 */
open class SearchDataSourceFactory(
    private val searchUrl: String?,
    private val webservice: SearchService,
    ioExecutor: Executor,
    private val searchTotalHits: SearchTotalHits
) : DataSource.Factory<String, FeedItem>() {
    /** Network helper to handle pagination requests */
    val helper = PagingRequestHelper(ioExecutor)

    /** The data source factory's network state  */
    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    /**
     * Only ever set by the refresh lambda in SearchRepository; the helper does not feed it.
     */
    val refreshState = MutableLiveData<NetworkState>()

    /** The data source factory's live data with a list of results */
    var mutableLiveData = MutableLiveData<SearchArticlesDataSource>()

    /**
     * @suppress
     */
    override fun create(): DataSource<String, FeedItem> {
        // All sources share one helper, so network state and retries carry over across
        // invalidations.
        val source = SearchArticlesDataSource(searchUrl, webservice, helper, searchTotalHits)
        // postValue publishes asynchronously; a refresh right after creation may still see the
        // previous source.
        mutableLiveData.postValue(source)
        return source
    }
}
