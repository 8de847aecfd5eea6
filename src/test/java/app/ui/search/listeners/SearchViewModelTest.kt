package app.ui.search.listeners

import android.app.Application
import android.os.Looper
import androidx.paging.PagedList
import app.di.analytics.LoginStateSyncer
import ch.valneza.contentserver.ContentServer
import ch.valneza.unity.disco.base.data.local.ObjectPreferences
import ch.valneza.unity.disco.base.data.local.TagiPreferences
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.domain.config.UnityApgGeoConfig
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityTdaConfig
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.sdk.model.data.NetworkState
import ch.valneza.unity.sdk.model.data.Status
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.RetrofitProvider
import ch.valneza.unitysdk.data.remote.SearchService
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.search.SearchRepository
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits
import ch.valneza.unitysdk.misc.executors.AppExecutors
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * Search job: a query set on SearchViewModel (as SearchSubmitRunnable does) becomes a search URL
 * from the Remote Config apiEndpoints "search" template, and the paged results and network state
 * of the content stand-in come back tagged with that query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = ContentServer(app.assets.open(ContentServer.DATA_ASSET), 0, 2).start()
    private val dataConfig = UnityDataConfig(
        defaultApiEndpoints = ApiEndpoints(default = server.baseUrl, search = null),
        defaultRootURLs = RootURLs(null, null, null, null),
        tenantId = 1,
        storyActivityDefaultEndpoint = "",
        defaultWhitelistedCookieHosts = emptyList()
    )
    private val converter = ObjectToStringConverter(Gson())
    private val preferences = UnityPreferenceUtils(app, dataConfig)
    private val viewModel: SearchViewModel

    init {
        FirebaseApp.initializeApp(app)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(
            mapOf<String, Any>(
                "apiEndpoints" to """{"prod":{"default":"${server.baseUrl}","search":"${server.baseUrl}search/{tenantId}/{searchTerm}"}}"""
            )
        )
        val domainConfig = UnityDomainConfig(
            appName = "Disco", appVersionName = "1", appVersionCode = "1", debug = false,
            userAgentName = "Disco", ttsLocale = Locale.GERMAN,
            tdaConfig = UnityTdaConfig("disco", "disco", ""), apgGeoConfig = UnityApgGeoConfig("", ""),
            weatherMetaInfoEndpoint = ""
        )
        val listenersUpdater = PaywallStateListenersUpdater()
        viewModel = SearchViewModel(
            SearchRepository(
                AppExecutors(),
                RetrofitProvider(dataConfig).provideRetrofit(OkHttpClient()).create(SearchService::class.java),
                SearchTotalHits()
            ),
            preferences,
            UnityFBConfigValuesProvider(converter, remoteConfig, dataConfig, preferences),
            LoginStateSyncer(
                UnityBrivetroManager(app, domainConfig),
                listenersUpdater,
                PaywallUtils(TagiPreferences(app, ObjectPreferences(converter)), app, listenersUpdater, null, null)
            )
        )
    }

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
    fun queryIsPagedFromTheServerAndANoHitQueryEndsInError() {
        var page: Pair<PagedList<FeedItem>, String>? = null
        var state: Pair<NetworkState, String>? = null
        viewModel.pagedListResult.observeForever { page = it }
        viewModel.networkStateResult.observeForever { state = it }

        viewModel.queryLiveData.value = "the"
        val ids = { page?.first?.snapshot()?.filterIsInstance<ArticleTeaser>()?.map { it.id }.orEmpty() }
        waitFor { ids().size >= 2 }
        assertEquals("the", page!!.second)
        page!!.first.loadAround(page!!.first.size - 1)
        waitFor { ids().size == 5 }
        assertEquals(listOf("1001", "1002", "2001", "2002", "3001"), ids())
        waitFor { state?.first == NetworkState.LOADED }

        viewModel.queryLiveData.value = "nothing-matches"
        waitFor { state?.second == "nothing-matches" && state?.first?.status == Status.ERROR }
    }

    @Test
    fun emptyQueryGivesAnEmptyListWithoutARequest() {
        var page: Pair<PagedList<FeedItem>, String>? = null
        var state: Pair<NetworkState, String>? = null
        viewModel.pagedListResult.observeForever { page = it }
        viewModel.networkStateResult.observeForever { state = it }
        viewModel.queryLiveData.value = ""
        waitFor { page != null }
        assertEquals("", page!!.second)
        assertTrue(page!!.first.isEmpty())
        assertNull(state)
    }
}
