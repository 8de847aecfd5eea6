package ch.valneza.disco.ui.screens.story

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.viewpager.widget.ViewPager
import app.ui.story.newsletter.NewsletterComponentLayout
import app.ui.story.slideshow.StorySlideshowFragment
import ch.valneza.disco.MainActivityRule
import ch.valneza.disco.R
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment
import ch.valneza.unitystory.domain.SlideshowManager
import ch.valneza.unitystory.ui.UnityWebView
import ch.valneza.unitystory.ui.rating.ContentRatingContainerView
import ch.valneza.unitystory.ui.slideshow.SlideshowInArticleView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The story elements a user acts on, from the start: MainActivity opens a story of the content
 * stand-in (category 30) whose elements carry a newsletter sign-up, a poll and content ratings, or
 * a link for custom tabs, or one with two slideshows (7101). The page's script reports the slots it shows and the answers tapped
 * through the story's JS bridge (storyDetails); Robolectric runs no script, so the tests make
 * those calls as the page would.
 */
@RunWith(RobolectricTestRunner::class)
class StoryElementsScreenTest {
    @get:Rule
    val screen = MainActivityRule(10)
    private lateinit var activity: MainActivity

    private val StoryDetailsFragment.webView get() = requireView().findViewById<UnityWebView>(ch.valneza.unitystory.R.id.webView)!!
    private fun StoryDetailsFragment.html(): String? = view?.let { shadowOf(webView).lastLoadDataWithBaseURL?.data }

    private fun openStory(id: String): StoryDetailsFragment {
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(FirebaseInitializer::class.java)
        activity = screen.launch()
        activity.topNavigatorController.openStoryDetails(id)
        screen.idle()
        val fragment = activity.topNavigatorController.currentScreen!!.fragment as StoryDetailsFragment
        screen.idleUntil { fragment.html() != null }
        return fragment
    }

    /** The page reports the slot as scrolled into view; the overlay created for it. */
    private inline fun <reified T : View> StoryDetailsFragment.showSlot(slot: String): T {
        storyJSObject!!.onScrolledIntoView(slot, "0")
        screen.idle()
        val overlays = webView.parent as ViewGroup
        return (0 until overlays.childCount).map { overlays.getChildAt(it) }.filterIsInstance<T>().single()
    }

    private fun View.v(id: Int): View = findViewById<View>(id)!!
    private fun View.text(id: Int) = (v(id) as TextView).text.toString()

    private fun NewsletterComponentLayout.signUp(email: String) {
        (v(R.id.inlInputEditText) as EditText).setText(email)
        v(R.id.inlSendButton).performClick()
    }

    private fun openNewsletter(): NewsletterComponentLayout {
        val fragment = openStory("3101")
        assertTrue(fragment.html(), fragment.html()!!.contains("id=\"newsletter-2\""))
        val newsletter = fragment.showSlot<NewsletterComponentLayout>("newsletter-2")
        screen.idleUntil { newsletter.findViewById<TextView?>(R.id.inlTitleTextView) != null }
        assertEquals("Festival news", newsletter.text(R.id.inlTitleTextView))
        return newsletter
    }

    @Test
    fun aSignUpTheServerRefusesShowsTheRequestError() {
        val newsletter = openNewsletter()
        newsletter.signUp("reader@example.com")
        screen.idleUntil { newsletter.v(R.id.inlResponseResultContainer).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.NewsletterSuccessResponse), newsletter.text(R.id.inlResponseResultTextView))
        assertEquals(View.GONE, newsletter.v(R.id.inlSendButton).visibility)
        // The form comes back after a success; the same address again is refused (422).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        assertEquals(View.GONE, newsletter.v(R.id.inlResponseResultContainer).visibility)

        newsletter.signUp("reader@example.com")
        screen.idleUntil { newsletter.v(R.id.inlResponseResultContainer).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.NewsletterRequestError), newsletter.text(R.id.inlResponseResultTextView))
    }

    @Test
    fun aMalformedAddressShowsTheValidationError() {
        val newsletter = openNewsletter()
        newsletter.signUp("reader-at-example")

        val error = newsletter.v(R.id.inlEmailValidationErrorTextView) as TextView
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.NewsletterEmailValidationError), error.text.toString())
    }

    @Test
    fun thePollsLogInButtonOpensTheLoginScreen() {
        val fragment = openStory("3102")
        val html = fragment.html()!!
        // The page wires the poll's log-in button to the bridge; the tap's call as the page makes it.
        assertTrue(html, html.contains("poll-login-button") && html.contains("storyDetails.onLogin()"))
        fragment.storyJSObject!!.onLogin()
        screen.idle()

        val login = activity.topNavigatorController.currentScreen?.fragment
        assertTrue("screen: $login", login is PaywallLoginContainerFragment)
    }

    @Test
    fun aSlideOfTheInlineSlideshowOpensFullScreenOnItsImage() {
        // Story 7101: a content-station slideshow, then one of provider "unity".
        val fragment = openStory("7101")
        assertTrue(fragment.html(), fragment.html()!!.contains("id=\"slideshow-3\""))
        val pager = fragment.showSlot<SlideshowInArticleView>("slideshow-3").v(ch.valneza.unitystory.R.id.usisViewPager) as ViewPager
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        pager.layout(0, 0, 1080, pager.measuredHeight)
        // The slide shown (page 1, after the wrap-around copy) is tapped.
        (0 until pager.childCount).map { pager.getChildAt(it) }
            .single { it.getTag(ch.valneza.unitystory.R.id.uaslCaptionTextView) == pager.currentItem }.performClick()
        screen.idle()

        val slideshow = activity.topNavigatorController.currentScreen?.fragment
        assertTrue("screen: $slideshow", slideshow is StorySlideshowFragment)
        val binding = (slideshow as StorySlideshowFragment).binding
        // The story's four slides, opened on the tapped one.
        assertEquals("3 / 4", binding.usffPageCounterTextView.text.toString())
        val slides = SlideshowManager.getInstance().getFullscreenSlideshowModel()!!.slides
        assertEquals("depot-new-1", slides[binding.usffViewPager.currentItem - 1].id)
    }

    @Test
    fun aSwipeOfTheInlineSlideshowIsTrackedAsASwipe() {
        val fragment = openStory("7101")
        val pager = fragment.showSlot<SlideshowInArticleView>("slideshow-3").v(ch.valneza.unitystory.R.id.usisViewPager) as ViewPager
        val firebase = FirebaseAnalytics.getInstance(activity)
        val before = synchronized(firebase) { firebase.events.size }

        pager.currentItem = pager.currentItem + 1
        screen.idle()
        val swipes = synchronized(firebase) { firebase.events.drop(before).filter { it.key == "slideshow" }.map { it.value } }
        assertEquals(listOf("swipe"), swipes.map { it.getString("event_action") })
        assertEquals("embedded", swipes[0].getString("event_label"))
    }

    @Test
    fun aReaderAnswersThePollAndRatesTheStory() {
        val fragment = openStory("3102")
        val html = fragment.html()!!
        assertTrue(html, html.contains("Should the tram run at night?") && html.contains("dataId=\"yes\""))

        // A tap on an answer: the vote is posted, the page is handed the poll's new counts.
        fragment.storyJSObject!!.onPollAction("p1", "yes")
        screen.idleUntil { shadowOf(fragment.webView).lastLoadedUrl?.contains("showPollResult") == true }
        val result = shadowOf(fragment.webView).lastLoadedUrl!!
        assertTrue(result, result.startsWith("javascript:pollJS.showPollResult('p1', 'yes', 1,"))
        assertTrue(result, result.contains("{\"yes\":1,\"no\":0}"))

        // The rating panel lists the story's questions with their shares; a thumbs up counts.
        val ratings = fragment.showSlot<ContentRatingContainerView>("rating-panel")
        val list = ratings.v(ch.valneza.unitystory.R.id.ratingRecyclerView) as RecyclerView
        fun row(): View? {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 1000)
            return list.getChildAt(0)
        }
        val like = ch.valneza.unitystory.R.id.iarLikeRatioTextView
        screen.idleUntil { row() != null }
        assertEquals("Informative", row()!!.text(ch.valneza.unitystory.R.id.iarRatingTitleTextView))
        assertEquals("75%", row()!!.text(like))

        row()!!.v(ch.valneza.unitystory.R.id.iarLikeButton).performClick()
        screen.idleUntil { row()!!.text(like) == "80%" }
        assertEquals("80%", row()!!.text(like))
        assertEquals(View.VISIBLE, row()!!.v(ch.valneza.unitystory.R.id.iarResultRowContainerView).visibility)
    }

    @Test
    fun thePageGetsTheRecentTextThroughTheBridge() {
        val fragment = openStory("3102")
        // The page's script asks the bridge for a text by its key.
        assertEquals("Recent", fragment.storyJSObject!!.getStringResource("Recent"))
    }

    @Test
    fun aLinkForCustomTabsOpensInTheBrowserWithoutThem() {
        val fragment = openStory("3103")
        val link = "https://tickets.example.com/lake?openOverlayExternalBrowser"
        assertTrue(fragment.html(), fragment.html()!!.contains(link))

        assertTrue(fragment.storyWebClient.shouldOverrideUrlLoading(fragment.webView, link))
        screen.idle()

        // No browser here offers custom tabs, so the page goes to the plain browser; the story stays.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("tickets.example.com", opened.data?.host)
        assertEquals("/lake", opened.data?.path)
        assertTrue(!opened.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertEquals(fragment, activity.topNavigatorController.currentScreen?.fragment)
    }
}
