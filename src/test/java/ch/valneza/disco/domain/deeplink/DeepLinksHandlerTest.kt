package ch.valneza.disco.domain.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import ch.valneza.disco.ui.screens.webView.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Deep link job from the start: MainActivity started with a VIEW intent on the app's scheme
 * (R.string.app_scheme, the manifest's filter) hands the link to DeepLinksHandler, which opens a
 * story, push settings or a category; a dynamic link is resolved first and its campaign parameters
 * kept. A link the app does not know opens nothing, and a web link outside the app opens in the
 * in-app web view.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinksHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scheme = app.getString(R.string.app_scheme)
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Starts MainActivity with the link and lets its delayed hand-over (500 ms, then 300 ms) run. */
    private fun open(link: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun MainActivity.shown() = topNavigatorController.currentScreen!!.fragment

    @Test
    fun storyLinkOpensTheStory() {
        val activity = open("$scheme://open/story/1002")
        val story = activity.shown()
        assertTrue("screen: $story", story is StoryDetailsFragment)
        assertEquals("1002", story.requireArguments().getString("storyId"))
    }

    @Test
    fun pushLinkOpensThePushSettings() {
        val activity = open("$scheme://push")
        val prompt = activity.supportFragmentManager.findFragmentByTag("PushDialogFragment")
        assertTrue("prompt: $prompt", prompt is PushPromptFragment)
        assertTrue(prompt!!.requireArguments().getBoolean("IS_SETTINGS_SCREEN"))
    }

    @Test
    fun categoryLinkChoosesThatCategoryOnTheMainScreen() {
        val activity = open("$scheme://open/category?Sport")
        val main = activity.shown() as MainFragment
        // chosen at once when the categories are there, else kept until they arrive
        val categories = main.activeCategoriesManager
        assertEquals("Sport", (categories.pendingMenuModel?.categoryItem ?: categories.currentItem)?.name)
    }

    @Test
    fun dynamicLinkIsResolvedAndItsCampaignKept() {
        val target = Uri.encode("$scheme://open/story/2001?utm_source=news&utm_campaign=spring&utm_medium=mail")
        val activity = open("$scheme://open?link=$target")
        assertTrue("screen: ${activity.shown()}", activity.shown() is StoryDetailsFragment)
        val campaign = activity.deepLinksHandler.campaignParametersStorage
        assertEquals("news", campaign.campaignSource)
    }

    @Test
    fun unknownLinkOpensNothingAndAWebLinkOpensInTheWebView() {
        val activity = open("$scheme://unknown/page")
        assertTrue("screen: ${activity.shown()}", activity.shown() is MainFragment)
        controller!!.pause().stop().destroy()

        val web = open("https://www.other.example/page").shown()
        assertTrue("screen: $web", web is WebViewFragment)
    }
}
