package ch.valneza.unitysdk.data

import android.app.Application
import ch.valneza.contentserver.ContentServer
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.remote.RetrofitProvider
import ch.valneza.unitysdk.data.remote.UnityService
import ch.valneza.unitysdk.data.repository.CommunityRepository
import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Retrofit job: UnityRepository reads categories, feeds and stories through UnityService from the
 * content stand-in, which serves the data file the app ships in its assets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnityRepositoryContentServerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = ContentServer(app.assets.open(ContentServer.DATA_ASSET), 0, 2).start()
    private val config = UnityDataConfig(
        defaultApiEndpoints = ApiEndpoints(default = server.baseUrl, search = null),
        defaultRootURLs = RootURLs(null, null, server.baseUrl + "category/{tenantID}", null),
        tenantId = 1,
        storyActivityDefaultEndpoint = "",
        defaultWhitelistedCookieHosts = emptyList()
    )
    private val db = UnityDatabaseModule.provideUnityDatabase(app)
    private val converter = ObjectToStringConverter(Gson())
    private val repository = UnityRepository(
        RetrofitProvider(config).provideRetrofit(OkHttpClient()).create(UnityService::class.java),
        CacheDaoWrapper(db, converter),
        config,
        CommunityRepository(db.communityDao(), db),
        db.articleDetailDao(),
        InMemoryArticleDetailsStorage(),
        AppDispatchers(),
        converter,
        UnityDatabaseModule.provideBookmarkDatabase(app).bookmarkDetailsDao(),
        db
    )

    @After
    fun stop() = server.stop()

    private suspend fun <T> Flow<Resource<T>>.result() = first { it.status != Resource.Status.LOADING }

    @Test
    fun categoryFeedIsPagedFromTheServerData() = runBlocking {
        val categories = repository.getCategoryItems(null, "1").result()
        val news = categories.data!!.sitemap!!.single().children!!.first { it.name == "News" }

        val first = repository.getArticles(news.feed!!, "10", true).result()
        assertEquals(Resource.Status.SUCCESS, first.status)
        assertEquals(listOf("1001", "1002"), first.data!!.content.elements!!.map { it.id })
        val next = first.data!!.content.nextpage!!
        val second = repository.getArticles(next, "10", true).result()
        assertEquals(listOf("1003", "1101"), second.data!!.content.elements!!.map { it.id })
        assertNull(second.data!!.content.nextpage)
    }

    @Test
    fun storyLoadsByUrlAndAnUnknownStoryIsAnError() = runBlocking {
        val story = repository.loadStory("2001", server.baseUrl + "story/2001", shouldFetch = true).result()
        assertEquals(Resource.Status.SUCCESS, story.status)
        assertEquals("2001", story.data!!.id)
        assertEquals("2001", story.data!!.content!!.id)

        val missing = repository.loadStory("9999", server.baseUrl + "story/9999", shouldFetch = true).result()
        assertEquals(Resource.Status.ERROR, missing.status)
        assertTrue(missing.error is retrofit2.HttpException)
    }
}
