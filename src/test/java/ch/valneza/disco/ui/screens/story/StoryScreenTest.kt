package ch.valneza.disco.ui.screens.story

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.startup.AppInitializer
import ch.valneza.disco.MainActivityRule
import ch.valneza.disco.assertApart
import ch.valneza.disco.layOutScreen
import ch.valneza.disco.tapCentre
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.comments.CommentsContainerFragment
import ch.valneza.disco.ui.screens.webView.WebViewFragment
import app.ui.story.slideshow.StorySlideshowFragment
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unitystory.domain.SlideshowManager
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.R
import ch.valneza.unitystory.ui.UnityWebView
import ch.valneza.disco.ui.screens.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.URL

/**
 * Native story job from the start: MainActivity, started through the app's own Application and
 * Dagger graph, opens a story through TopNavigatorController.openStoryDetails; StoryDetailsFragment
 * loads it from the content stand-in at content_base_url and shows the assembled html.
 */
@RunWith(RobolectricTestRunner::class)
class StoryScreenTest {
    @get:Rule
    val screen = MainActivityRule(10)

    private fun StoryDetailsFragment.loadedHtml(): String? =
        view?.findViewById<UnityWebView>(R.id.webView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    private lateinit var activity: MainActivity

    private fun openStory(id: String, category: String = ""): StoryDetailsFragment {
        // On a device App Startup's provider runs FirebaseInitializer (Remote Config defaults, where
        // the share root is) before the application starts; Robolectric creates no manifest
        // provider by itself.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(FirebaseInitializer::class.java)
        // the app's own defaults (the site of the comments pages), as a new process has them
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(ch.valneza.disco.R.xml.remote_config_defaults)
        activity = screen.launch()
        activity.topNavigatorController.openStoryDetails(id, previousScreenName = category)
        screen.idle()
        val screen = activity.topNavigatorController.currentScreen
        assertTrue("screen: $screen", screen?.fragment is StoryDetailsFragment)
        return screen!!.fragment as StoryDetailsFragment
    }

    @Test
    fun storyOpensFromTheMainScreenWithItsElements() {
        val fragment = openStory("2001")
        screen.idleUntil { fragment.loadedHtml() != null }

        val html = fragment.loadedHtml()
        assertTrue("$html", html!!.contains("Local team wins the cup final"))
        assertTrue(html, html.contains("A late goal decided the final."))
        assertTrue(html, html.contains("<p>The team won 2-1 after a goal in the last minute.</p>"))
        val webView = fragment.requireView().findViewById<UnityWebView>(R.id.webView)!!
        assertEquals("2001", (webView.tag as UnityArticle).id)
        assertEquals("2001", fragment.article?.id)
    }

    @Test
    fun aLinkInTheStoryOpensInTheAppsWebView() {
        val fragment = openStory("2002")
        screen.idleUntil { fragment.loadedHtml() != null }
        val webView = fragment.requireView().findViewById<UnityWebView>(R.id.webView)!!

        val link = "https://www.example.com/other"
        // Links into the packaged assets stay in the story.
        assertTrue(fragment.storyWebClient.shouldOverrideUrlLoading(webView, "file:///android_asset/x.html"))
        screen.idle()
        assertEquals(fragment, activity.topNavigatorController.currentScreen?.fragment)

        assertTrue(fragment.storyWebClient.shouldOverrideUrlLoading(webView, link))
        screen.idle()

        // The page opens on top in the app's WebViewFragment.
        val page = activity.topNavigatorController.currentScreen?.fragment
        assertTrue("shown: $page", page is WebViewFragment)
        val pageView = page!!.requireView().findViewById<WebView>(ch.valneza.disco.R.id.wfWebView)!!
        assertTrue("${shadowOf(pageView).lastLoadedUrl}", shadowOf(pageView).lastLoadedUrl!!.startsWith(link))
    }

    @Test
    fun aStoryToRenderInAWebViewOpensInTheAppsWebView() {
        val fragment = openStory("7001")
        val details = fragment.detailsNavigatorController
        screen.idleUntil { details.currentScreen?.fragment is WebViewFragment }

        // The story's page, its path under the Remote Config web view root, in the story's place.
        val pageView = details.currentScreen!!.fragment!!.requireView().findViewById<WebView>(ch.valneza.disco.R.id.wfWebView)!!
        val url = shadowOf(pageView).lastLoadedUrl
        assertTrue("$url", url!!.startsWith("http://127.0.0.1:8765/webview/teaser/7001?"))
    }

    @Test
    fun anUnknownStoryShowsTheContentErrorAlert() {
        val fragment = openStory("9999")
        screen.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

        assertEquals(null, fragment.loadedHtml())
        val alert = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals(
            activity.getString(ch.valneza.disco.R.string.ContentErrorMessage),
            shadowOf(alert).message.toString()
        )
        // Its OK goes back, as the back button does: the story closes, the app stays.
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        screen.idleUntil { activity.topNavigatorController.currentScreen?.fragment !is StoryDetailsFragment }
        assertTrue(activity.topNavigatorController.currentScreen?.fragment is MainFragment)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSlideshowOfTheStoryOpensFullScreen() {
        val fragment = openStory("1001")
        screen.idleUntil { fragment.loadedHtml() != null }
        val article = fragment.article!!
        val images = (1..3).map { Image(id = "img$it") }.toMutableList()
        fragment.unityStoryComponent.slideshowViewPagerViewModel.apply {
            initWithArticle("slideshow-1", article)
            openFullScreen("slideshow-1", images, article, 2, false)
        }
        screen.idle()

        val slideshow = activity.topNavigatorController.currentScreen?.fragment
        assertTrue("screen: $slideshow", slideshow is StorySlideshowFragment)
        val pager = (slideshow as StorySlideshowFragment).binding.usffViewPager
        // Three slides and a wrap-around copy at each end; it opens on the slide tapped.
        assertEquals(5, pager.adapter!!.count)
        assertEquals(2, pager.currentItem)
        assertEquals("2 / 3", slideshow.binding.usffPageCounterTextView.text.toString())

        pager.currentItem = 3
        screen.idle()
        assertEquals("img3", SlideshowManager.getInstance().getFullscreenSlideshowModel()!!.currentImage!!.id)
        assertEquals("3 / 3", slideshow.binding.usffPageCounterTextView.text.toString())
    }

    @Test
    fun theToolbarSharesTheStoryAndOpensItsComments() {
        val fragment = openStory("2001", "Sport")
        screen.idleUntil { fragment.shareToolbar?.article != null }
        val toolbar = fragment.shareToolbar!!.binding

        assertEquals(View.VISIBLE, toolbar.shareImageView.visibility)
        // the toolbar's parts each show apart, and a reader's tap on share reaches it
        layOutScreen(activity.window.decorView)
        toolbar.run { assertApart(backButton, textView, commentsImageView, commentsCountTextView, shareImageView, bookmarkImageView) }
        tapCentre(toolbar.shareImageView)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Local team wins the cup final", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("http://127.0.0.1:8765/share/sport/2001", share.getStringExtra(Intent.EXTRA_TEXT))

        assertEquals(View.VISIBLE, toolbar.commentsImageView.visibility)
        layOutScreen(activity.window.decorView)
        tapCentre(toolbar.commentsImageView)
        screen.idle()
        val comments = activity.topNavigatorController.currentScreen?.fragment
        assertTrue("screen: $comments", comments is CommentsContainerFragment)
        val page = (comments as CommentsContainerFragment).webViewFragment
        val pageView = page.requireView().findViewById<WebView>(ch.valneza.disco.R.id.wfWebView)!!
        val url = shadowOf(pageView).lastLoadedUrl
        assertTrue("$url", url!!.contains("/2001/comments"))
        // the site's comments page, from the content stand-in
        assertTrue(URL(url).readText().contains("<b>Mara</b> What a finish!"))
    }

    @Test
    fun thePagesCommentsButtonOpensTheCommentsPage() {
        val fragment = openStory("2001")
        screen.idleUntil { fragment.loadedHtml() != null }
        val url = Regex("class=\"comments-button\" href=\"([^\"]*)\"").find(fragment.loadedHtml()!!)!!.groupValues[1]
        // the page's button, tapped
        val webView = fragment.requireView().findViewById<UnityWebView>(R.id.webView)!!
        assertTrue(fragment.storyWebClient.shouldOverrideUrlLoading(webView, url))
        screen.idle()

        val page = activity.topNavigatorController.currentScreen?.fragment
        assertTrue("screen: $page", page is WebViewFragment)
        val pageView = page!!.requireView().findViewById<WebView>(ch.valneza.disco.R.id.wfWebView)!!
        val loaded = shadowOf(pageView).lastLoadedUrl!!
        assertTrue(loaded, loaded.startsWith(url))
        assertTrue(URL(loaded).readText().contains("<b>Luc</b> Deserved win."))
    }

    @Test
    fun theStoryIsShownAgainAfterBackFromThePagesItOpens() {
        val fragment = openStory("2001")
        screen.idleUntil { fragment.shareToolbar?.article != null }
        val top = activity.topNavigatorController
        val pagesOnTop = listOf<() -> Unit>(
            { fragment.shareToolbar!!.binding.commentsImageView.performClick() },
            { fragment.storyWebClient.shouldOverrideUrlLoading(fragment.requireView().findViewById(R.id.webView), "https://www.example.com/other") },
            {
                fragment.unityStoryComponent.slideshowViewPagerViewModel.apply {
                    initWithArticle("slideshow-1", fragment.article!!)
                    openFullScreen("slideshow-1", mutableListOf(Image(id = "img1")), fragment.article!!, 0, false)
                }
            },
        )
        for (open in pagesOnTop) {
            open()
            screen.idle()
            assertTrue("screen: ${top.currentScreen}", top.currentScreen?.fragment != fragment)
            top.handleBackPress(false)
            screen.idleUntil { fragment.loadedHtml() != null }
            assertTrue(fragment.loadedHtml()!!.contains("Local team wins the cup final"))
            fragment.shareToolbar!!.binding.shareImageView.performClick()
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity?.action)
        }
    }
}
