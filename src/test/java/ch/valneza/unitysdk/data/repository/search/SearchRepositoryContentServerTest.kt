package ch.valneza.unitysdk.data.repository.search

import android.os.Looper
import androidx.paging.PagedList
import ch.valneza.contentserver.ContentServer
import ch.valneza.disco.DiscoApplication
import ch.valneza.unity.sdk.model.data.NetworkState
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/**
 * Search job: SearchRepository pages search results from the content stand-in through
 * SearchService, PagingRequestHelper and the paged list, following each page's next-page link.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryContentServerTest {
    private val server = ContentServer(
        RuntimeEnvironment.getApplication().assets.open(ContentServer.DATA_ASSET), ContentServer.DEFAULT_PORT, 2
    ).start()
    // The application's graph: the repository and hit-count channel that the search screen gets.
    private val totalHits = DiscoApplication.getApplicationComponent().provideSearchTotalHits()
    private val repository = DiscoApplication.getApplicationComponent().provideSearchRepository()

    @After
    fun stop() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun searchPagesToTheLastPageAndAnEmptyResultIsAnError() {
        val hits = mutableListOf<Int>()
        val listener: (String, Int) -> Unit = { _, count -> synchronized(hits) { hits.add(count) } }
        totalHits.addListener(WeakReference(listener))

        val listing = repository.searchArticles(server.baseUrl + "search/1?q=the", 2)
        var list: PagedList<FeedItem>? = null
        listing.pagedList.observeForever { list = it }
        listing.networkState.observeForever { }
        val ids = { list?.snapshot()?.map { (it as ArticleTeaser).id }.orEmpty() }

        waitFor { ids().size == 2 }
        list!!.loadAround(1)
        waitFor { ids().size == 4 }
        list!!.loadAround(3)
        waitFor { ids().size == 5 }
        assertEquals(listOf("1001", "1002", "2001", "2002", "3001"), ids())
        assertEquals(listOf(5, 5, 5), synchronized(hits) { hits.toList() })
        waitFor { listing.networkState.value == NetworkState.LOADED }

        val empty = repository.searchArticles(server.baseUrl + "search/1?q=nothing-matches", 2)
        empty.pagedList.observeForever { }
        empty.networkState.observeForever { }
        waitFor { empty.networkState.value?.msg == "No result" }
    }
}
