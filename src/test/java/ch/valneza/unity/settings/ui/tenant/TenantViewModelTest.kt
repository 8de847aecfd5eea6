package ch.valneza.unity.settings.ui.tenant

import android.app.Application
import android.os.Looper
import ch.valneza.contentserver.ContentServer
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper
import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage
import ch.valneza.unitysdk.data.model.TenantItem
import ch.valneza.unitysdk.data.remote.RetrofitProvider
import ch.valneza.unitysdk.data.remote.UnityService
import ch.valneza.unitysdk.data.repository.CommunityRepository
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Tenant screen job: TenantViewModel lists the tenants that UnityRepository.getTenants() reads
 * from the content stand-in (GET tenants) and marks the one stored in the preferences as current.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TenantViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = ContentServer(app.assets.open(ContentServer.DATA_ASSET), 0, 2).start()
    private val config = UnityDataConfig(
        defaultApiEndpoints = ApiEndpoints(default = server.baseUrl, search = null),
        defaultRootURLs = RootURLs(null, null, null, null),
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
    private val preferences = UnityPreferenceUtils(app, config)

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    private fun tenants(): List<TenantItem> {
        var list: List<TenantItem>? = null
        TenantViewModel(repository, preferences).tenantsSource.observeForever { list = it }
        val end = System.currentTimeMillis() + 10_000
        while (list == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return list!!
    }

    @Test
    fun tenantsAreListedWithTheStoredOneMarkedCurrent() {
        val first = tenants()
        assertEquals(listOf(1 to "Disco"), first.map { it.id to it.name })
        assertTrue(first.single().current)

        // Another stored tenant id leaves no listed tenant marked as current.
        preferences.tenantId = 7
        assertEquals(listOf(false), tenants().map { it.current })
    }
}
