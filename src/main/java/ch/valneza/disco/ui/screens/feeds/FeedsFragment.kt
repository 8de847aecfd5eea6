/*
 * Shows a scrolling feed for one category and keeps it in step with the view model's loading
 * controller. onCreate reads the category from the arguments. onViewCreated builds a
 * FeedItemAdapter with click, comments and newsletter callbacks, sets up the RecyclerView with
 * pooled view holders and pagination, updates screen tracking, and then asks the controller to
 * reload. Loaded data comes back through FeedsResourceObserver into showFeed. showFeed submits the
 * list, may schedule a retry, and tells the prefetching layout manager where ads and embeds sit.
 * onDestroyView cancels view model jobs, removes listeners and drops pending handler work.
 */
package ch.valneza.disco.ui.screens.feeds

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.isHomeCategory
import ch.valneza.disco.R
import app.feed.decoration.SeparatorItemDecoration
import app.initializer.ViewHolderPoolInitializer
import ch.valneza.disco.databinding.FragmentFeedsBinding
import ch.valneza.disco.model.DiscoEmbedTeaser
import ch.valneza.disco.model.DiscoExternalLinkTeaser
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoNativeAdTeaser
import ch.valneza.disco.model.DiscoStubElement
import ch.valneza.disco.model.DiscoUIArticleEmbedTeaser
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import app.ui.base.BaseBindingFragment
import app.feeds.listeners.FeedsRefreshListener
import app.feeds.listeners.FeedsResourceObserver
import app.feeds.listeners.FeedsRetryTask
import app.feeds.listeners.InvalidateDecorationsTask
import app.feeds.listeners.WebEventTracker
import app.feeds.listeners.item.FeedItemAdapter
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.feature.ads.AdStateManager
import ch.valneza.unity.ui.feature.ads.UnityAdListener
import ch.valneza.unity.ui.feature.articles.domain.PaginationHelper
import ch.valneza.unity.ui.misc.extensions.model.isAdvertisment
import ch.valneza.unity.ui.misc.prefetch.PrefetchingLayoutManager
import ch.valneza.unity.ui.misc.prefetch.PrefetchingLinearLayoutManager
import ch.valneza.unitysdk.data.model.CategoryItem
import ch.valneza.unitysdk.data.repository.util.Resource
import com.veltetra.recyclerviewExtension.GlobalRVPool
import com.veltetra.recyclerviewExtension.GlobalRVPoolController
import java.util.ArrayList
import javax.inject.Inject
import kotlin.Pair

class FeedsFragment : BaseBindingFragment<FragmentFeedsBinding>() {

    /**
     * Set only in onCreate from the arguments; while it is null, onViewCreated skips tracking and
     * feed loading, and the adapter callbacks pass a null category name.
     */
    var category: DomainCategoryItem? = null
    /**
     * Assigned in onViewCreated, so showFeed must not run before the view exists, or reading it
     * throws.
     */
    lateinit var feedAdapter: FeedItemAdapter

    @Inject
    lateinit var feedsViewModel: FeedsViewModel

    @Inject
    internal lateinit var adsStateManager: AdStateManager

    @Inject
    internal lateinit var paginationHelper: PaginationHelper

    @Inject
    internal lateinit var recyclerViewPoolInitializer: ViewHolderPoolInitializer

    @Inject
    internal lateinit var configProvider: FirebaseConfigValuesProvider

    // Flag to track if we showed the stub before
    private var wasStubShown = false

    /**
     * Bound to the looper of the thread that creates the fragment; both showFeed and onDestroyView
     * empty its queue, so no callback posted here outlives a new list or the view.
     */
    @JvmField
    val handler = Handler()

    /**
     * Ad visibility changes the item layout, so decorations are invalidated; posting defers this
     * to a later turn of the message loop, and nothing is posted when the view is gone.
     */
    private val adListener = object : UnityAdListener() {
        override fun onDisplayAd() {
            getRecyclerView()?.post(InvalidateDecorationsTask(this@FeedsFragment))
        }

        override fun onHideAd() {
            getRecyclerView()?.post(InvalidateDecorationsTask(this@FeedsFragment))
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedsBinding
        get() = FragmentFeedsBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "feed_url" argument must hold a DomainCategoryItem; if it is missing or of another
        // type, the cast throws.
        arguments?.let { args ->
            category = args.getSerializable("feed_url") as DomainCategoryItem
        }
    }

    override fun onDestroyView() {
        // Unhooked first so a refresh gesture cannot reach FeedsRefreshListener while the view is
        // being torn down.
        binding?.ffSwipeRefreshView?.setOnRefreshListener(null)
        // Stops the view model's loading jobs and removes its paywall and content update listeners
        // with each destroyed view, before super runs.
        feedsViewModel.let { viewModel ->
            viewModel.job.cancel()
            viewModel.newestArticlesLightProcessor.loadJob.cancel()
            viewModel.paywallManager.removeListener(viewModel.paywallStatusListener)
            viewModel.contentRefreshRequiredNotifier.removeListener(viewModel.contentUpdateObserver)
        }
        // Clean up any pending handler tasks
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        activity?.takeIf { it.isFinishing }?.let {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The overlay stays up until showFeed hides it after the first result.
        binding?.ffInitialLoadingOverlay?.root?.beVisible()

        // Tied to the view lifecycle rather than the fragment, so the ad state follows view
        // creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(adsStateManager)

        feedAdapter = FeedItemAdapter(
            requireActivity(),
            adListener,
            adsStateManager,
            { article -> onArticleClickedInternal(article) },
            WebEventTracker(this),
            { email, id, title ->
                feedsViewModel.newsletterArticlesProcessor.sendUserStatus(email, id, title)
            },
            { article ->
                val categoryTitle = category?.name
                feedsViewModel.apply {
                    // Only a premium UIArticleTeaserModel counts as locked. Without in-app access,
                    // a locked article goes through onArticleClicked with the category title.
                    // Otherwise the comments URL is built from the teaser id. For any other item
                    // type the id is null and nothing opens.
                    val articleLocked = ((article as? UIArticleTeaserModel))?.isPremium == true

                    if (articleLocked && !this@apply.userStatusProvider.isHaveInAppAccess) {
                        onArticleClicked(article, categoryTitle)
                    } else {
                        (article as? UIArticleTeaserModel)?.id?.let {
                            articleTransitionNavigator.topNavigatorController.openComments(urlUtils.buildCommentsUrl(it))
                        }
                    }
                }
            }
        )

        binding?.ffRecyclerView?.apply {
            adapter = feedAdapter
            // Fixed size lets the list skip re-measuring itself when only its contents change.
            setHasFixedSize(true)
            // Predictive animations are off and itemAnimator is null, so list updates are applied
            // without item animations.
            layoutManager = object : PrefetchingLinearLayoutManager(requireActivity()) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            itemAnimator = null
            addItemDecoration(SeparatorItemDecoration(context, context.resources.getDimensionPixelSize(R.dimen.default_margin)))

            recyclerViewPoolInitializer.let {
                // Pre-create five view holders per known view type in the shared pool
                GlobalRVPoolController.addMoreElements(
                    it.factories.map { entry -> GlobalRVPool.PoolParam(entry.key, 5) },
                    it.createVhDelegate
                )
            }
            setRecycledViewPool(GlobalRVPool())

            // The callback asks the loading controller to fetch the next page when the pagination
            // helper decides it is needed.
            paginationHelper.init(this) {
                feedsViewModel.articleLoadingController.loadNextPageIfNeeded()
            }
        }

        category?.let { category ->
            with(feedsViewModel) {
                // Categories without a feed get no tracking and no load.
                if (category.feed != null) {

                    val categoryItem = if (category.networkItem == null) {
                        category.copy(
                            networkItem = CategoryItem(
                                sectionTitle = category.sectionTitle,
                                feed = category.feed,
                                fullUrlPath = category.fullUrlPath,
                                categoryId = category.categoryId
                            )
                        )
                    } else {
                        category
                    }

                    with(firebaseScreenViewTracker) {
                        // With an empty stack, no screen event is touched. If the top entry is a
                        // category screen view, it is rewritten in place. Otherwise a new model is
                        // pushed. A tag page is pushed with isCategoryScreenView false, so the
                        // next category opened on top of it pushes again rather than rewriting it.
                        if (screenViewModelStack.isNotEmpty()) {
                            if (screenViewModelStack.peek().isCategoryScreenView) {
                                // Categories matched by isHomeCategory are tracked as the front page: the
                                // category fields are cleared and pagetype is set to "front"
                                // instead of applying the category.
                                if (categoryItem.isHomeCategory()) {
                                    screenViewModelStack.peek().let { eventModel ->
                                        eventModel.customScreenName = "frontpage"
                                        eventModel.category = null
                                        eventModel.subcategory = null
                                        eventModel.pagetype = "front"
                                    }
                                } else {
                                    firebaseTrackingEventUtils.populateCategoryEvent(screenViewModelStack.peek(), categoryItem)
                                }

                            } else {
                                if (categoryItem.isHomeCategory()) {
                                    screenViewModelStack.push(
                                        FirebaseEventModel(
                                            pagetype = "front",
                                            customScreenName = "frontpage",
                                            isCategoryScreenView = true
                                        )
                                    )
                                } else {
                                    // A null tagName gives a "list" page filled from the category;
                                    // otherwise a "tagPage" that carries the tag name and id.
                                    screenViewModelStack.push(
                                        if (categoryItem.tagName == null) {
                                            FirebaseEventModel(
                                                pagetype = "list",
                                                customScreenName = "",
                                                isCategoryScreenView = true
                                            ).also {
                                                firebaseTrackingEventUtils.populateCategoryEvent(it, categoryItem)
                                            }
                                        } else {
                                            FirebaseEventModel(
                                                pagetype = "tagPage",
                                                customScreenName = "tag",
                                                isCategoryScreenView = false,
                                                tag_name = categoryItem.tagName,
                                                tag_id = categoryItem.tagId
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }

                    discoTDATracker.categoryClicked(categoryItem)
                    articleLoadingController.categoryItem = categoryItem.networkItem
                    // Runs after the category is set so the reload uses this category.
                    articleLoadingController.reloadFeedIfNeed(true)
                }
            }
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so showFeed
        // is not called without a binding.
        feedsViewModel.articlesLiveData.observe(viewLifecycleOwner, FeedsResourceObserver(this))

        binding?.ffSwipeRefreshView?.apply {
            // The refresh listener leads to refreshFeed, and the spinner is cleared again in
            // showFeed.
            setOnRefreshListener(FeedsRefreshListener(this@FeedsFragment))
            setColorSchemeResources(R.color.colorPrimary)
        }
    }

    /**
     * When the resource carries no data, the list and prefetch positions stay as they were, but
     * the overlay and refresh spinner are still cleared.
     */
    fun showFeed(contentResource: Resource<List<DiscoFeedItem>>) {
        // Drop any pending handler callbacks
        handler.removeCallbacksAndMessages(null)

        contentResource.data?.let {
            // The list is diffed against the current one; no commit callback is passed.
            feedAdapter.differ.submitList(it, null)

            var needRetry = false
            if (it.isNotEmpty()) {
                // Example: the previous list began with a stub, the new first item is a real
                // teaser, and the first visible position is 0. In that case a FeedsRetryTask is
                // posted 150 ms later.
                if (wasStubShown) {
                    val lp = binding?.ffRecyclerView?.layoutManager
                    if (lp is LinearLayoutManager
                        && lp.findFirstVisibleItemPosition() == 0
                        && it[0] !is DiscoStubElement) {
                        needRetry = true
                    }
                }

                // Updated only for non-empty lists; an empty list keeps the previous stub state.
                wasStubShown = it[0] is DiscoStubElement
            }

            if (needRetry) {
                getRecyclerView()?.postDelayed(FeedsRetryTask(this), 150)
            }

            (getRecyclerView()?.layoutManager as? PrefetchingLayoutManager)?.let { manager ->
                val advIndices = ArrayList<Int>()
                val externalLinkIndices = ArrayList<Int>()
                it.forEachIndexed { index, item ->
                    if (item is DiscoNativeAdTeaser
                        || (item is UIArticleTeaserModel && item.linkedElement.isAdvertisment())) {
                        advIndices.add(index)
                    } else if (item is DiscoExternalLinkTeaser
                        || item is DiscoEmbedTeaser
                        || item is DiscoUIArticleEmbedTeaser) {
                        externalLinkIndices.add(index)
                    }
                }
                // Ads use the hybrid ad preload range, or 0 when no ad config exists; external
                // links and embeds use the dynamic section range.
                manager.updatePrefetchPositions(
                    mapOf(
                        Pair(
                            advIndices,
                            configProvider.adConfig?.hybridAd?.preloadRange ?: 0
                        ),
                        Pair(
                            externalLinkIndices,
                            configProvider.getDynamicSectionPreloadRange()
                        )
                    )
                )
            }
        }

        // Runs after any result, so the initial overlay and the pull to refresh spinner end
        // together.
        binding?.let {
            it.ffInitialLoadingOverlay.root.beGone()

            it.ffSwipeRefreshView.isRefreshing = false
        }
    }

    /**
     * Looked up through the fragment's view, so it returns null before the view is created and
     * after it is destroyed.
     */
    fun getRecyclerView() = view?.findViewById<RecyclerView>(R.id.ffRecyclerView)

    fun scrollToTop() {
        // Ignored when the fragment is not attached; the binding can still be null, in which case
        // nothing scrolls.
        if (isAdded) {
            binding?.let {
                it.ffRecyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * A pull to refresh reloads the category through the loading controller.
     */
    fun refreshFeed() {
        feedsViewModel.articleLoadingController.refresh()
    }

    /**
     * Passes the category name, which is null when no category was given.
     */
    private fun onArticleClickedInternal(article: DiscoFeedItem) {
        feedsViewModel.onArticleClicked(article, category?.name)
    }

    companion object {
    }
}
