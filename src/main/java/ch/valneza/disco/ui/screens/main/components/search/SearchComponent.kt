/*
 * Runs a search panel that opens over a screen. On the first `show` it inflates a view stub, binds
 * views and listeners, and connects a paged feed adapter to the view model's paged list and
 * network state. `show` can blur the fragment container as a backdrop before revealing the panel.
 * `performSearch` stores the term, empties the list and posts a submit runnable. `clearSearch`
 * hides the panel and brings back the tab container. While the panel is open, a "search" entry
 * sits on the screen-view tracker's stack, and clearing pops it and re-tracks the screen beneath.
 */
package ch.valneza.disco.ui.screens.main.components.search

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FirebaseUnityTrackingManager
import app.feed.FeedDependencies
import app.feed.tracking.ImageBlurrer
import app.feed.tracking.TrackingDataFactory
import app.feed2.FocusRunnable
import app.feed2.hideKeyboard
import app.navigation3.TopNavigatorController
import app.ui.networkstate.FeaturedFeedAdapter
import app.ui.search.listeners.NoOpClickListener
import app.ui.search.listeners.PagedListObserver
import app.ui.search.listeners.SearchClearClickListener
import app.ui.search.listeners.SearchClickListener
import app.ui.search.listeners.SearchEditorActionListener
import app.ui.search.listeners.SearchStatusObserver
import app.ui.search.listeners.SearchSubmitRunnable
import app.ui.search.listeners.SearchTextWatcher
import app.ui.search.listeners.SearchViewModel
import app.article.navigation.toActivityMetaData
import ch.valneza.disco.R
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beInvisible
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unitysdk.data.repository.search.SearchTotalHits
import java.lang.ref.WeakReference

/**
 * Views, the owner and the adapter are lateinit and are set only when the panel is first inflated
 * in show. Calling clearSearch, performSearch or updateClearAndHitsVisibility before that throws
 * UninitializedPropertyAccessException.
 */
class SearchComponent(
    @JvmField val viewModel: SearchViewModel,
    @JvmField val activity: Activity,
    val provider: FeedDependencies,
    val blurUtils: ImageBlurrer,
    val tdaTrackingUtils: TrackingDataFactory,
    val searchTotalHits: SearchTotalHits,
    val firebaseScreenViewTracker: FirebaseScreenViewTracker,
    val firebaseEventsTracker: FirebaseUnityTrackingManager
) {
    /**
     * Built in show; its story-click handler reads this adapter's own currentList to build
     * tracking data.
     */
    lateinit var adapter: FeaturedFeedAdapter

    /**
     * Replaced on every show call, so story clicks open details through the controller passed most
     * recently.
     */
    var topNavigator: TopNavigatorController? = null

    lateinit var owner: LifecycleOwner

    /**
     * Null until the stub is inflated; show uses it as its first-time flag, and showSearchView
     * returns early while it is null.
     */
    var searchView: ViewGroup? = null
    lateinit var recyclerView: RecyclerView
    lateinit var searchEditText: EditText
    lateinit var totalHipsTextView: TextView
    lateinit var backImageView: View
    lateinit var tvSearchCloseImageView: View
    lateinit var fmSearchBlurImageView: ImageView
    lateinit var nothingFoundContainer: View
    lateinit var noResultsTitleTextView: TextView
    lateinit var searchInProgressContainer: View
    lateinit var tvTabContainer: View
    lateinit var tvSearchContainer: View
    var isSearchActive = false
    // True once a search has been submitted, until clearSearch; MainFragment saves it as "isSearched".
    @JvmField var wasClosed = false
    // True while the search is closed: from clearSearch until the next show.
    @JvmField var isClosed = true
    @JvmField var isPendingUpdate = false

    /**
     * Set by performSearch from the edit text and reset to null by clearSearch; hit counts and
     * select events are matched against it.
     */
    @JvmField var searchTerm: String? = null

    // Shows the hit count only when the reported request belongs to the current search term
    val totalHitsUpdateListener: ((String, Int?) -> Unit) =
        { url: String, results: Int? ->
            Handler(Looper.getMainLooper()).post {
                // The post moves the view update onto the main thread. The isInitialized check
                // drops counts that arrive before show has bound the views, and nothing is shown
                // without a current term.
                if (::totalHipsTextView.isInitialized && !searchTerm.isNullOrEmpty() && url.isNotEmpty()) {
                    val queryParameter = Uri.parse(url).getQueryParameter("q")
                    // Stale responses are ignored: if a request with q "new" reports while the
                    // term is already "news", the count is not shown.
                    if (queryParameter == searchTerm) {
                        totalHipsTextView.beVisible()
                        val string =
                            totalHipsTextView.context.getString(R.string.SearchResults)
                        totalHipsTextView.text = String.format(string, results)
                    }
                }

            }
        }

    init {
        // SearchTotalHits gets only a weak reference; the listener stays reachable through this
        // component's field, so it lasts as long as the component does.
        searchTotalHits.addListener(WeakReference(totalHitsUpdateListener))
    }

    /**
     * Returns the component to its closed state, and leaves the inflated views and the adapter in
     * place for the next show.
     */
    fun clearSearch() {
        wasClosed = false
        isClosed = true
        searchEditText.setText(null)
        searchTerm = null
        searchView?.beGone()
        tvSearchContainer.beGone()
        tvTabContainer.beVisible()
        searchEditText.hideKeyboard()
        // Pops only when "search" is on top, so a clear without a matching push leaves other
        // screens intact; the screen now on top is then reported again as the current view.
        if (firebaseScreenViewTracker.screenViewModelStack.isNotEmpty() && firebaseScreenViewTracker.screenViewModelStack.peek().customScreenName == "search") {
            firebaseScreenViewTracker.screenViewModelStack.pop()
            if (firebaseScreenViewTracker.screenViewModelStack.isNotEmpty()) {
                val topScreenModel = firebaseScreenViewTracker.screenViewModelStack.peek()
                firebaseScreenViewTracker.trackCustomScreenView(topScreenModel)
            }
        }
    }

    /**
     * isScreenVisible decides whether the edit text also gets a delayed focus runnable when the
     * panel appears.
     */
    fun show(
        topNavigatorController: TopNavigatorController,
        parent: View, searchTopView: ViewGroup, owner: LifecycleOwner, isScreenVisible: Boolean
    ) {
        topNavigator = topNavigatorController
        // A ViewStub can be inflated only once, so binding, listeners and LiveData observers are
        // set up on the first show alone and are not duplicated on later calls.
        if (null == searchView) {

            val searchViewStub = parent.findViewById<ViewStub>(R.id.fmSearchContailerStub)!!
            searchView = searchViewStub.inflate() as ViewGroup
            searchView?.let { view ->
                recyclerView = view.findViewById(R.id.vsRecyclerView)!!
                nothingFoundContainer = view.findViewById(R.id.vsNoResults)!!
                noResultsTitleTextView = view.findViewById(R.id.vsNoSearchResultTitleTextView)!!
                nothingFoundContainer.setOnClickListener(NoOpClickListener.INSTANCE)
                searchInProgressContainer = view.findViewById(R.id.vsLoadingGroup)!!
                // These containers and the blur image live in the parent layout, not in the
                // inflated panel, because the panel switches them on and off.
                tvTabContainer = parent.findViewById(R.id.tvTabContainer)!!
                tvSearchContainer = parent.findViewById(R.id.tvSearchContainer)!!
                fmSearchBlurImageView = parent.findViewById(R.id.fmSearchBlurImageView)!!
                fmSearchBlurImageView.setOnClickListener(
                    SearchClickListener(
                        this
                    )
                )
                // Kept for the two LiveData observers registered below, which stop with this
                // owner's lifecycle.
                this.owner = owner
                searchEditText = searchTopView.findViewById(R.id.tvSearchEditText)!!
                totalHipsTextView = searchTopView.findViewById(R.id.tvTotalHipsTextView)!!
                tvSearchCloseImageView = searchTopView.findViewById(R.id.tvSearchCloseImageView)!!
                backImageView = searchTopView.findViewById(R.id.tvSearchBackImageView)!!

                tvSearchCloseImageView.setOnClickListener(SearchClearClickListener(this))
                searchEditText.apply {
                    addTextChangedListener(SearchTextWatcher(this@SearchComponent))
                    setOnEditorActionListener(SearchEditorActionListener(this@SearchComponent))
                }
                adapter = FeaturedFeedAdapter(
                    activity,
                    provider,
                    { story ->
                        val teaser = story as? UIArticleTeaserModel ?: return@FeaturedFeedAdapter
                        val id = teaser.id ?: return@FeaturedFeedAdapter
                        // Tracking data comes from the clicked id and the whole list now shown,
                        // tagged with the "search" source.
                        val tdaTrackingDataModel =
                            tdaTrackingUtils.getTDATrackingDataWithFeedItems(
                                id,
                                adapter.currentList,
                                "search"
                            )
                        // A null term is sent as an empty string, so the select event is always
                        // sent.
                        val termToTrack = searchTerm ?: ""
                        firebaseEventsTracker.sendSearchEvent(
                            "search_select",
                            "search_select",
                            termToTrack
                        )
                        topNavigator?.openStoryDetails(
                            id,
                            teaser.linkedElement.feed,
                            tdaTrackingDataModel,
                            settings = teaser.toActivityMetaData()
                        )
                    },
                    {
                        // The retry callback is taken from the first part of the repository result
                        // pair; if there is no result or no callback, nothing happens.
                        viewModel.repoResult.getValue()?.let {
                            it.first.retry?.invoke()
                        }
                    }
                )

                recyclerView.apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = this@SearchComponent.adapter
                    addItemDecoration(
                        DividerItemDecoration(
                            activity,
                            DividerItemDecoration.VERTICAL
                        )
                    )
                }

                // The paged list feeds the adapter and the network state drives the loading and
                // no-results views, through these listener classes.
                viewModel.pagedListResult.observe(this.owner, PagedListObserver(this))
                viewModel.networkStateResult.observe(this.owner, SearchStatusObserver(this))
            }
        }
        // The blur is built only on the first show after clearSearch; while wasClosed stays true
        // the existing blur is kept and the current text is searched again.
        if (!wasClosed) {
            // doBlur renders the fragment container into the backdrop image and then runs this
            // block to reveal the panel.
            blurUtils.doBlur(fmSearchBlurImageView, parent.findViewById(R.id.fmFragmentsContainer)!!) {
                showSearchView(isScreenVisible)
                // Only on the first open after a clear: the list, no-results and loading views are
                // hidden, so the panel shows no old results until a new search reports its state.
                if (isClosed) {
                    isClosed = false
                    recyclerView.visibility = View.GONE
                    nothingFoundContainer.visibility = View.GONE
                    searchInProgressContainer.visibility = View.GONE
                }
            }
        } else {
            showSearchView(isScreenVisible)
            performSearch()
        }
    }

    /**
     * requestFocus runs whether or not needsFocus is set; needsFocus adds a FocusRunnable 100 ms
     * later, once the panel has been laid out.
     */
    fun showSearchView(needsFocus: Boolean) {
        if (searchView == null) return
        tvSearchContainer.beVisible()
        tvTabContainer.beGone()
        searchView?.beVisible()
        if (needsFocus) {
            try {
                searchEditText.postDelayed(FocusRunnable(searchEditText), 100)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        searchEditText.requestFocus()
        // If the stack is empty, nothing is pushed or tracked. Otherwise "search" is pushed only
        // when it is not already on top, so repeated shows report the same entry without stacking
        // duplicates.
        if (firebaseScreenViewTracker.screenViewModelStack.isNotEmpty()) {
            if (firebaseScreenViewTracker.screenViewModelStack.peek().customScreenName != "search") {
                firebaseScreenViewTracker.screenViewModelStack.push(
                    FirebaseEventModel(
                        pagetype = "list",
                        customScreenName = "search"
                    )
                )
            }
            val topScreenModel = firebaseScreenViewTracker.screenViewModelStack.peek()
            firebaseScreenViewTracker.trackCustomScreenView(topScreenModel)
        }
    }

    /**
     * Empty text starts no search: the keyboard is hidden and focus dropped.
     */
    fun performSearch() {
        if (searchEditText.text.isEmpty()) {
            searchEditText.hideKeyboard()
            searchEditText.clearFocus()
        } else {
            // The blurred backdrop gives way to a solid colour once a real search starts.
            fmSearchBlurImageView.setImageResource(R.color.search_view_component)
            searchTerm = searchEditText.text.toString()
            updateClearAndHitsVisibility(searchTerm)
            // Clearing the list first means the previous term's results are never shown while the
            // new query loads.
            adapter.submitList(null)
            firebaseEventsTracker.trackSearch(searchTerm ?: "")
            // Posting defers submission until the current main-thread work finishes, so the list
            // clear and view changes above are applied before SearchSubmitRunnable runs.
            Handler(Looper.getMainLooper()).post(SearchSubmitRunnable(this))
        }
    }

    /**
     * A non-empty query only shows the close button; the hit count waits for
     * totalHitsUpdateListener. An empty or null query hides both and keeps their layout space.
     */
    fun updateClearAndHitsVisibility(searchQuery: String?) {
        if (searchQuery?.isNotEmpty() == true) {
            tvSearchCloseImageView.beVisible()
        } else {
            totalHipsTextView.beInvisible()
            tvSearchCloseImageView.beInvisible()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
