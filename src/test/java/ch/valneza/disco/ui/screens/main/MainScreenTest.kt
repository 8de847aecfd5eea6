package ch.valneza.disco.ui.screens.main

import android.os.Looper
import android.widget.TextView
import app.lifecycle.ProcessLifecycleHost
import app.navigation2.SlideFragmentScreen
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.MainActivityRule
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.assertApart
import ch.valneza.disco.layOutScreen
import ch.valneza.disco.tapCentre
import ch.valneza.disco.R
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.ui.screens.feeds.FeedsFragment
import ch.valneza.disco.ui.screens.menu.MenuFragment
import ch.valneza.disco.ui.screens.settings.SettingsFragment
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Category browse job: MainActivity, started through the app's own Application and Dagger graph,
 * shows MainFragment, whose tabs are filled with the categories that the content stand-in serves
 * at content_base_url (res/values/app_config.xml).
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val screen = MainActivityRule(10)

    private fun startMain(): MainFragment {
        val activity = screen.launch()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.amMainContentContainer)
        assertTrue("shown: $shown", shown is MainFragment)
        val fragment = shown as MainFragment
        screen.idleUntil { fragment.binding!!.fmToolbarView.tabs.tabCount > 0 }
        return fragment
    }

    private fun MainFragment.tabTitles(): List<String> {
        val tabs = binding!!.fmToolbarView.tabs
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** The category of the feed that the main screen shows, once it is [name]'s. */
    private fun MainFragment.awaitFeed(name: String): FeedsFragment {
        val feeds = { mainNavigatorController.currentScreen?.fragment as? FeedsFragment }
        screen.idleUntil { (feeds()?.arguments?.getSerializable("feed_url") as? DomainCategoryItem)?.name == name }
        return feeds()!!
    }

    @Test
    fun categoryTabsComeFromTheContentServer() {
        val fragment = startMain()

        assertEquals(listOf("Home", "News", "Sport", "Culture"), fragment.tabTitles())
        // The loading overlay goes away once the categories are shown.
        assertEquals(android.view.View.GONE, fragment.binding!!.fmInitialLoadingOverlay.root.visibility)
    }

    @Test
    fun theStartShowsTheFrontPageFeedAndTheHomeTabReturnsToIt() {
        val fragment = startMain()
        val home = fragment.awaitFeed("Home")
        // the front page lists the newest articles of every category
        screen.idleUntil { home.feedAdapter.differ.currentList.filterIsInstance<UIArticleTeaserModel>().isNotEmpty() }
        assertEquals("Lake festival opens with a concert", home.feedAdapter.differ.currentList.filterIsInstance<UIArticleTeaserModel>().first().title)

        val tabs = fragment.binding!!.fmToolbarView.tabs
        tabs.getTabAt(2)!!.select()
        fragment.awaitFeed("Sport")
        tabs.getTabAt(0)!!.select()
        fragment.awaitFeed("Home")
        assertEquals(listOf("Home", "News", "Sport", "Culture"), fragment.tabTitles())
        assertEquals(0, tabs.selectedTabPosition)
    }

    /** The toolbar's menu button opens the menu on top. */
    private fun MainFragment.openMenu(): MenuFragment {
        binding!!.fmToolbarView.menuImage.performClick()
        screen.idle()
        assertTrue("screen: ${topNavigatorController.currentScreen}", topNavigatorController.currentScreen is SlideFragmentScreen)
        return topNavigatorController.currentScreen!!.fragment as MenuFragment
    }

    @Test
    fun menuOrStoryOnTopAndBackReturnsToTheMainScreenWithItsTabs() {
        val fragment = startMain()
        val top = fragment.topNavigatorController

        val menu = fragment.openMenu().binding!!
        // the menu's parts each show apart, and a reader's tap on its settings button opens the settings
        layOutScreen(screen.activity.window.decorView)
        menu.run { assertApart(fmTopBarImage, fmToolbarTextView, fmCloseButton, fmRecyclerView, fmSettingsButton, fmBottomAboButton) }
        tapCentre(menu.fmSettingsButton)
        assertTrue("screen: ${top.currentScreen}", top.currentScreen?.fragment is SettingsFragment)
        top.handleBackPress(false)
        screen.idle()

        top.handleBackPress(false)
        screen.idle()
        assertEquals(fragment, top.currentScreen!!.fragment)
        assertEquals(listOf("Home", "News", "Sport", "Culture"), fragment.tabTitles())

        top.openStoryDetails("2001")
        screen.idle()
        top.handleBackPress(false)
        screen.idle()
        assertEquals(listOf("Home", "News", "Sport", "Culture"), fragment.tabTitles())
        fragment.binding!!.fmToolbarView.tabs.getTabAt(2)!!.select()
        fragment.awaitFeed("Sport")
    }

    @Test
    fun aCategoryChosenInTheMenuOpensItsFeed() {
        val fragment = startMain()
        val top = fragment.topNavigatorController
        val menu = fragment.openMenu()
        val rows = menu.binding!!.fmRecyclerView
        screen.idleUntil { rows.childCount > 0 }

        val culture = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { row -> row.findViewById<TextView?>(R.id.imcTitleTextView)?.text?.toString() == "Culture" }
        culture.performClick()
        screen.idleUntil { (fragment.mainNavigatorController.currentScreen?.fragment as? FeedsFragment)?.arguments != null }

        assertEquals(fragment, top.currentScreen!!.fragment)
        val feeds = fragment.mainNavigatorController.currentScreen!!.fragment as FeedsFragment
        assertEquals("Culture", (feeds.requireArguments().getSerializable("feed_url") as DomainCategoryItem).name)
    }

    @Test
    fun theChosenCategoryIsShownAgainAfterTheActivityIsRecreated() {
        val fragment = startMain()
        fragment.binding!!.fmToolbarView.tabs.getTabAt(3)!!.select()
        fragment.awaitFeed("Culture")

        val activity = screen.controller!!.recreate().get()
        screen.idle()
        val restored = activity.supportFragmentManager.findFragmentById(R.id.amMainContentContainer) as MainFragment
        screen.idleUntil { (restored.mainNavigatorController.currentScreen?.fragment as? FeedsFragment)?.arguments != null }

        val feeds = restored.mainNavigatorController.currentScreen!!.fragment as FeedsFragment
        assertEquals("Culture", (feeds.requireArguments().getSerializable("feed_url") as DomainCategoryItem).name)
    }

    @Test
    fun afterTheActivityIsRecreatedOnlyTheNewRefreshNotifierFollowsTheApp() {
        ProcessLifecycleHost.attachStarted(RuntimeEnvironment.getApplication() as DiscoApplication)
        startMain()
        val old = screen.activity.activityComponent.provideContentRefreshRequiredNotifier()
        val activity = screen.controller!!.recreate().get()
        screen.idle()
        val now = activity.activityComponent.provideContentRefreshRequiredNotifier()

        // to the background and back
        screen.controller!!.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.controller!!.restart().resume()
        screen.idle()
        assertTrue(now.pausedAtMillis != -1L)
        assertEquals(-1L, old.pausedAtMillis)
    }

    /** Recreates the activity, which shows a story, then goes back: the main screen is shown. */
    private fun recreateShowingAStoryThenGoBackToTheMainScreen(): MainActivity {
        val activity = screen.controller!!.recreate().get()
        screen.idle()
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.amMainContentContainer) }
        assertTrue("shown: ${shown()}", shown() is StoryDetailsFragment)

        activity.topNavigatorController.handleBackPress(false)
        screen.idle()
        assertTrue("shown: ${shown()}", shown() is MainFragment)
        return activity
    }

    @Test
    fun aStoryOpenWhenTheActivityIsRecreatedStaysAndBackReturnsToTheMainScreen() {
        val fragment = startMain()
        fragment.topNavigatorController.openStoryDetails("2001")
        screen.idle()

        val activity = recreateShowingAStoryThenGoBackToTheMainScreen()
        assertEquals(activity.supportFragmentManager.findFragmentById(R.id.amMainContentContainer),
            activity.topNavigatorController.currentScreen!!.fragment)
    }

    @Test
    fun aStoryWhoseFragmentIsGoneWhenTheActivityIsRecreatedIsLeftOutAndBackReturnsToTheMainScreen() {
        val top = startMain().topNavigatorController
        top.openStoryDetails("2001")
        screen.idle()
        val gone = top.currentScreen!!.fragment
        top.openStoryDetails("2002")
        screen.idle()
        // the first story's fragment leaves the fragment manager; its screen stays in the saved stack
        screen.activity.supportFragmentManager.beginTransaction().remove(gone).commitNow()

        recreateShowingAStoryThenGoBackToTheMainScreen()
    }
}
