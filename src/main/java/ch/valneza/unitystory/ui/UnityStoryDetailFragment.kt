package ch.valneza.unitystory.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitystory.R
import ch.valneza.unitystory.databinding.UnitystoryDetailsFragmentBinding
import ch.valneza.unitystory.di.UnityStoryComponent
import ch.valneza.unitystory.di.UnityStoryInjector
import ch.valneza.unitystory.domain.SlideshowManager
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import ch.valneza.unitystory.misc.widget.SwipeBackLayout
import ch.valneza.unitystory.navigation.StorySlideNavigator
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel
import ch.valneza.unitystory.ui.viewmodel.StoryOverlayViewModel
import ch.valneza.unitystory.ui.viewmodel.UnityStoryViewModel
import javax.inject.Inject

/**
 * The native story screen of the story library: loads the story named in the arguments through
 * UnityStoryViewModel, renders its html in a UnityWebView and lays the overlays (slideshows,
 * videos, ads, rating, footer) over the slots the page reports through StoryDetailsJSObject.
 * Apps extend it and hand in their event handlers and target-specific dependencies.
 *
 * Arguments: "storyId", "storyUrl", "trackingModel" (UnityStoryTrackModel), "categoryId",
 * "shouldFetch".
 */
open class UnityStoryDetailFragment : Fragment() {

    @Inject
    lateinit var remoteConfigValues: UnityFBConfigValuesProvider

    @Inject
    lateinit var unityTargetConfig: UnityTargetConfig

    @Inject
    lateinit var unityPreferenceUtils: UnityPreferenceUtils

    @Inject
    lateinit var trackingManager: UnityTrackingManager

    @Inject
    lateinit var unityBrivetroManager: UnityBrivetroManager

    @Inject
    lateinit var videoPortalUseCase: VideoPortalUseCase

    @Inject
    lateinit var adStatusController: AdStatusController

    @Inject
    lateinit var unityFBConfigValuesProvider: UnityFBConfigValuesProvider

    lateinit var unityStoryComponent: UnityStoryComponent

    /**
     * The component's slide navigator; apps set its listener to open the fullscreen slideshow.
     */
    lateinit var storySlideNavigator: StorySlideNavigator

    val slideshowManager: SlideshowManager
        get() = SlideshowManager.getInstance()

    val storyViewModel: UnityStoryViewModel by viewModels { unityStoryComponent.viewModelFactory }

    private val overlayViewModel: StoryOverlayViewModel by viewModels { unityStoryComponent.viewModelFactory }

    private val ratingViewModel: ContentRatingViewModel by viewModels { unityStoryComponent.viewModelFactory }

    private var binding: UnitystoryDetailsFragmentBinding? = null

    var storyMainPanel: SwipeBackLayout? = null
        private set

    lateinit var storyWebClient: UnityWebViewClient
        private set

    var storyJSObject: StoryDetailsJSObject? = null
        private set

    private var contentScrollCallback: ((scrollX: Int, scrollY: Int) -> Unit)? = null
    private var reportsPositionElementsListener: StoryDetailsJSObject.ReportsPositionElementsListener? = null
    private var articleLengthListener: StoryDetailsJSObject.ArticleLengthListener? = null

    open fun getTargetSpecificDependencies(): StoryTargetSpecificDependencies =
        StoryTargetSpecificDependencies.default

    open fun getUnityArticleEventsHandler(): UnityArticleEventsHandler =
        object : UnityArticleEventsHandler {}

    open fun getUnityArticleCommunityEventsHandler(): UnityArticleCommunityEventsHandler =
        object : UnityArticleCommunityEventsHandler {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unityStoryComponent = UnityStoryInjector.inject(this)
        storySlideNavigator = unityStoryComponent.storyPostCommentNavigator
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UnitystoryDetailsFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        storyMainPanel = binding.storyMainPanel.apply {
            unityTargetConfig = this@UnityStoryDetailFragment.unityTargetConfig
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, _, _ ->
                storyJSObject?.onScroll(scrollY)
                contentScrollCallback?.invoke(scrollX, scrollY)
            })
        }

        val eventsHandler = getUnityArticleEventsHandler()
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        storyWebClient = UnityWebViewClient(eventsHandler, requireContext())
        webView.webViewClient = storyWebClient

        val storyTargetSpecificAPI = getTargetSpecificDependencies().storyTargetSpecificAPI
        storyJSObject = StoryDetailsJSObject(
            eventsHandler,
            webView.parent as ViewGroup,
            webView,
            OverlayViewFactory(
                viewLifecycleOwner = viewLifecycleOwner,
                context = requireContext(),
                eventHandler = eventsHandler,
                unityArticleCommunityEventsHandler = getUnityArticleCommunityEventsHandler(),
                unityTargetConfig = unityTargetConfig,
                trackingManager = trackingManager,
                unityBrivetroManager = unityBrivetroManager,
                videoPortalUseCase = videoPortalUseCase,
                unityPreferenceUtils = unityPreferenceUtils,
                adStatusController = adStatusController,
                unityStoryComponent = unityStoryComponent,
                storyTargetSpecificActions = storyTargetSpecificAPI
            ),
            unityStoryComponent.slideshowViewPagerViewModel,
            unityStoryComponent.oEmbedManager,
            unityStoryComponent.pollsManager,
            unityTargetConfig,
            unityFBConfigValuesProvider,
            storyTargetSpecificAPI
        ).apply {
            unityStoryViewModel = storyViewModel
            overlayViewModel = this@UnityStoryDetailFragment.overlayViewModel
            ratingViewModel = this@UnityStoryDetailFragment.ratingViewModel
            reportsPositionElementListener = reportsPositionElementsListener
            articleLengthListener = this@UnityStoryDetailFragment.articleLengthListener
        }
        webView.addJavascriptInterface(storyJSObject!!, STORY_JS_INTERFACE)

        storyViewModel.slideshowNextPageLoaded.observe(viewLifecycleOwner) {
            storyJSObject?.addNewSlideshowItems(it)
        }
        storyViewModel.articleData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> binding.insProgressBar.beVisible()
                Resource.Status.SUCCESS -> {
                    binding.insProgressBar.beGone()
                    val result = resource.data ?: return@observe onError(false)
                    ratingViewModel.storyTrackModel = storyViewModel.storyTrackModel
                    openStory(result.unityArticle, result.storyHtml.orEmpty())
                }
                Resource.Status.ERROR -> {
                    binding.insProgressBar.beGone()
                    // A story of a type the native screen does not show comes with its article:
                    // it is handed to the app to open as a web page (its path under the web view
                    // root), and the error counts as handled.
                    val article = resource.data?.unityArticle
                    if (article != null) {
                        eventsHandler.openWebsiteUrl(false, unityFBConfigValuesProvider.getStoryUrlForWebView(article.content?.meta?.url), true, article)
                    }
                    onError(article != null)
                }
            }
        }
        loadStory()
    }

    /**
     * Loads (again) the story named in the arguments.
     */
    open fun loadStory() {
        val arguments = arguments ?: return
        val storyId = arguments.getString(STORY_ID).orEmpty()
        storyViewModel.loadStory(
            storyId,
            arguments.getString(STORY_URL),
            arguments.getSerializable(TRACKING_MODEL) as? UnityStoryTrackModel,
            arguments.getString(CATEGORY_ID),
            null,
            arguments.getBoolean(SHOULD_FETCH, false)
        )
    }

    /**
     * Shows the story html; the overlays of a previously shown story are removed first.
     */
    open fun openStory(article: UnityArticle, htmlText: String) {
        val binding = binding ?: return
        storyJSObject?.clearOverlays()
        binding.webView.setTag(R.id.storyId, article.id)
        binding.storyMainPanel.beVisible()
        binding.webView.openStory(article, htmlText)
    }

    /**
     * Called when the story could not be shown; isErrorHandled tells whether the base class has
     * already dealt with it.
     */
    open fun onError(isErrorHandled: Boolean) {}

    open fun openSlideShow() {
        getUnityArticleEventsHandler().openSlideShow()
    }

    /**
     * Returns true when an overlay (an inline video in fullscreen) consumed the back press.
     */
    open fun onBackPressed(): Boolean {
        return storyJSObject?.onBackPressed() ?: false
    }

    fun setContentScrollCallback(callback: ((scrollX: Int, scrollY: Int) -> Unit)?) {
        contentScrollCallback = callback
    }

    fun setReportsPositionElementsListener(listener: StoryDetailsJSObject.ReportsPositionElementsListener?) {
        reportsPositionElementsListener = listener
        storyJSObject?.reportsPositionElementListener = listener
    }

    fun setArticleLengthListener(listener: StoryDetailsJSObject.ArticleLengthListener?) {
        articleLengthListener = listener
        storyJSObject?.articleLengthListener = listener
    }

    override fun onDestroyView() {
        storyJSObject?.onDestroy()
        storyJSObject = null
        storyMainPanel?.onDestroy()
        storyMainPanel = null
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val STORY_JS_INTERFACE = "storyDetails"
        const val STORY_ID = "storyId"
        const val STORY_URL = "storyUrl"
        const val TRACKING_MODEL = "trackingModel"
        const val CATEGORY_ID = "categoryId"
        const val SHOULD_FETCH = "shouldFetch"
    }
}
