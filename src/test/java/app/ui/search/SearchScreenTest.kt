package app.ui.search

import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import app.feed.tracking.SearchHighlighter
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.MainActivityRule
import ch.valneza.disco.R
import ch.valneza.disco.assertApart
import ch.valneza.disco.layOutScreen
import ch.valneza.disco.tapCentre
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import ch.valneza.unity.sdk.model.data.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Search job from the start: the search button of MainFragment's toolbar opens SearchComponent;
 * a submitted term is searched on the content stand-in (the Remote Config apiEndpoints "search"
 * template) and the hits are listed, paged, and open as stories; a term without hits shows the
 * nothing-found view; an empty field is not searched.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    // Two hits a page, so "the" (five hits) takes three pages.
    @get:Rule
    val screen = MainActivityRule(2)
    private lateinit var activity: MainActivity

    private fun openSearch(): SearchComponent {
        // On a device App Startup's provider runs FirebaseInitializer (Remote Config defaults, where
        // the search URL template is) before the application starts; Robolectric creates no
        // manifest provider by itself.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(FirebaseInitializer::class.java)
        activity = screen.launch()
        val main = activity.topNavigatorController.currentScreen!!.fragment as MainFragment
        layOutScreen(activity.window.decorView)
        tapCentre(main.binding!!.fmToolbarView.searchImage)
        val search = main.searchComponent
        screen.idleUntil { search.searchView?.visibility == View.VISIBLE && search.tvSearchContainer.isShown }
        // the field shows with an area of its own, apart from the back and close icons, to type in
        layOutScreen(activity.window.decorView)
        assertTrue("field not shown", search.searchEditText.isShown)
        assertApart(search.searchEditText, search.backImageView, search.tvSearchCloseImageView)
        return search
    }

    private fun SearchComponent.submit(term: String) {
        searchEditText.setText(term)
        searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun RecyclerView.titles(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 8000)
        return (0 until childCount).mapNotNull { i -> getChildAt(i).allTexts().firstOrNull { it.isNotBlank() } }
    }

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    @Test
    fun aTermIsSearchedPagedAndAHitOpensItsStory() {
        val search = openSearch()
        search.submit("the")
        screen.idleUntil { search.adapter.currentList?.size == 5 && search.recyclerView.visibility == View.VISIBLE }
        val list = search.adapter.currentList!!
        list.loadAround(list.size - 1)
        screen.idleUntil { list.snapshot().count { it != null } == 5 }
        assertEquals(View.GONE, search.nothingFoundContainer.visibility)
        assertEquals(
            activity.getString(R.string.SearchResults).format(5),
            search.totalHipsTextView.text.toString()
        )

        val first = search.recyclerView.titles()
        assertTrue(first.toString(), first.first().contains("City council approves new tram line"))
        search.recyclerView.getChildAt(0).performClick()
        screen.idle()
        val story = activity.topNavigatorController.currentScreen?.fragment
        assertTrue("screen: $story", story is StoryDetailsFragment)
        assertEquals("1001", story!!.requireArguments().getString("storyId"))
    }

    @Test
    fun aTermWithoutHitsShowsNothingFoundAndAnEmptyFieldIsNotSearched() {
        val search = openSearch()
        search.submit("")
        screen.idle()
        assertEquals(null, search.viewModel.queryLiveData.value)

        search.submit("nothing-matches")
        screen.idleUntil { search.nothingFoundContainer.visibility == View.VISIBLE }
        assertEquals(View.GONE, search.recyclerView.visibility)
        assertEquals(
            activity.getString(R.string.NoSearchResultsTitle).format("nothing-matches"),
            search.noResultsTitleTextView.text.toString()
        )

        // a tap at the search back icon (wired 300 ms after the view is made) hides the bar and the tabs show again
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        tapCentre(search.backImageView)
        assertEquals(View.GONE, search.tvSearchContainer.visibility)
        assertTrue("tabs not shown", search.tvTabContainer.isShown)
    }

    @Test
    fun theTermIsHighlightedInATitleWhoseLowerCaseIsLonger() {
        // "İ" lowercases to two characters, which must not shift the highlight in the title
        val title = TextView(RuntimeEnvironment.getApplication())
        SearchHighlighter.highlightText(title, "draw", "Derby in İstanbul ends in a draw")
        val text = title.text as Spanned
        val highlight = text.getSpans(0, text.length, BackgroundColorSpan::class.java).single()
        assertEquals("draw", text.substring(text.getSpanStart(highlight), text.getSpanEnd(highlight)))
    }

    @Test
    fun retryingATermWithoutHitsSearchesAgainAndEndsLoading() {
        val search = openSearch()
        search.submit("nothing-matches")
        screen.idleUntil { search.nothingFoundContainer.visibility == View.VISIBLE }
        val listing = search.viewModel.repoResult.value!!.first
        val answers = AtomicInteger()
        val onHits: (String, Int) -> Unit = { _, _ -> answers.incrementAndGet() }
        DiscoApplication.getApplicationComponent().provideSearchTotalHits().addListener(WeakReference(onHits))

        // the empty page counts as failed, so the list's retry searches again; its answer ends the loading
        listing.retry()
        screen.idleUntil {
            // the loading state is posted before the answer comes, so it is applied by this idle
            val answered = answers.get() == 1
            screen.idle()
            answered && listing.networkState.value?.status == Status.ERROR
        }
        assertEquals(View.VISIBLE, search.nothingFoundContainer.visibility)
    }
}
