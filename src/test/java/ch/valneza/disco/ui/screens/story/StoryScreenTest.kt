package ch.valneza.disco.ui.screens.story

import android.os.Looper
import ch.valneza.contentserver.ContentServer
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.R
import ch.valneza.unitystory.ui.UnityWebView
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

/**
 * Native story job from the start: MainActivity, started through the app's own Application and
 * Dagger graph, opens a story through TopNavigatorController.openStoryDetails; StoryDetailsFragment
 * loads it from the content stand-in at content_base_url and shows the assembled html.
 */
@RunWith(RobolectricTestRunner::class)
class StoryScreenTest {
    private val server = ContentServer(
        RuntimeEnvironment.getApplication().assets.open(ContentServer.DATA_ASSET), ContentServer.DEFAULT_PORT, 10
    ).start()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun StoryDetailsFragment.loadedHtml(): String? =
        view?.findViewById<UnityWebView>(R.id.webView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    private fun openStory(id: String): StoryDetailsFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.topNavigatorController.openStoryDetails(id)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.topNavigatorController.currentScreen
        assertTrue("screen: $screen", screen?.fragment is StoryDetailsFragment)
        return screen!!.fragment as StoryDetailsFragment
    }

    @Test
    fun storyOpensFromTheMainScreenWithItsElements() {
        val fragment = openStory("2001")
        idleUntil { fragment.loadedHtml() != null }

        val html = fragment.loadedHtml()
        assertTrue("$html", html!!.contains("Local team wins the cup final"))
        assertTrue(html, html.contains("A late goal decided the final."))
        assertTrue(html, html.contains("<p>The team won 2-1 after a goal in the last minute.</p>"))
        val webView = fragment.requireView().findViewById<UnityWebView>(R.id.webView)!!
        assertEquals("2001", (webView.tag as UnityArticle).id)
        assertEquals("2001", fragment.article?.id)
    }
}
