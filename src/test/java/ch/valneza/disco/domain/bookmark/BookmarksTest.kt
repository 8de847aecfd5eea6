package ch.valneza.disco.domain.bookmark

import android.os.Looper
import app.di2.DiscoAppComponent
import androidx.paging.PagedList
import ch.valneza.disco.DiscoApplication
import ch.valneza.unity.domain.misc.extensions.getPagedData
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Bookmarks job: BookmarkManager (the story toolbar's path) keeps no bookmark in UnityBookmarkDatabase
 * for an article without id or title; the list BookmarksFragment shows stays empty. BookmarksScreenTest
 * bookmarks, lists and removes from the start.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    // The application's graph: its bookmark database and the BookmarkManager the story toolbar gets.
    private val graph = DiscoApplication.getApplicationComponent() as DiscoAppComponent
    private val db = graph.provideBookmarkDatabase()
    private val gson = Gson()
    private val manager = graph.bookmarkManagerProvider2.get()

    private fun article(id: String, title: String?): UnityArticle = gson.fromJson(
        """{"id":"$id","type":"article","imageKey":"",
            "content":{"article":{"elements":[${if (title != null) """{"type":"title","htmlText":"$title"}""" else ""}]},
                       "meta":{"updated":"2024-05-01","settings":{"premium":false}}}}""",
        UnityArticle::class.java
    )

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun listed(dao: BookmarkDao): List<BookmarkItem> {
        var list: PagedList<BookmarkItem>? = null
        val live = dao.getPagedData(pageSize = 50)
        live.observeForever { list = it }
        waitFor { list != null }
        return list!!.snapshot().filterNotNull()
    }

    private fun isBookmarked(id: String): Boolean {
        var result: Boolean? = null
        manager.isBookmarked(id) { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun articleWithoutIdOrTitleIsNotBookmarked() {
        runBlocking { manager.saveBookmark(article("2001", null)).join() }
        runBlocking { manager.saveBookmark(article("", "No id")).join() }
        assertTrue(!isBookmarked("2001"))
        assertEquals(emptyList<String>(), listed(db.bookmarkDao()).map { it.articleId })
    }
}
