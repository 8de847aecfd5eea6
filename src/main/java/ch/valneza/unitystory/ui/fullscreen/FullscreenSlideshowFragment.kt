/*
 * Shows a fullscreen, swipeable image slideshow fed by one of two sources. The first is a
 * SlideshowStateModel held by the fragment-scoped details view model. The second is an article
 * loaded from a feed URL through the activity-scoped standalone view model, which can also deliver
 * further pages of images later. onCreate saves the activity's orientation, system UI flags and
 * status bar colour, then applies fullscreen window settings, and onDestroy writes the saved
 * values back. onActivityCreated picks the source and builds a CircularPagerHelper over the
 * binding's pager through one of the two prepareCircularPagerHelper overloads. Each overload then
 * installs swipe and click callbacks and calls the subclass hook pagerPrepared.
 */
package ch.valneza.unitystory.ui.fullscreen

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.data.VisibilityState
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.isDiscoOr12App
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.misc.extensions.fromHtml
import ch.valneza.unity.ui.misc.extensions.setFullscreen
import ch.valneza.unitystory.R
import ch.valneza.unitystory.databinding.UnitySlideshowFullscreenFragmentBinding
import ch.valneza.unitystory.di.UnityStoryInjector
import ch.valneza.unitystory.domain.SlideshowStateModel
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler
import ch.valneza.unitystory.misc.util.StorySlideshowUtils
import ch.valneza.unitystory.ui.slideshow.CircularPagerHelper
import ch.valneza.unitystory.ui.slideshow.LinkStyleProvider
import ch.valneza.unitystory.ui.viewmodel.SlideshowDetailsViewModel
import ch.valneza.unitystory.ui.viewmodel.StandaloneSlideShowViewModel
import javax.inject.Inject

open class FullscreenSlideshowFragment : Fragment() {

    companion object {
        /**
         * Number of images one page of the standalone feed is expected to hold; the swipe callback
         * uses it to decide when to request the next page.
         */
        const val PAGE_SIZE = 20
        /**
         * Bundle key under which the state model is serialized in onSaveInstanceState and read
         * back in onActivityCreated.
         */
        const val SLIDESHOW_STATE_MODEL = "slideshowStateModel"
        const val OPEN_STANDALONE_SLIDESHOW = "openStandaloneSlideShow"
        const val FEED_URL = "url"
    }

    @Inject
    lateinit var trackingManager: UnityTrackingManager

    @Inject
    lateinit var unityTargetConfig: UnityTargetConfig

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var linkStyle: LinkStyleProvider

    /**
     * Scoped to this fragment; holds the state model, the caption visibility state and the current
     * slide position.
     */
    private val slideshowDetailsViewModel: SlideshowDetailsViewModel by viewModels {
        vmFactory
    }

    /**
     * Scoped to the activity, so the loaded feed and its pages are shared with other fragments of
     * the same activity.
     */
    val slideShowViewModel: StandaloneSlideShowViewModel by activityViewModels {
        vmFactory
    }

    /**
     * Returns URL of the slideshow feed
     * Override this method and provide URL for standalone slideshow use case
     * Note: When slideshow uses article details as a base for it - do not override this method
     */
    open fun getFeedUrl(): String? {
        return null
    }

    var _binding: UnitySlideshowFullscreenFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    /**
     * Either the model restored from the saved bundle or the one taken from the details view
     * model; cleared in onDestroy.
     */
    var slideshowStateModel: SlideshowStateModel? = null
    private var circularPagerHelper: CircularPagerHelper? = null
    var unityTargetSpecificDependencies: StoryTargetSpecificDependencies =
        StoryTargetSpecificDependencies.default

    /**
     * These three stay null until saveState runs; restoreState writes back only the ones that are
     * non-null.
     */
    private var savedOrientation: Int? = null
    private var systemUiVisibility: Int? = null
    private var statusColor: Int? = null

    /**
     * Slide images for the feed path; replaced on each article emission and grown in place by
     * addNewItems when later pages arrive.
     */
    private var images: MutableList<Image> = mutableListOf()
    private val storySlideshowUtils: StorySlideshowUtils by lazy { StorySlideshowUtils() }
    private var unityArticle: UnityArticle? = null
    /**
     * Total slide count passed to onCurrentPageChanged; taken from the feed's slideCount when
     * present.
     */
    private var imageSize = 0

    open fun getEventHandler(): UnityArticleCommunityEventsHandler? {
        return null
    }

    /**
     * Called once a pager helper is built, with the story or article id, and only when that id is
     * non-null.
     */
    open fun pagerPrepared(articleId: String) {}

    open fun shouldShowActionBar(): Boolean {
        return false
    }

    open fun onArticleUpdated(data: UnityArticle?) { }

    /**
     * Refills the existing list instead of assigning a new one, then notifies the helper; e.g. 20
     * held images plus 20 new ones leave 40 in the same list.
     */
    private fun addNewItems(items: List<Image>) {
        val list = mutableListOf<Image>()
        list.addAll(images)
        list.addAll(items)

        images.clear()
        images.addAll(list)

        circularPagerHelper?.newItemsAdded()
    }

    private fun addNewSlideshowItems(slides: List<UnityArticle.EmbeddedStandaloneSlide>) {
        // Null entries returned by getSlideshowImages are dropped before appending.
        addNewItems(
            storySlideshowUtils.getSlideshowImages(
                slides = slides
            ).filterNotNull()
        )
    }

    /**
     * Hides the title for disco or 12 apps and the page counter for the PROMETHEUS group;
     * setItemsCount writes the counter text only for disco or 12 apps.
     */
    private fun changeVisibilityViewsByTenantsGroup() {
        binding.usffTitleTextView.isVisible = !unityTargetConfig.isDiscoOr12App()
        binding.usffPageCounterTextView.isVisible =
            unityTargetConfig.unityTenantsGroup != UnityTenantsGroup.PROMETHEUS
    }


    private fun close() {
        // Closes through the activity's back handling, so the fragment leaves the same way as with
        // the back button.
        requireActivity().onBackPressed()
    }

    /**
     * Builds the helper for the state-model path: it starts at the model's current slide, a fling
     * closes the screen, and swipes do not trigger paging.
     */
    private fun prepareCircularPagerHelper(stateModel: SlideshowStateModel) {
        imageSize = stateModel.slides.size

        binding.usffTitleTextView.text = stateModel.story?.title?.fromHtml()
        circularPagerHelper = CircularPagerHelper(
            viewPager = binding.usffViewPager,
            images = stateModel.slides,
            story = stateModel.story,
            eventHandler = getEventHandler(),
            resId = R.layout.unity_slide_fullscreen_page,
            isFullscreen = true,
            startItemPosition = stateModel.currentSlidePosition,
            flingCallback = { close() },
            isSingleImage = stateModel.isSingleImage,
            isEmbededSlideShow = stateModel.isSingleImage,
            slideShowCount = stateModel.slides.size,
            showActionBar = shouldShowActionBar(),
            unityTenantsGroup = unityTargetConfig.unityTenantsGroup,
            null,
            linkStyle = linkStyle.getUrlLinkStyle(context),
            viewLifecycleOwner = viewLifecycleOwner
        )

        changeVisibilityViewsByTenantsGroup()

        setPagerHelperCallbacks(openStandaloneSlideShow = false)
        stateModel.story?.id?.let { articleId ->
            pagerPrepared(articleId)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Landscape turns fullscreen on and portrait turns it off; rotation is possible because
        // setActivitySettings requests sensor orientation.
        super.onConfigurationChanged(newConfig)
        activity?.setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Leaves fullscreen first, then puts back whatever saveState captured; nothing happens when
     * the fragment has no activity.
     */
    private fun restoreState() {
        activity?.let {
            it.setFullscreen(false)
            savedOrientation?.let { savedOrientation ->
                it.requestedOrientation = savedOrientation
            }

            systemUiVisibility?.let { systemUiVisibility ->
                it.window?.decorView?.systemUiVisibility = systemUiVisibility
            }

            statusColor?.let { statusColor ->
                it.window?.statusBarColor = statusColor
            }
        }
    }

    /**
     * Must run before setActivitySettings changes these values, otherwise restoreState would write
     * back the fullscreen values.
     */
    private fun saveState() {
        activity?.let {
            savedOrientation = it.requestedOrientation
            systemUiVisibility = it.window?.decorView?.systemUiVisibility
            statusColor = it.window?.statusBarColor
        }
    }

    private fun setActivitySettings() {
        saveState()
        // The flag lets the window paint the status bar background, which the statusBarColor set
        // below needs in order to show.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        context?.let {
            activity?.window?.statusBarColor = ContextCompat.getColor(
                it,
                R.color.unityFullscreenBackgroundColor
            )
            // Zero clears every system UI visibility flag the activity had set.
            activity?.window?.decorView?.systemUiVisibility = 0
        }
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    private fun setItemsCount(position: Int) {
        if (unityTargetConfig.isDiscoOr12App()) {
            // The position is shown as received; position 3 with a count of 12 gives "3 / 12".
            binding.usffPageCounterTextView.text =
                "${position}${" / "}${circularPagerHelper?.slideShowCount}"
        }
    }

    /**
     * The openStandaloneSlideShow flag selects between feed paging and disco swipe tracking; both
     * branches then update the details view model position and the counter.
     */
    private fun setPagerHelperCallbacks(openStandaloneSlideShow: Boolean) {
        circularPagerHelper?.apply {
            setSlideClickCallback {
                slideshowDetailsViewModel.slideItemClicked()
            }
            setSlideshowSwipeCallback { newPosition ->
                slideshowDetailsViewModel.updateCurrentSlidePosition(newPosition)

                if (openStandaloneSlideShow) {
                    slideShowViewModel.onCurrentPageChanged(
                        images,
                        newPosition,
                        true,
                        imageSize
                    )

                    val slideshow = slideShowViewModel._slides.value?.content?.slideshow
                    val count = slideshow?.slideCount ?: 0
                    // A page is requested only when the total exceeds PAGE_SIZE, not all images
                    // are loaded and the loaded count is a whole number of pages. With 45 slides
                    // and 20 loaded, reaching position 20 loads more; at 45 loaded nothing is
                    // requested.
                    if (count > PAGE_SIZE && images.size < count && images.size % PAGE_SIZE == 0) {
                        if (newPosition == images.size) {
                            val nextPageUrl = slideShowViewModel._slides.value?.content?.nextpage
                            slideShowViewModel.loadSlideShowNextPageIfAvailable(nextPageUrl)
                        }
                    }
                } else {
                    if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.DISCO) {
                        trackFullscreenGallerySwipeForDisco(newPosition)
                    }
                }
                setItemsCount(newPosition)
            }
        }
        // Shows the counter for the starting slide, or 1 when no helper exists.
        setItemsCount(circularPagerHelper?.startItemPosition ?: 1)
    }

    private fun trackFullscreenGallerySwipeForDisco(newPosition: Int) {
        // Nothing is tracked while unityArticle is null; the previous picture index is always sent
        // as -1.
        unityArticle?.let {
            trackingManager.trackGallerySwipe(
                article = it,
                slideShowId = unityArticle?.id,
                lastPictureIndex = -1,
                currentPictureIndex = newPosition,
                isFullscreen = true
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Toggles the header together with the pager's own captions.
        slideshowDetailsViewModel.captionVisibilityState.observe(viewLifecycleOwner) {
            when (it) {
                VisibilityState.VISIBLE -> binding.usffHeaderContainer.isVisible = true
                VisibilityState.GONE -> binding.usffHeaderContainer.isVisible = false
            }
            circularPagerHelper?.updateCaptionVisibility(it)
        }
        val feedUrl = getFeedUrl()
        slideShowViewModel.setSlideShowUrl(feedUrl)

        // An empty URL counts the same as null and selects the state-model path.
        if (feedUrl.isNullOrEmpty()) {
            slideshowDetailsViewModel.slideshowStateModel?.let {
                unityArticle = it.story
                onArticleUpdated(unityArticle)
                prepareCircularPagerHelper(it)
            } ?: kotlin.run {
                // With no state model, the close is posted with a 50 ms delay so it runs after
                // this callback returns. The return also skips saved-state handling and the
                // next-page observer.
                binding.usffTitleTextView.postDelayed({
                    close()
                }, 50)
                return
            }
        } else {
            // Each emitted article rebuilds the helper from the whole article, resetting to the
            // first slide.
            slideShowViewModel._slides.observe(viewLifecycleOwner, { article ->
                unityArticle = article
                onArticleUpdated(article)
                prepareCircularPagerHelper(article)
            })
        }

        // After recreation, the bundle's model is pushed back into the view model so that later
        // saves and swipes use it.
        slideshowStateModel = if (savedInstanceState != null) {
            val model =
                savedInstanceState.getSerializable(SLIDESHOW_STATE_MODEL) as SlideshowStateModel?
            if (model != null) {
                slideshowDetailsViewModel.slideshowStateModel = model
            }
            model
        } else {
            slideshowDetailsViewModel.slideshowStateModel
        }

        // Whenever a model is found, the helper is built again from it, so a restored model
        // replaces the one used above.
        slideshowStateModel?.let { model ->
            unityArticle = model.story
            onArticleUpdated(unityArticle)
            prepareCircularPagerHelper(model)
        }

        // A null page adds nothing, because it becomes an empty list.
        slideShowViewModel.slideshowNextPageLoaded.observe(viewLifecycleOwner, { imageTemplates ->
            addNewSlideshowItems(imageTemplates.orEmpty())
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first; setActivitySettings runs here so the window state is captured
        // once per fragment instance.
        UnityStoryInjector.inject(this)
        setActivitySettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UnitySlideshowFullscreenFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Restored in onDestroy rather than onDestroyView, so the fullscreen settings survive a
        // view being recreated.
        restoreState()
        slideshowStateModel = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The helper is released while the view still exists; the helper and binding are then
        // dropped so neither outlives the view.
        circularPagerHelper?.onDestroy()
        super.onDestroyView()
        circularPagerHelper = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Single-image helpers skip the fullscreen slideshow view tracking.
        if (circularPagerHelper?.isSingleImage == true) {
            return
        }
        unityArticle?.let {
            trackingManager.trackFullscreenSlideshowCustomView(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's model, not the slideshowStateModel field; nothing is saved when
        // it is null.
        slideshowDetailsViewModel.slideshowStateModel?.let {
            outState.putSerializable(SLIDESHOW_STATE_MODEL, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.usffCloseImageView.setOnClickListener {
            close()
        }
    }

    private fun prepareCircularPagerHelper(unityArticle: UnityArticle) {
        // Without a slideCount, this falls back to the size of the list held before it is replaced
        // below.
        imageSize = unityArticle.content?.slideshow?.slideCount ?: images.size
        binding.usffTitleTextView.text = unityArticle.content?.slideshow?.title?.fromHtml()

        // Starts from a new list built from the article's slides; missing slides give an empty
        // list.
        images = storySlideshowUtils.getSlideshowImages(
            slides = unityArticle.content?.slides ?: emptyList()
        ).filterNotNull().toMutableList()

        // For the feed path the helper starts at slide 0, has no fling callback, and is never
        // treated as a single image.
        circularPagerHelper = CircularPagerHelper(
            viewPager = binding.usffViewPager,
            images = images,
            story = unityArticle,
            eventHandler = getEventHandler(),
            resId = R.layout.unity_slide_fullscreen_page,
            isFullscreen = true,
            startItemPosition = 0,
            flingCallback = null,
            isSingleImage = false,
            isEmbededSlideShow = true,
            slideShowCount = unityArticle.content?.slideshow?.slideCount ?: images.size,
            showActionBar = shouldShowActionBar(),
            unityTenantsGroup = unityTargetConfig.unityTenantsGroup,
            null,
            linkStyle = linkStyle.getUrlLinkStyle(context),
            viewLifecycleOwner = viewLifecycleOwner
        )

        changeVisibilityViewsByTenantsGroup()

        // Enables next-page loading on swipes.
        setPagerHelperCallbacks(openStandaloneSlideShow = true)
        unityArticle.id?.let { articleId ->
            pagerPrepared(articleId)
        }
    }
}
