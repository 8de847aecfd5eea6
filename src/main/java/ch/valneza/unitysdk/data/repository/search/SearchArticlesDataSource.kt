/*
 * Loads search results page by page from a service, where each page key is the next-page URL
 * returned by the previous response. Initial and after loads run through the paging request
 * helper, so only one of each kind runs at a time. Every response reports its total hit count
 * before its items go to the paging callback. An empty page is recorded as a failure in the helper
 * so that it can be retried later.
 */
package ch.valneza.unitysdk.data.repository.search

import androidx.paging.PageKeyedDataSource

import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unitysdk.data.model.SearchListResponse
import ch.valneza.unitysdk.data.paging.PagingRequestHelper
import ch.valneza.unitysdk.data.remote.SearchService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.security.InvalidParameterException
import java.util.Collections
import java.util.WeakHashMap

/**
 * A data source that uses the [SearchService] to get search results.
 *
 * @param webservice The webservice to fetch data.
 * @suppress
 */
open class SearchArticlesDataSource(
    private val url: String?,
    private val webservice: SearchService,
    private val helper: PagingRequestHelper,
    private val searchTotalHits: SearchTotalHits
) : PageKeyedDataSource<String, FeedItem>() {

    // Paging callbacks that already received their result; a retried request must not deliver again.
    private val deliveredCallbacks: MutableSet<Any> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    private fun createWebserviceCallback(
        url: String,
        it: PagingRequestHelper.Request.Callback,
        initialCallback: LoadInitialCallback<String, FeedItem>?,
        afterCallback: LoadCallback<String, FeedItem>?
    ): Callback<SearchListResponse> {
        return object : Callback<SearchListResponse> {
            override fun onFailure(call: Call<SearchListResponse>, t: Throwable) {
                it.recordFailure(t)
            }

            override fun onResponse(
                call: Call<SearchListResponse>,
                response: Response<SearchListResponse>
            ) {
                // A null body, as Retrofit gives for an HTTP error status, is handled as an empty
                // page.
                handleResponse(response.body())
            }

            fun handleResponse(searchResponse: SearchListResponse?) {
                val items = searchResponse?.content ?: emptyList()
                searchTotalHits.sendEvent(searchResponse?.totalHits ?: 0, url)
                // The set's add returns false for a callback already seen, so a retried request
                // still updates the helper but never calls onResult a second time, which the
                // paging callbacks reject.
                if (initialCallback != null && deliveredCallbacks.add(initialCallback)) {
                    initialCallback.onResult(items, null, searchResponse?.nextpage)
                }
                if (afterCallback != null && deliveredCallbacks.add(afterCallback)) {
                    afterCallback.onResult(items, searchResponse?.nextpage)
                }
                // An empty page counts as a failure even after it was delivered, so retryAllFailed
                // reissues the request, and the delivered set then blocks a second delivery.
                if (items.isEmpty()) {
                    it.recordFailure(InvalidParameterException("No result"))
                } else {
                    it.recordSuccess()
                }
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, FeedItem>
    ) {
        // ignored, since we only ever append to our initial load
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, FeedItem>) {
        // If an AFTER request is already running, this load is dropped.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
            webservice.searchArticles(params.key)
                .enqueue(createWebserviceCallback(params.key, it, null, callback))
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, FeedItem>
    ) {
        val url = url
        // Without a search URL the list completes empty at once, with no request and no helper
        // state.
        if (url == null) {
            callback.onResult(emptyList(), null, null)
            return
        }
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            webservice.searchArticles(url)
                .enqueue(createWebserviceCallback(url, it, callback, null))
        }
    }
}
