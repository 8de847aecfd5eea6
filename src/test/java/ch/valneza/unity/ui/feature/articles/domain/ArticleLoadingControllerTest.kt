package ch.valneza.unity.ui.feature.articles.domain

import ch.valneza.contentserver.ContentServer
import ch.valneza.unity.domain.config.UnityApgGeoConfig
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityTdaConfig
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.config.UnityAdsParameters
import ch.valneza.unity.ui.base.config.UnityBbwAdsConfig
import ch.valneza.unity.ui.base.config.UnityDfpAdsConfig
import ch.valneza.unity.ui.base.config.UnityMelsadexConfig
import ch.valneza.unity.ui.base.config.UnityPrerollAdsConfig
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.config.UnityUIConfig
import ch.valneza.unity.ui.base.config.UnityUIStoryConfig
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.model.CategoryItem
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The feed library's application: every endpoint points at the content stand-in, started on a
 * free port.
 */
class FeedTestApplication : UnityBaseApplication() {
    override fun getUnityTargetConfig(): UnityTargetConfig = server(this).let { server -> UnityTargetConfig(
        UnityAdsParameters(
            UnityDfpAdsConfig(0, "", ""), UnityBbwAdsConfig(0, false),
            UnityMelsadexConfig(0, null, false), UnityPrerollAdsConfig()
        ),
        UnityUIConfig("", ""),
        UnityUIStoryConfig(server.baseUrl + "story/%2\$s"),
        UnityDomainConfig(
            appName = "", appVersionName = null, appVersionCode = null, debug = false,
            userAgentName = "", ttsLocale = Locale.GERMAN, tdaConfig = UnityTdaConfig("", "", ""),
            apgGeoConfig = UnityApgGeoConfig("", ""), weatherMetaInfoEndpoint = ""
        ),
        UnityDataConfig(
            ApiEndpoints(default = server.baseUrl, search = null),
            RootURLs(null, null, server.baseUrl + "category/{tenantID}", server.baseUrl + "feed/newest"),
            1, "", emptyList()
        ),
        UnityTenantsGroup.DISCO
    ) }

    companion object {
        var running: ContentServer? = null

        fun server(app: UnityBaseApplication): ContentServer = running
            ?: ContentServer(app.assets.open(ContentServer.DATA_ASSET), 0, 2).start().also { running = it }
    }
}

/**
 * Category feed job: the ArticleLoadingController that FeedsFragment's view model drives, built as
 * the fragment component builds it, loads a category's teasers page by page from the content
 * stand-in through ArticleUseCase and UnityRepository; a refresh after a failed load loads again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FeedTestApplication::class)
class ArticleLoadingControllerTest {
    private val app = RuntimeEnvironment.getApplication() as FeedTestApplication
    private val component = app.provideUnityBaseComponent()
    private val controller = ArticleLoadingController(
        PaginationTransformer(),
        // as ArticleModule builds it for the fragment component
        ArticleUseCase(
            component.provideUnityRepository(),
            component.provideAssetsDataManager(),
            component.provideArticleCommunityRepository(),
            component.provideArticleActivityRepository(),
            component.provideUnityFBConfigValuesProvider(),
            component.provideInMemoryArticleDetailsStorage(),
            component.provideUnityTargetConfigProvider(),
            component.provideArticleRatingRepository()
        ),
        component.provideUnityFBConfigValuesProvider(),
        component.provideDeviceConfiguration()
    )

    @After
    fun tearDown() {
        FeedTestApplication.running?.stop()
        FeedTestApplication.running = null
    }

    private fun news(): CategoryItem = runBlocking {
        component.provideUnityRepository().getCategoryItems(null, "1")
            .first { it.status != Resource.Status.LOADING }.data!!.sitemap!!.first { it.name == "News" }
    }

    /** The first result of the load that is no longer loading. */
    private fun load(parameters: ArticlesLoadingParameters) = runBlocking {
        withTimeout(10_000) {
            controller.loadArticles(true, true, parameters).first { it.status != Resource.Status.LOADING }
        }
    }

    /** The article teasers of the feed, without the ad slots the feed transformer adds. */
    private fun Resource<List<FeedItem>>.teaserIds() =
        data!!.filterIsInstance<ArticleTeaser>().filter { it.type != "ad" }.map { it.id }

    @Test
    fun categoryFeedLoadsItsTeasersPageByPage() {
        controller.categoryItem = news()
        assertTrue(controller.reloadFeedIfNeed(true))
        val first = load(controller.categoryItemData.value!!)
        assertEquals(Resource.Status.SUCCESS, first.status)
        assertEquals(listOf("1001", "1002"), first.teaserIds())

        // reaching the end of the list publishes the next page with the teasers shown so far
        controller.loadNextPageIfNeeded()
        val next = controller.categoryItemData.value!!
        assertTrue(next.isNextPageAvailable)
        assertEquals(listOf("1001", "1002"), next.previouslyLoadedItemsList.filterIsInstance<ArticleTeaser>().filter { it.type != "ad" }.map { it.id })
        val both = load(next)
        assertEquals(listOf("1001", "1002", "1003"), both.teaserIds())
    }

    @Test
    fun refreshAfterAFailedLoadLoadsAgain() {
        controller.categoryItem = news()
        controller.reloadFeedIfNeed(true)
        val port = FeedTestApplication.running!!.port
        FeedTestApplication.running!!.stop()

        val failed = load(controller.categoryItemData.value!!)
        assertEquals(Resource.Status.ERROR, failed.status)

        FeedTestApplication.running = ContentServer(app.assets.open(ContentServer.DATA_ASSET), port, 2).start()
        val before = controller.categoryItemData.value
        controller.refresh()
        val again = controller.categoryItemData.value!!
        assertNotSame(before, again)
        val loaded = load(again)
        assertEquals(Resource.Status.SUCCESS, loaded.status)
        assertEquals(listOf("1001", "1002"), loaded.teaserIds())
    }
}
