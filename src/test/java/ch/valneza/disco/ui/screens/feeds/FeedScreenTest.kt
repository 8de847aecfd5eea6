package ch.valneza.disco.ui.screens.feeds

import android.os.Looper
import app.navigation2.FifthFragmentScreen
import ch.valneza.contentserver.ContentServer
import ch.valneza.disco.R
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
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
 * Category feed job: in MainActivity, choosing a category tab opens its FeedsFragment, whose list
 * is filled with the teasers the content stand-in serves for that category; a teaser click opens
 * the story on top.
 */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {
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

    /** Starts the main screen and opens the feed of the tab at [tab]. */
    private fun openFeed(tab: Int): Pair<MainFragment, FeedsFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.amMainContentContainer) as MainFragment
        idleUntil { main.binding!!.fmToolbarView.tabs.tabCount > 0 }
        main.binding!!.fmToolbarView.tabs.getTabAt(tab)!!.select()
        idleUntil { main.mainNavigatorController.currentScreen is FifthFragmentScreen }
        val feeds = main.mainNavigatorController.currentScreen!!.fragment as FeedsFragment
        idleUntil { feeds.feedAdapter.differ.currentList.any { it is UIArticleTeaserModel } }
        return main to feeds
    }

    @Test
    fun theFeedOfACategoryShowsItsTeasers() {
        val (_, feeds) = openFeed(1)

        // The Sport articles of the stand-in's data, plus the feed's ad slot (no fill here).
        val teasers = feeds.feedAdapter.differ.currentList.filterIsInstance<UIArticleTeaserModel>()
            .filter { it.linkedElement.type != "ad" }
        assertEquals(listOf("Local team wins the cup final", "Marathon route announced"), teasers.map { it.title })
        assertEquals(android.view.View.GONE, feeds.binding!!.ffInitialLoadingOverlay.root.visibility)
    }

    @Test
    fun aTeaserClickOpensTheStory() {
        val (main, feeds) = openFeed(1)
        val list = feeds.binding!!.ffRecyclerView
        val position = feeds.feedAdapter.differ.currentList.indexOfFirst { it is UIArticleTeaserModel }
        val teaser = feeds.feedAdapter.differ.currentList[position] as UIArticleTeaserModel

        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { main.topNavigatorController.currentScreen?.fragment is StoryDetailsFragment }

        val story = main.topNavigatorController.currentScreen!!.fragment
        assertTrue("screen: $story", story is StoryDetailsFragment)
        assertEquals(teaser.id, story.requireArguments().getString("storyId"))
    }
}
