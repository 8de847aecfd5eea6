package ch.valneza.disco.domain.bookmark

import android.app.Application
import android.content.Context
import android.os.Looper
import ch.valneza.contentserver.ContentServer
import ch.valneza.disco.R
import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager
import ch.valneza.unity.domain.config.UnityApgGeoConfig
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityTdaConfig
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.ui.base.config.UnityAdsParameters
import ch.valneza.unity.ui.base.config.UnityBbwAdsConfig
import ch.valneza.unity.ui.base.config.UnityDfpAdsConfig
import ch.valneza.unity.ui.base.config.UnityMelsadexConfig
import ch.valneza.unity.ui.base.config.UnityPrerollAdsConfig
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.config.UnityUIConfig
import ch.valneza.unity.ui.base.config.UnityUIStoryConfig
import ch.valneza.unity.ui.connectivity.NetworkUtils
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.BookmarkService
import ch.valneza.unitysdk.data.remote.RetrofitProvider
import ch.valneza.unitysdk.di.modules.UnityDatabaseModule
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * Bookmark migration job: the legacy "Bookmarks" file is read and every old bookmark's article is
 * fetched from the content stand-in through BookmarkService (the story URL of the target config).
 * A fetch that fails keeps the migration pending and is retried on the next start, at most three
 * times per bookmark.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarkMigrationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = ContentServer(app.assets.open(ContentServer.DATA_ASSET), 0, 2).start()
    private val dataConfig = UnityDataConfig(
        defaultApiEndpoints = ApiEndpoints(default = server.baseUrl, search = null),
        defaultRootURLs = RootURLs(null, null, null, null),
        tenantId = 1,
        storyActivityDefaultEndpoint = "",
        defaultWhitelistedCookieHosts = emptyList()
    )
    private val domainConfig = UnityDomainConfig(
        appName = "Disco", appVersionName = "1", appVersionCode = "1", debug = false,
        userAgentName = "Disco", ttsLocale = Locale.GERMAN,
        tdaConfig = UnityTdaConfig("disco", "disco", ""), apgGeoConfig = UnityApgGeoConfig("", ""),
        weatherMetaInfoEndpoint = ""
    )
    // The story URL takes the tenant id first and the article id second, as the story screen's.
    private val targetConfig = UnityTargetConfig(
        UnityAdsParameters(
            UnityDfpAdsConfig(R.layout.unity_ad_view, "", ""),
            UnityBbwAdsConfig(R.layout.unity_ad_view, false),
            UnityMelsadexConfig(R.layout.unity_ad_view, null, false),
            UnityPrerollAdsConfig()
        ),
        UnityUIConfig("cmd", "disco"),
        UnityUIStoryConfig(server.baseUrl + "story/%2\$s"),
        domainConfig,
        dataConfig,
        UnityTenantsGroup.DISCO
    )
    private val db = UnityDatabaseModule.provideBookmarkDatabase(app)
    private val manager = BookmarkMigrationManager(
        app,
        db.bookmarkDao(),
        RetrofitProvider(dataConfig).provideRetrofit(OkHttpClient()).create(BookmarkService::class.java),
        targetConfig,
        UnityPreferenceUtils(app, dataConfig),
        BookmarkManager(db.bookmarkDao(), db.bookmarkDetailsDao(), db, ObjectToStringConverter(Gson()), AppDispatchers()),
        NetworkUtils(app),
        AppDispatchers()
    )
    private val state = app.getSharedPreferences("BookmarkMigrationManager", Context.MODE_PRIVATE)
    private val attempts = app.getSharedPreferences("BookmarkMigrationManagerProgress", Context.MODE_PRIVATE)

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    private fun legacyBookmarks(json: String) = app.openFileOutput("Bookmarks", Context.MODE_PRIVATE).use { it.write(json.toByteArray()) }

    private val migrated get() = state.getBoolean("KEY_MIGRATED_NEW_2", false)

    // A run over legacy bookmarks ends by clearing its in-progress flag.
    private fun migrate(done: () -> Boolean = { !state.getBoolean("IN_PROGRESS", false) }) {
        manager.migrateData()
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun failedFetchKeepsMigrationPendingUntilItsThirdAttempt() {
        legacyBookmarks("""{"articles":[{"id":"1001"},{"id":"1","legacy_id":"9999"}]}""")

        // Article 9999 is unknown to the server: each run counts one failed attempt.
        for (run in 1..3) {
            migrate()
            assertFalse(migrated)
            assertEquals(run, attempts.getInt("9999", 0))
        }
        // After three failures the bookmark is skipped, so the migration completes and its
        // attempt counters are cleared.
        migrate()
        assertTrue(migrated)
        assertEquals(0, attempts.getInt("9999", 0))
    }

    @Test
    fun withoutLegacyBookmarksTheMigrationIsDoneAtOnce() {
        migrate { migrated }
    }
}
