/*
 * Shows one story inside a container layout that wraps the base story detail view with a header
 * bar, a thin read-progress bar and a related-articles list. The host BaseActivity injects the
 * fragment in onCreate. onCreateView builds the view binding by hand, and onViewCreated wires the
 * web view, a Cicerone navigator for nested web pages, the share toolbar and the LiveData
 * observers. openStory receives loaded content, picks native or web view rendering, tracks the
 * view and feeds related teasers into storiesLiveData. Scroll callbacks keep readProgress current,
 * onDestroy reports it as scroll depth, and link, video, tag and file events from the story arrive
 * through articleEventsHandler.
 */
package ch.valneza.disco.ui.screens.story

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.disco.R
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.ToolbarMenuSettings
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.ui.screens.main.model.toCategoryItemSavedModel
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.misc.utils.WebViewUtils
import ch.valneza.unity.disco.base.ui.base.BackButtonListener
import ch.valneza.unity.domain.usecases.app.UserAgentUtils
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.data.toArticleTeaser
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unity.sdk.model.local.StoryCommunityStatus
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.unity.ui.misc.extensions.openUrl
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher
import ch.valneza.unitysdk.data.repository.util.DBLiveDataUtils
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import androidx.core.widget.NestedScrollView
import ch.valneza.unitystory.navigation.OpenSlideShowListener
import ch.valneza.unitystory.ui.StoryTrackingHandler
import ch.valneza.unitystory.ui.UnityStoryDetailFragment
import app.di.inject
import app.ui.binding.FsdcBinding
import app.di.analytics.LoginStateSyncer
import app.analytics.FirebaseUnityTrackingManager
import app.feed2.transformArticleTeaserToSingleUIModel
import app.feed.tracking.ArticleCommentsUrlBuilder
import app.feed.tracking.ShareController
import app.feed.tracking.TrackingDataFactory
import app.navigation2.CiceroneRouter
import app.navigation2.StorySlideshowFragmentScreen
import app.navigation3.TopAppNavigator
import app.navigation3.TopNavigatorController
import app.navigation.cicerone.details.DetailsNavigationState
import app.navigation.cicerone.details.WebViewNavigator
import app.article.navigation.ArticleClickHandler
import app.article.actions.ShareToolbar
import app.ui.story.StoryBackPressTask
import app.ui.story.StoryDetailsObserver
import app.ui.story.StoryLayoutListener
import app.ui.story.StoryListObserver
import app.ui.story.StoryPositionListener
import app.ui.story.ArticleLengthTracker
import app.ui.story.SlideshowScrollObserver
import app.ui.story.slideshow.StorySlideshowFragment
import app.ui.story.decor.ArticleFeedAdapter
import app.feed.state.FeedState
import app.feed.state.RelatedArticlesItem
import app.feed.state.RelatedHeaderItem
import app.dialog.LoadingDialogController
import app.deeplink2.InternalArticleDeepLinkHandler
import timber.log.Timber
import javax.inject.Inject

/**
 * Extends the base story detail fragment with its own toolbar, tracking, nested web navigation and
 * related-article list, and takes part in back handling as a BackButtonListener.
 */
class StoryDetailsFragment : UnityStoryDetailFragment(), BackButtonListener {

    /**
     * Every injected field is set only by the inject call at the start of onCreate; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dbLiveDataUtils: DBLiveDataUtils

    @Inject
    lateinit var userAgentUtils: UserAgentUtils

    @Inject
    lateinit var detailsViewModel: DetailsViewModel

    @Inject
    lateinit var detailsNavigatorController: WebViewNavigator

    @Inject
    lateinit var articleTransitionNavigator: ArticleClickHandler

    @Inject
    lateinit var shareUtils: ShareController

    @Inject
    lateinit var bookmarkManager: BookmarkManager

    @Inject
    lateinit var tdaTrackingUtils: TrackingDataFactory

    @Inject
    lateinit var discoTDATracker: LoginStateSyncer

    @Inject
    lateinit var firebaseScreenViewTracker: FirebaseScreenViewTracker

    @Inject
    lateinit var urlUtils: ArticleCommentsUrlBuilder

    @Inject
    lateinit var firebaseEventsTracker: FirebaseUnityTrackingManager

    @Inject
    lateinit var topNavigatorController: TopNavigatorController

    @Inject
    lateinit var discoWebAppNavigator: TopAppNavigator

    @Inject
    lateinit var dispatcher: DeepLinkDispatcher

    @Inject
    lateinit var storyTargetSpecificDependencies: StoryTargetSpecificDependencies

    @Inject
    lateinit var dialogHelper: LoadingDialogController

    /**
     * Created in onViewCreated, so onResume, onPause and openStory must only run after the view
     * exists; each rebuilt view gets a new handler with no article set.
     */
    lateinit var storyTrackingHandler: StoryTrackingHandler

    /**
     * Taken from activity in onViewCreated and used to open URLs outside the app.
     */
    private var hostActivity: Activity? = null
    var shareToolbar: ShareToolbar? = null
    /**
     * The 4dp bar inflated in onCreateView; it stays hidden until openStory shows it.
     */
    private var readProgressBar: ProgressBar? = null

    /**
     * Share of the content that has been on screen, from 0 to about 1, computed by
     * calculateReadProgress and reported when the fragment is destroyed.
     */
    private var readProgress = 0f
    var articleLength = 0
    /**
     * Read from the arguments in onViewCreated; a missing key or missing arguments both give true.
     */
    var shouldTrackScreenView = false
    /**
     * Passed along to the share, bookmark, comment and scroll-depth tracking calls.
     */
    private var position: Int? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses below are valid only
     * between those two calls.
     */
    private var binding: FsdcBinding? = null
    /**
     * Kept so that onDestroyView can remove the layout listener from the same observer it was
     * added to.
     */
    private var viewTreeObserver: ViewTreeObserver? = null

    /**
     * The story currently shown; openStory compares its update timestamp, and openWebsiteUrl
     * replaces it with the article behind an opened link.
     */
    var article: UnityArticle? = null

    /**
     * Built on first access; lazy caches the result, so a first access while the fragment is not
     * added leaves the adapter null for this instance's whole life. Item clicks go to
     * handleStoryClick.
     */
    val relatedArticlesAdapter by lazy {
        if (!isAdded) null else ArticleFeedAdapter(requireContext()) {
            handleStoryClick(it)
        }
    }

    /**
     * A detached FrameLayout created once from the context; it stays null if the context was null
     * on first access.
     */
    private val bottomBarAnchor by lazy {
        context?.anchorView()
    }

    override fun getTargetSpecificDependencies() = storyTargetSpecificDependencies

    /**
     * Each call returns a new handler instance with no state of its own.
     */
    override fun getUnityArticleCommunityEventsHandler() = CommunityEventsHandler()

    override fun getUnityArticleEventsHandler() = articleEventsHandler

    /**
     * Returns the inverse of the base class's back-handling result and ignores
     * isFromBusinessLogic.
     */
    override fun onBackPressed(isFromBusinessLogic: Boolean) = !super.onBackPressed()

    /**
     * Injection runs before super.onCreate so the injected dependencies, such as the one
     * getTargetSpecificDependencies returns, are already set if the base class asks for them
     * during creation; the cast throws if the host is not a BaseActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).inject(this)
        super.onCreate(savedInstanceState)
        // Slideshow requests from the slide navigator go to articleEventsHandler.openSlideShow,
        // which pushes the slideshow screen.
        storySlideNavigator.openSlideShowListener = object : OpenSlideShowListener {
            override fun openSlideShow() {
                articleEventsHandler.openSlideShow()
            }
        }
        // Stores "shouldFetch" as true only while the staging or demo API is selected; if the
        // fragment has no arguments bundle, nothing is stored.
        arguments?.putBoolean(
            "shouldFetch",
            unityPreferenceUtils.isUseStagingApi || unityPreferenceUtils.isUseDemoApi
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assembled by hand from view ids, so the root of this layout must be a
        // CoordinatorLayout, or the cast throws.
        val view = inflater.inflate(R.layout.fragment_story_details_container, container, false)
        binding = FsdcBinding(
            view as CoordinatorLayout,
            view.findViewById(R.id.fpcRootContainer),
            view.findViewById(R.id.fsdcAppBar),
            view.findViewById(R.id.fsdcBackButton),
            view.findViewById(R.id.fsdcCommentsCountTextView),
            view.findViewById(R.id.fsdcCommentsImageView),
            view.findViewById(R.id.fsdcShareImageView),
            view.findViewById(R.id.fsdcTextView),
            view.findViewById(R.id.tbvContainerRelativeLayout),
            view.findViewById(R.id.vstBookmarkImageView)
        )
        binding!!.apply {
            // The base story view is inflated with containerLayout as its parent for layout
            // parameters, then added to it below.
            val mainView = super.onCreateView(inflater, containerLayout, savedInstanceState)
            // The bar is inflated without a parent, so its layout parameters are set here: full
            // width, 4dp high, and hidden until a story opens.
            val progressView = requireContext()
                .let { LayoutInflater.from(it).inflate(R.layout.view_read_progress, null, false) }
                .apply {
                    layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.convertDpToPixels(4))
                    beGone()
                    readProgressBar = this as ProgressBar?
                }
            // The progress bar is added before the main view, so it comes first among the
            // container's children.
            containerLayout.addView(progressView)
            containerLayout.addView(mainView)
        }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Rounds to one decimal before reporting; for example 0.46 becomes Math.round(4.6) = 5,
        // then 5 / 10.0f = 0.5. Because this runs in onDestroy, it reports once per fragment
        // instance with the last computed value.
        firebaseEventsTracker.trackScrollDepth(Math.round(readProgress * 10.0) / 10.0f, article, position)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The listener is removed only while the observer is still alive; any failure is logged
        // and does not stop the rest of the teardown.
        viewTreeObserver?.let {
            if (it.isAlive) {
                try {
                    viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
                } catch (th: Throwable) {
                    Timber.d(th)
                }
            }
        }

        // Inside apply, topNavigatorController and contentRefreshRequiredNotifier resolve on
        // detailsViewModel, so this clears the view model's login callback and stops
        // content-refresh notifications to the destroyed view.
        detailsViewModel.apply {
            topNavigatorController.loginCallback = null
            contentRefreshRequiredNotifier.removeListener(contentUpdateObserver)
        }
        binding = null
    }

    /**
     * An error the base class already handled is ignored; otherwise an alert is shown and its
     * callback schedules a back press that leaves the story.
     */
    override fun onError(isErrorHandled: Boolean) {
        if (isErrorHandled) return

        dialogHelper.showContentErrorAlert { scheduleStoryBackPress() }
    }

    /**
     * Tracking is paused together with the fragment and restarted in onResume, so time in the
     * background is not counted.
     */
    override fun onPause() {
        super.onPause()
        storyTrackingHandler.stopTracking()
        firebaseEventsTracker.isPaused = true
    }

    override fun onResume() {
        super.onResume()
        firebaseEventsTracker.isPaused = false
        storyTrackingHandler.startTracking()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs once for each created view; state built here, such as the tracking handler and the
     * navigator, is rebuilt when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostActivity = activity
        shouldTrackScreenView =
            arguments?.getBoolean("shouldTrackScreenView", true) ?: true

        view.setTag(R.id.Visibility, view.visibility)
        viewTreeObserver = view.viewTreeObserver?.apply {
            addOnGlobalLayoutListener(globalLayoutListener)
        }
        // The handler starts without an article; openStory sets it, and the else-if branch there
        // checks for it.
        storyTrackingHandler = StoryTrackingHandler(
            storyMainPanel,
            storyWebClient,
            trackingManager,
            null,
            unityBrivetroManager
        )

        // Nested pages opened through detailsNavigatorController go into R.id.udfMainContainer;
        // savedInstanceState is passed on so the navigation state can restore after recreation.
        with(detailsNavigatorController) {
            containerId = R.id.udfMainContainer
            navigator = DetailsNavigationState(
                this,
                containerId,
                savedInstanceState,
                activity,
                fragmentManager
            )
            router = CiceroneRouter()
            // The navigator is bound to the command buffer only after it is set, so commands
            // queued before that point go to the DetailsNavigationState navigator.
            cicerone.router.commandBuffer.setNavigator(navigator)
        }

        detailsViewModel.onCreateView(viewLifecycleOwner, savedInstanceState)

        // The !! throws if the inflated layout has no R.id.webView; the user agent and dark mode
        // are set before any content loads.
        val webView = view.findViewById<WebView>(R.id.webView)!!
        userAgentUtils.apply { setUserAgentString(webView) }
        WebViewUtils.supportDarkModeInWebView(context, webView, true)

        // Each scroll of the story content updates the progress bar and readProgress.
        setContentScrollCallback { _, scrollY -> updateReadProgress(scrollY) }

        // The toolbar callbacks report tracking with this fragment's position. Missing string
        // arguments become empty strings, and a missing or mistyped settings entry becomes null.
        binding!!.let { _binding ->
            shareToolbar = ShareToolbar(
                this,
                _binding,
                bookmarkManager,
                discoTDATracker,
                topNavigatorController,
                urlUtils
            ).apply {
                onShare = { article -> shareUtils.prepareAndShare(article, position) }
                trackBookmark = { isBookmarked, article ->
                    firebaseEventsTracker.trackBookmark(isBookmarked, article, position)
                }
                trackComments = {
                    trackCommentsViewOpen()
                }
                setup(
                    arguments?.getString("previousCategoryName").orEmpty(),
                    arguments?.getString("storyId").orEmpty(),
                    arguments?.getSerializable("unityArticleSettings")
                        as? ToolbarMenuSettings?
                )
            }
        }

        setReportsPositionElementsListener(StoryPositionListener(this))
        setArticleLengthListener(ArticleLengthTracker(this))

        // All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again for a new view.
        detailsViewModel.contentUpdated.observe(viewLifecycleOwner, StoryDetailsObserver(this))
        detailsViewModel.storiesLiveData.observe(viewLifecycleOwner, StoryListObserver(this))
        slideshowManager.fullscreenPositionChangedData.observe(
            viewLifecycleOwner,
            SlideshowScrollObserver(this)
        )

        view.findViewById<NestedScrollView?>(R.id.storyMainPanel)?.apply {
            isVerticalScrollBarEnabled = true
        }
    }

    /**
     * The back-press task is posted to the handler, so it runs only after super.openSlideShow has
     * returned.
     */
    override fun openSlideShow() {
        scheduleStoryBackPress()
        super.openSlideShow()
    }

    /**
     * Calls that arrive while the fragment is not added are dropped without storing the article.
     */
    override fun openStory(article: UnityArticle, htmlText: String) {
        if (!isAdded) return
        val oldLastUpdated = this.article?.content?.meta?.updated
        val newLastUpdated = article.content?.meta?.updated
        // The story is only re-rendered, re-tracked and marked as read when its update timestamp
        // differs from the one already shown. Repeated calls with the same article are not tracked
        // again, so reading and tracking are not counted twice; a view made anew (Back from a page
        // on top) shows it again. Two articles that both have a null timestamp also compare equal.
        if (oldLastUpdated != newLastUpdated) {
            this.article = article
            storyTrackingHandler.article = article
            with(detailsViewModel) {
                // With true the base class renders the story natively; with false the native main
                // panel is hidden, because the content is shown in a nested web view instead.
                val openRegularStoryCallback = { isMetered: Boolean ->
                    if (isMetered) {
                        super.openStory(article, htmlText)
                    } else view?.findViewById<View>(R.id.storyMainPanel)?.beVisibleIf(false)
                }

                // Inside with, this.article is the view model's field, which trackStory and the
                // related-content mapping below read.
                this.article = article
                trackStory()
                article.id?.let {
                    articleActivityRepository.onArticleRead(it)
                }
                // Web-rendered stories open the URL that the config provider derives from the
                // story URL, and the native panel is hidden.
                if (article.isRenderInWebView) {
                    detailsNavigatorController.openWebView(
                        WebViewDisplaySettings(
                            firebaseConfigValuesProvider.getStoryUrlForWebView(article.content?.meta?.url),
                            true,
                            true
                        )
                    )
                    openRegularStoryCallback(false)
                } else {
                    openRegularStoryCallback(true)
                    // Related content is mapped to single teaser models with articleType cleared
                    // and isFocus off. A null anywhere along the chain gives an empty list.
                    val newData = this.article
                        ?.content
                        ?.meta
                        ?.relatedContent
                        ?.content
                        ?.map {
                            it.toArticleTeaser().transformArticleTeaserToSingleUIModel(
                                provider
                            ).apply {
                                articleType = null
                                isFocus = false
                            }
                        }
                        ?: arrayListOf()

                    // Empty related content leaves storiesLiveData unchanged, so an earlier list
                    // stays visible. The cast throws if the view model exposes a LiveData that is
                    // not mutable.
                    if (newData.isNotEmpty()) {
                        (storiesLiveData as MutableLiveData<List<FeedState>>).value =
                            listOf(
                                RelatedHeaderItem.INSTANCE,
                                RelatedArticlesItem(newData)
                            )
                    }
                }
            }
            // Both branches attach the article to the toolbar and show the read-progress bar.
            shareToolbar?.setArticle(article)
            readProgressBar?.beVisible()
        } else if (storyTrackingHandler.article == null) {
            storyTrackingHandler.article = article
            if (!article.isRenderInWebView) super.openStory(article, htmlText)
            shareToolbar?.setArticle(article)
            readProgressBar?.beVisible()
        }
    }

    /**
     * Receives the user actions raised from inside the rendered story, such as links, videos,
     * tags, comments and files.
     */
    private val articleEventsHandler: UnityArticleEventsHandler =
                object : UnityArticleEventsHandler {
                    override fun getArticleCommunityData(article: UnityArticle): LiveData<StoryCommunityStatus> {
                        // An article without an id is looked up under an empty string.
                        return dbLiveDataUtils.getCommunityLiveData(article.id.orEmpty())
                    }

                    override fun isUserLoggedIn(): Boolean {
                        return detailsViewModel.userStatusProvider.isUserLoggedIn
                    }

                    // Does nothing with the URL here; it only schedules a back press.
                    override fun playVideo(url: String?, isVideo: Boolean) {
                        scheduleStoryBackPress()
                    }

                    override fun openImage(image: Image?) {
                    }

                    // Videos, and links with openInApp exactly false, open through the host
                    // activity; a null openInApp counts as in-app. In-app links replace the
                    // current article and toolbar state, try the deep-link dispatcher without
                    // InternalArticleDeepLinkHandler, and otherwise open a tracked nested web
                    // view.
                    override fun openWebsiteUrl(
                        isVideo: Boolean,
                        url: String?,
                        openInApp: Boolean?,
                        unityArticle: UnityArticle?
                    ) {
                        if (isVideo) scheduleStoryBackPress()
                        if (isVideo || openInApp == false) {
                            hostActivity?.openUrl(url, isVideo, false)
                        } else {

                            unityArticle?.apply {
                                shareToolbar?.setArticle(this, true)
                            }
                            this@StoryDetailsFragment.article = unityArticle

                            // If the fragment is detached at this point, the article was already
                            // replaced but nothing is opened.
                            val activity = activity ?: return
                            val didOpenDiscoWebapp =
                                dispatcher.handleUri(
                                    discoWebAppNavigator,
                                    activity,
                                    url,
                                    { scheduleStoryBackPress() },
                                    setOf(InternalArticleDeepLinkHandler::class.java.name)
                                )
                            // Only links the dispatcher did not handle are counted as a story view
                            // and marked as read before the nested web view opens.
                            if (!didOpenDiscoWebapp) {
                                detailsViewModel.let { model ->
                                    model.article = unityArticle
                                    model.trackStory()
                                    (unityArticle?.id)?.let { model.articleActivityRepository.onArticleRead(it) }
                                }
                                detailsNavigatorController.openWebView(
                                    WebViewDisplaySettings(
                                        url = url,
                                        isInternalStory = false,
                                        needSetWebClient = true,
                                        needToolbarForWebView = true,
                                        article = unityArticle
                                    )
                                )
                            }
                        }
                    }

                    override fun openLoginScreen() {
                        detailsViewModel.topNavigatorController.openLoginFragment()
                    }

                    override fun openSlideShow() {
                        // Pushes the slideshow screen on the top navigator, passing false as the
                        // second argument.
                        topNavigatorController.navigateTo(
                            StorySlideshowFragmentScreen(
                                StorySlideshowFragment()
                            ),
                            false
                        )
                    }

                    override fun openTagScreen(name: String, feed: String) {
                        val tagId = feed.toUri().getQueryParameter("id")
                        trackingManager.trackTagNavigation(name, tagId)
                        // Category key is the tag name without spaces, in lower case
                        val categoryKey = name.replace(" ", "").toLowerCase()
                        // For a tag named "Local News" with an id query parameter of 42, tagId is
                        // "42" and categoryKey is "localnews"; without that parameter, tagId is
                        // null.
                        val categoryItem = DomainCategoryItem(
                            name = name,
                            feed = feed,
                            categoryId = categoryKey,
                            tagName = name,
                            tagId = tagId
                        )
                        topNavigatorController.openMainFragment(categoryItem.toCategoryItemSavedModel())
                    }

                    // Opens the comments screen, then records the comment view the same way the
                    // toolbar's comment button does.
                    override fun openCommentsPage(url: String) {
                        topNavigatorController.openComments(url)
                        trackCommentsViewOpen()
                    }

                    // Does nothing while detached; the adapter it sets may be null if lazy
                    // produced null.
                    override fun setRelatedArticleAdapter(recyclerView: RecyclerView) {
                        val activity = activity ?: return
                        recyclerView.apply {
                            layoutManager = LinearLayoutManager(activity)
                            adapter = relatedArticlesAdapter
                            overScrollMode = View.OVER_SCROLL_NEVER
                        }
                    }

                    // From Android N, a quick-view activity is used when one resolves; in every
                    // other case a plain view intent is started. The method returns true on every
                    // path, including when no activity or package manager is available.
                    override fun downloadFile(url: String): Boolean {
                        val activity = activity ?: return true
                        val packageManager = activity.packageManager ?: return true
                        val uri = Uri.parse(url)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val intent = Intent(Intent.ACTION_QUICK_VIEW, uri)
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivity(intent)
                                return true
                            }
                        }

                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                        return true
                    }

                }

    private fun trackCommentsViewOpen() {
        firebaseEventsTracker.trackCommentViewOpen(article, position)
    }

    /**
     * Tracking links are built from the teasers in the last RelatedArticlesItem of the adapter. A
     * null clicked item still builds them, then returns before any navigation.
     */
    private fun handleStoryClick(discoItem: DiscoFeedItem?){
        val teaserList = relatedArticlesAdapter?.items
            ?.filterIsInstance(RelatedArticlesItem::class.java)
            ?.lastOrNull()
            ?.articles

        val tdaLinks = tdaTrackingUtils.getTDATrackingData(
            articleId = (discoItem as? UIArticleTeaserModel)?.id,
            items = teaserList,
            source = arguments?.getString("storyId"),
            item = discoItem,
        )
        articleTransitionNavigator.onStoryClicked(
            article = discoItem ?: return,
            screenName = article?.content?.meta?.mainCategoryName,
            storyTrackModel = tdaLinks,
        )
    }

    val cache = mutableMapOf<String, Int>()
    /**
     * No Bindings usage for updateReadProgress
     * */
    private fun updateReadProgress(scrollY: Int) {
        // The last child of the scroll view is taken as the content. For content 3000px high in a
        // 1000px viewport, max becomes 2000 and a scrollY of 500 sets progress 500.
        view?.findViewById<NestedScrollView?>(R.id.storyMainPanel)?.let { scrollView ->
            val contentView = scrollView.getChildAt(scrollView.childCount - 1) as View
            readProgressBar?.max = contentView.height - scrollView.height
            readProgressBar?.progress = scrollY
            calculateReadProgress(scrollView, contentView)
        }
    }

    /**
     * Uses the bar's progress, which ProgressBar clamps to its max, so with the numbers above
     * (1000 + 500) / 3000 gives 0.5, and a full scroll gives (1000 + 2000) / 3000 = 1.0. A null
     * view leaves readProgress unchanged.
     */
    fun calculateReadProgress(
        scrollView: NestedScrollView?,
        contentView: View?
    ) {
        if (scrollView == null) return
        if (contentView == null) return
        val progress = readProgressBar?.progress ?: 0
        readProgress = (scrollView.height.toFloat() + progress) / contentView.height
    }

    /**
     * Handler() binds to the calling thread's looper, so StoryBackPressTask runs after the current
     * call and any navigation it started have finished.
     */
    private fun scheduleStoryBackPress() {
        Handler().post(
            StoryBackPressTask(this)
        )
    }

    /**
     * Created with the fragment, so it already exists when onViewCreated adds it and when
     * onDestroyView removes the same instance.
     */
    private val globalLayoutListener = StoryLayoutListener(this)

    companion object {

        // The keys written here are the ones read elsewhere in the fragment, such as storyId,
        // previousCategoryName, unityArticleSettings and shouldTrackScreenView; a null
        // toolbarMenuSettings is stored as null.
        fun newInstance(
            storyUrl: String?,
            articleId: String?,
            trackingModel: UnityStoryTrackModel?,
            needTrackScreenView: Boolean = true,
            previousCategoryName: String = "",
            toolbarMenuSettings: ToolbarMenuSettings? = null
        ) =
            StoryDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("storyId", articleId)
                    putString("storyUrl", storyUrl)
                    putSerializable("trackingModel", trackingModel)
                    putBoolean("shouldTrackScreenView", needTrackScreenView)
                    putString("previousCategoryName", previousCategoryName)
                    putSerializable("unityArticleSettings", toolbarMenuSettings)
                }
            }
    }

    /**
     * Has no body, so it relies on the interface giving a default for each of its members.
     */
    class CommunityEventsHandler : UnityArticleCommunityEventsHandler

}

/**
 * Builds a full-width, wrap-content FrameLayout that is not attached to any parent.
 */
private fun Context.anchorView(): FrameLayout = FrameLayout(this).also {
    it.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}
