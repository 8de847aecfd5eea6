package ch.valneza.unity.ui.navigation.deeplink

import android.content.Intent
import android.os.Looper
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * Links inside the app (web views, feed items): MainActivity's navigator hands a link to the graph's
 * DeepLinkDispatcher, whose handlers open a story (host "news"), or go back to the main screen and
 * choose a category (command on the deep-link host, R.string.cmd_deep_link_host). A link on the
 * app's scheme (R.string.custom_scheme) that no handler knows is handed to DeepLinksHandler and
 * opens nothing; a command link on another web host is left to the web view; another app's scheme
 * goes to the system.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkDispatcherTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scheme = app.getString(R.string.custom_scheme)
    private val host = app.getString(R.string.cmd_deep_link_host)
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()

    private fun MainActivity.shown() = topNavigatorController.currentScreen!!.fragment

    @Test
    fun storyAndCategoryLinksOpenTheirScreens() {
        val activity = start()
        val main = activity.shown() as MainFragment
        val navigator = activity.provideAppNavigator()
        var callbacks = 0

        assertTrue(navigator.dispatchDeepLink("https://news/123456789012") { callbacks++ })
        shadowOf(Looper.getMainLooper()).idle()
        val story = activity.shown()
        assertTrue("screen: $story", story is StoryDetailsFragment)
        assertEquals("123456789012", story.requireArguments().getString("storyId"))

        assertTrue(navigator.dispatchDeepLink("https://$host/jumpToCategory?id=30") { callbacks++ })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main, activity.shown())
        // chosen at once when the categories are there, else kept until they arrive
        val categories = main.activeCategoriesManager
        assertEquals("30", (categories.pendingMenuModel?.categoryItem ?: categories.currentItem)?.categoryId)
        assertEquals(2, callbacks)
    }

    @Test
    fun unknownLinkOpensNothingAndLinksOutsideTheAppAreLeftToOthers() {
        val activity = start()
        val navigator = activity.provideAppNavigator()

        assertTrue(navigator.dispatchDeepLink("$scheme://$host/unknownCommand?id=20"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.shown() is MainFragment)
        assertNull(shadowOf(activity).nextStartedActivity)

        assertFalse(navigator.dispatchDeepLink("https://www.other.example/$host/jumpToCategory?id=20"))
        assertTrue(navigator.dispatchDeepLink("other://x/y"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("other://x/y", started.dataString)
    }
}
