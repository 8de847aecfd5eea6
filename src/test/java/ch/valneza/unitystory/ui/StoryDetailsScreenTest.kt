package ch.valneza.unitystory.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ch.valneza.contentserver.ContentServer
import ch.valneza.unity.domain.config.UnityApgGeoConfig
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityTdaConfig
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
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
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unitystory.R
import ch.valneza.unitystory.domain.SlideshowManager
import ch.valneza.unitystory.navigation.OpenSlideShowListener
import ch.valneza.unitystory.ui.fullscreen.FullscreenSlideshowFragment
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The story library's application: its target config points every endpoint at the content
 * stand-in, which the test starts on a free port.
 */
class StoryTestApplication : UnityBaseApplication() {
    override fun onCreate() {
        ch.valneza.disco.ProcessStatics.reset()
        super.onCreate()
    }

    override fun getUnityTargetConfig(): UnityTargetConfig = server(this).let { server -> UnityTargetConfig(
        UnityAdsParameters(
            UnityDfpAdsConfig(0, "", ""), UnityBbwAdsConfig(0, false),
            UnityMelsadexConfig(0, null, false), UnityPrerollAdsConfig()
        ),
        UnityUIConfig("", ""),
        UnityUIStoryConfig(server.baseUrl + "story/%2\$s"),
        UnityDomainConfig(
            appName = "", appVersionName = null, appVersionCode = null, debug = false,
            userAgentName = "", ttsLocale = Locale.GERMAN,
            tdaConfig = UnityTdaConfig(
                getString(ch.valneza.disco.R.string.tda_app_id), getString(ch.valneza.disco.R.string.tda_target),
                server.baseUrl + "tda/geo"
            ),
            apgGeoConfig = UnityApgGeoConfig("", ""), weatherMetaInfoEndpoint = ""
        ),
        UnityDataConfig(
            ApiEndpoints(default = server.baseUrl, search = null),
            RootURLs(server.baseUrl + "webview/teaser/", server.baseUrl + "share/", null, null),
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
 * Native story and slideshow jobs: UnityStoryDetailFragment, injected through the UnityStory Dagger component,
 * loads a story from the content stand-in through UnityStoryViewModel and StoryHtmlUseCase and
 * shows the assembled html in its UnityWebView; a link in the story goes to the app's handler; a
 * slideshow opened from the story pages full screen in FullscreenSlideshowFragment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoryTestApplication::class)
class StoryDetailsScreenTest {

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(ch.valneza.disco.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /** The app's side of the story screen: records the links it is asked to open and the errors. */
    class TestStoryFragment : UnityStoryDetailFragment() {
        val openedUrls = mutableListOf<String?>()
        val errors = mutableListOf<Boolean>()

        private val handler = object : UnityArticleEventsHandler {
            override fun openWebsiteUrl(external: Boolean, url: String?, feedWebView: Boolean?, article: UnityArticle?) {
                openedUrls.add(url)
            }
        }

        override fun getUnityArticleEventsHandler() = handler

        override fun onError(isErrorHandled: Boolean) {
            errors.add(isErrorHandled)
        }
    }

    @After
    fun tearDown() {
        StoryTestApplication.running?.stop()
        StoryTestApplication.running = null
    }

    private fun open(storyId: String, url: String? = null): TestStoryFragment {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = TestStoryFragment().apply {
            arguments = Bundle().apply {
                putString(UnityStoryDetailFragment.STORY_ID, storyId)
                putString(UnityStoryDetailFragment.STORY_URL, url)
                putBoolean(UnityStoryDetailFragment.SHOULD_FETCH, true)
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun TestStoryFragment.loadedHtml(): String? =
        view?.findViewById<UnityWebView>(R.id.webView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    @Test
    fun storyFromTheServerIsRenderedWithItsElements() {
        val fragment = open("2001")
        awaitUntil { fragment.loadedHtml() != null }

        val html = fragment.loadedHtml()!!
        assertTrue(html, html.contains("Local team wins the cup final"))
        assertTrue(html, html.contains("A late goal decided the final."))
        assertTrue(html, html.contains("<p>The team won 2-1 after a goal in the last minute.</p>"))
        val webView = fragment.requireView().findViewById<UnityWebView>(R.id.webView)!!
        assertEquals("2001", webView.getTag(R.id.storyId))
        assertEquals("2001", (webView.tag as UnityArticle).id)
        assertTrue(fragment.errors.isEmpty())
    }

    @Test
    fun aLinkInTheStoryGoesToTheAppAndAnUnknownStoryIsAnError() {
        val fragment = open("2002")
        awaitUntil { fragment.loadedHtml() != null }
        val webView = fragment.requireView().findViewById<UnityWebView>(R.id.webView)!!

        val link = "https://www.example.com/other"
        assertTrue(fragment.storyWebClient.shouldOverrideUrlLoading(webView, link))
        assertEquals(listOf<String?>(link), fragment.openedUrls)
        // Links into the packaged assets stay in the story.
        assertTrue(fragment.storyWebClient.shouldOverrideUrlLoading(webView, "file:///android_asset/x.html"))
        assertEquals(1, fragment.openedUrls.size)

        val missing = open("9999", StoryTestApplication.running!!.baseUrl + "story/9999")
        awaitUntil { missing.errors.isNotEmpty() }
        assertEquals(listOf(false), missing.errors)
        assertEquals(null, missing.loadedHtml())
        assertFalse(missing.onBackPressed())
    }

    @Test
    fun aSlideshowOpenedFromTheStoryPagesFullScreen() {
        val fragment = open("1001")
        awaitUntil { fragment.loadedHtml() != null }
        val activity = fragment.requireActivity()
        val article = fragment.requireView().findViewById<UnityWebView>(R.id.webView)!!.tag as UnityArticle
        // The app opens the full-screen slideshow when the story's slide navigator asks for it.
        fragment.storySlideNavigator.openSlideShowListener = object : OpenSlideShowListener {
            override fun openSlideShow() {
                activity.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, FullscreenSlideshowFragment()).commitNow()
            }
        }
        val images = (1..3).map { Image(id = "img$it") }.toMutableList()
        fragment.unityStoryComponent.slideshowViewPagerViewModel.apply {
            initWithArticle("slideshow-1", article)
            openFullScreen("slideshow-1", images, article, 2, false)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val slideshow = activity.supportFragmentManager.fragments.filterIsInstance<FullscreenSlideshowFragment>().single()
        val pager = slideshow.binding.usffViewPager
        // Three slides and a wrap-around copy at each end; it opens on the slide tapped.
        assertEquals(5, pager.adapter!!.count)
        assertEquals(2, pager.currentItem)
        assertEquals("2 / 3", slideshow.binding.usffPageCounterTextView.text.toString())

        pager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        val state = SlideshowManager.getInstance().getFullscreenSlideshowModel()!!
        assertEquals(3, state.currentSlidePosition)
        assertEquals("img3", state.currentImage!!.id)
        assertEquals("3 / 3", slideshow.binding.usffPageCounterTextView.text.toString())
    }
}
