package ch.valneza.disco.ui.screens.bookmark

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.DiscoAppComponent
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.MainActivityRule
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.menu.MenuFragment
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import ch.valneza.unitystory.ui.UnityWebView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Bookmarks job from the start: in MainActivity a story (served by the content stand-in) is
 * bookmarked from its toolbar; the menu's bookmarks entry opens BookmarksFragment, which lists the
 * bookmarks from UnityBookmarkDatabase under a date header, opens one and deletes one.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksScreenTest {
    @get:Rule
    val screen = MainActivityRule(10)
    private lateinit var activity: MainActivity

    private val top get() = activity.topNavigatorController

    private fun bookmarkStory(id: String) {
        top.openStoryDetails(id)
        screen.idle()
        val story = top.currentScreen!!.fragment as StoryDetailsFragment
        screen.idleUntil {
            story.view?.findViewById<UnityWebView>(ch.valneza.unitystory.R.id.webView)
                ?.let { shadowOf(it).lastLoadDataWithBaseURL } != null
        }
        val icon = story.shareToolbar!!.binding.bookmarkImageView
        icon.performClick()
        assertEquals(R.drawable.ic_bookmark_full, shadowOf(icon.drawable).createdFromResId)
        top.handleBackPress(false)
        screen.idle()
    }

    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun BookmarksFragment.titles(): List<String> = binding!!.fbBookmarksRecyclerView.rows()
        .mapNotNull { it.findViewById<TextView?>(R.id.ibTitleTextView)?.text?.toString() }

    @Test
    fun bookmarkedStoriesAreListedOpenedAndDeleted() {
        activity = screen.launch()
        screen.idle()
        bookmarkStory("2001")
        Thread.sleep(5)
        bookmarkStory("1001")

        val main = top.currentScreen!!.fragment as MainFragment
        main.binding!!.fmToolbarView.menuImage.performClick()
        screen.idle()
        val menu = top.currentScreen!!.fragment as MenuFragment
        screen.idleUntil { menu.binding!!.fmRecyclerView.rows().any { "Bookmarks" in it.texts() } }
        val entry = menu.binding!!.fmRecyclerView.rows().first { "Bookmarks" in it.texts() }
        entry.performClick()
        screen.idle()

        val bookmarks = top.currentScreen!!.fragment
        assertTrue("screen: $bookmarks", bookmarks is BookmarksFragment)
        bookmarks as BookmarksFragment
        screen.idleUntil { bookmarks.binding!!.fbBookmarksRecyclerView.adapter?.itemCount == 3 }
        // Newest first, under one header for today.
        assertEquals(listOf("City council approves new tram line", "Local team wins the cup final"), bookmarks.titles())
        // Each bookmark keeps its whole story, so that it opens offline.
        val details = (DiscoApplication.getApplicationComponent() as DiscoAppComponent).provideBookmarkDatabase().bookmarkDetailsDao()
        assertTrue(runBlocking { details.getById("1001") }!!.article!!.contains("City council approves new tram line"))

        val rows = bookmarks.binding!!.fbBookmarksRecyclerView.rows()
        rows.last().findViewById<View>(R.id.ibDeleteImageButton)!!.performClick()
        screen.idleUntil { bookmarks.titles() == listOf("City council approves new tram line") }

        bookmarks.binding!!.fbBookmarksRecyclerView.rows().last().performClick()
        screen.idle()
        val opened = top.currentScreen!!.fragment
        assertTrue("screen: $opened", opened is StoryDetailsFragment)
        assertEquals("1001", opened!!.requireArguments().getString("storyId"))

        // The last one removed from its story's toolbar leaves the list empty.
        screen.idleUntil { (opened as StoryDetailsFragment).shareToolbar?.isBookmarked == true }
        (opened as StoryDetailsFragment).shareToolbar!!.binding.bookmarkImageView.performClick()
        top.handleBackPress(false)
        // Back makes the list's view anew, its empty container visible until the list arrives.
        screen.idleUntil { bookmarks.binding?.fbBookmarksRecyclerView?.visibility == View.GONE && bookmarks.binding?.fbNoBookmarksContainer?.visibility == View.VISIBLE }
        assertNull(runBlocking { details.getById("1001") })
    }
}
