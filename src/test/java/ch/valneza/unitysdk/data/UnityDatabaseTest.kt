package ch.valneza.unitysdk.data

import android.app.Application
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.model.ArticleDetail
import ch.valneza.unitysdk.data.local.db.model.CommentLike
import ch.valneza.unitysdk.data.local.db.model.CommunityDataDTO
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Room job: unity.db and unity_bookmark.db built by the module factories through the _Impl
 * classes, on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnityDatabaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = UnityDatabaseModule.provideUnityDatabase(app)
    private val bookmarkDb = UnityDatabaseModule.provideBookmarkDatabase(app)

    @After
    fun close() {
        db.close()
        bookmarkDb.close()
    }

    @Test
    fun cacheWrapperStoresAndReplacesObjectsByKey() = runBlocking {
        val wrapper = CacheDaoWrapper(db, ObjectToStringConverter(Gson()))
        wrapper.save("tenants", listOf("a", "b"))
        wrapper.save("tenants", listOf("c"))
        assertEquals(listOf("c"), wrapper.getCachedList<String>("tenants"))
        assertNull(wrapper.get<String>("missing"))
        wrapper.delete("tenants")
        assertNull(wrapper.getCachedList<String>("tenants"))
    }

    @Test
    fun articleDetailSavePrunesStaleRowsAndDeletesOnlyWithinCategory() = runBlocking {
        val dao = db.articleDetailDao()
        // insertItem keeps the stamp given; an old row is pruned by the next save.
        withContext(Dispatchers.IO) { dao.insertItem(ArticleDetail("old", 1L, "v1", "10", "x")) }
        dao.save(ArticleDetail("a", 0, "v1", "10", "body a"))
        dao.save(ArticleDetail("b", 0, "v1", "20", "body b"))
        assertNull(dao.getById("old"))
        assertEquals("body a", dao.getById("a")!!.article)

        dao.deleteArticlesByIds("20", listOf("a", "b"))
        assertNotNull(dao.getById("a"))
        assertNull(dao.getById("b"))

        dao.deleteArticleIfExpired("a", "v1")
        assertNotNull(dao.getById("a"))
        dao.deleteArticleIfExpired("a", "v2")
        assertNull(dao.getById("a"))
    }

    @Test
    fun insertItemKeepsExistingRowWhileInsertReplacesIt() = runBlocking {
        val dao = db.articleDetailDao()
        dao.insert(ArticleDetail("a", 5, "v1", "10", "first"))
        withContext(Dispatchers.IO) { dao.insertItem(ArticleDetail("a", 5, "v2", "10", "second")) }
        assertEquals("first", dao.getById("a")!!.article)
        dao.insert(ArticleDetail("a", 5, "v2", "10", "third"))
        assertEquals("third", dao.getById("a")!!.article)
    }

    @Test
    fun commentLikesAreKeyedByArticleAndComment() = runBlocking {
        val dao = db.commentsLikeDao()
        dao.insert(listOf(
            CommentLike("a1", "c1", likes = "1", isLiked = true),
            CommentLike("a1", "c2", likes = "2", isLiked = false),
            CommentLike("a2", "c1", likes = "3", isLiked = true)
        ))
        assertEquals(true, dao.get("a1", "c1")!!.isLiked)
        assertEquals("3", dao.get("a2", "c1")!!.likes)

        dao.deleteFirst("a1")
        assertEquals(1, dao.getLikes("a1").size)
        assertEquals(1, dao.getLikes("a2").size)

        dao.deleteById("a2", "other")
        assertEquals(0, dao.getLikes("a2").size)
    }

    @Test
    fun communityFlowListsEveryArticleOfTheCategory() = runBlocking {
        val dao = db.communityDao()
        dao.insert(listOf(
            CommunityDataDTO("a1", "10", "1", null, null, null, null, null, null),
            CommunityDataDTO("1002", "10", "2", null, null, null, null, null, null),
            CommunityDataDTO("a3", "20", "3", null, null, null, null, null, null)
        ))
        assertEquals(listOf("1002", "a1"), dao.getFlowList("10").first().map { it.articleId }.sorted())
    }

    @Test
    fun bookmarkDetailsRoundTripInTheBookmarkDatabase() = runBlocking {
        val dao = bookmarkDb.bookmarkDetailsDao()
        dao.insert(ArticleDetail("a", 7, "v1", "10", "kept"))
        assertEquals(ArticleDetail("a", 7, "v1", "10", "kept"), dao.getById("a"))
        // The unity database has its own article_detail table.
        assertNull(db.articleDetailDao().getById("a"))
        withContext(Dispatchers.IO) { dao.deleteAllJava() }
        assertNull(dao.getById("a"))
    }
}
