package ch.valneza.disco.ui.screens.feeds

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.MainActivityRule
import ch.valneza.disco.R
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Category feed job: in MainActivity, choosing a category tab opens its FeedsFragment, whose list
 * is filled with the teasers the content stand-in serves for that category; a teaser click opens
 * the story on top.
 */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {
    // Two articles a page, so a category's feed takes two pages.
    @get:Rule
    val screen = MainActivityRule(2)

    private fun startMain(): MainFragment {
        val activity = screen.launch()
        val main = activity.supportFragmentManager.findFragmentById(R.id.amMainContentContainer) as MainFragment
        screen.idleUntil { main.binding!!.fmToolbarView.tabs.tabCount > 0 }
        return main
    }

    private fun MainFragment.chooseTab(tab: Int): FeedsFragment {
        // the name before the choice, which rebuilds the tabs
        val name = binding!!.fmToolbarView.tabs.getTabAt(tab)!!.text.toString()
        binding!!.fmToolbarView.tabs.getTabAt(tab)!!.select()
        screen.idleUntil { (mainNavigatorController.currentScreen?.fragment?.arguments?.getSerializable("feed_url") as? DomainCategoryItem)?.name.equals(name, true) }
        return mainNavigatorController.currentScreen!!.fragment as FeedsFragment
    }

    private fun FeedsFragment.teasers() = feedAdapter.differ.currentList.filterIsInstance<UIArticleTeaserModel>()

    /** The titles of the articles listed, besides the feed's ad slots (no fill here). */
    private fun FeedsFragment.titles() = teasers().filter { it.linkedElement.type != "ad" }.map { it.title }

    /** Starts the main screen and opens the feed of the tab at [tab]. */
    private fun openFeed(tab: Int): Pair<MainFragment, FeedsFragment> {
        val main = startMain()
        val feeds = main.chooseTab(tab)
        screen.idleUntil { feeds.teasers().isNotEmpty() }
        return main to feeds
    }

    @Test
    fun theFeedOfACategoryShowsItsTeasers() {
        val (_, feeds) = openFeed(2)

        // The Sport articles of the stand-in's data; the list's end asks for the second page.
        screen.idleUntil { feeds.titles().size == 3 }
        assertEquals(listOf("Local team wins the cup final", "Marathon route announced", "Cup final tickets on sale"), feeds.titles())
        assertEquals(android.view.View.GONE, feeds.binding!!.ffInitialLoadingOverlay.root.visibility)
    }

    @Test
    fun aTeaserClickOpensTheStory() {
        val (main, feeds) = openFeed(2)
        val list = feeds.binding!!.ffRecyclerView
        val position = feeds.feedAdapter.differ.currentList.indexOfFirst { it is UIArticleTeaserModel }
        val teaser = feeds.feedAdapter.differ.currentList[position] as UIArticleTeaserModel

        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        screen.idleUntil { main.topNavigatorController.currentScreen?.fragment is StoryDetailsFragment }

        val story = main.topNavigatorController.currentScreen!!.fragment
        assertTrue("screen: $story", story is StoryDetailsFragment)
        assertEquals(teaser.id, story.requireArguments().getString("storyId"))
    }

    @Test
    fun aFeedThatFailedToLoadLoadsOnPullToRefresh() {
        val main = startMain()
        screen.stopServer()
        val feeds = main.chooseTab(3)
        val overlay = feeds.binding!!.ffInitialLoadingOverlay.root
        screen.idleUntil { overlay.visibility == android.view.View.GONE }
        // the error leaves an empty list, without the loading overlay
        assertEquals(android.view.View.GONE, overlay.visibility)
        assertTrue(feeds.teasers().isEmpty())

        screen.startServer()
        val swipe = feeds.binding!!.ffSwipeRefreshView
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        screen.idleUntil { feeds.titles().size == 4 }

        assertEquals(listOf("Lake festival opens with a concert", "Festival news by mail", "Vote: a second stage for next year?", "Tickets for a lakeside concert"), feeds.titles())
        assertFalse(swipe.isRefreshing)
    }
}
