package ch.valneza.unity.ui.feature.articles.domain

import ch.valneza.contentserver.ContentServer
import ch.valneza.disco.DiscoApplication
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters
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

/**
 * Category feed job: the ArticleLoadingController that FeedsFragment's view model drives, built as
 * the fragment component builds it, loads a category's teasers page by page from the content
 * stand-in through ArticleUseCase and UnityRepository; a refresh after a failed load loads again.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleLoadingControllerTest {
    private val app = RuntimeEnvironment.getApplication() as DiscoApplication
    private val component = app.provideUnityBaseComponent()
    // the content stand-in at content_base_url, two teasers a page
    private var server = ContentServer(app.assets.open(ContentServer.DATA_ASSET), ContentServer.DEFAULT_PORT, 2).start()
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
        server.stop()
    }

    private fun news(): CategoryItem = runBlocking {
        component.provideUnityRepository().getCategoryItems(null, "1")
            .first { it.status != Resource.Status.LOADING }.data!!.sitemap!!.single().children!!.first { it.name == "News" }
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
        assertEquals(listOf("1001", "1002", "1003", "1101"), both.teaserIds())
    }

    @Test
    fun refreshAfterAFailedLoadLoadsAgain() {
        controller.categoryItem = news()
        controller.reloadFeedIfNeed(true)
        server.stop()

        val failed = load(controller.categoryItemData.value!!)
        assertEquals(Resource.Status.ERROR, failed.status)

        server = ContentServer(app.assets.open(ContentServer.DATA_ASSET), ContentServer.DEFAULT_PORT, 2).start()
        val before = controller.categoryItemData.value
        controller.refresh()
        val again = controller.categoryItemData.value!!
        assertNotSame(before, again)
        val loaded = load(again)
        assertEquals(Resource.Status.SUCCESS, loaded.status)
        assertEquals(listOf("1001", "1002"), loaded.teaserIds())
    }
}
