/*
 * Shows an article's images as an inline slideshow pager whose height comes from its width, a
 * tenant-specific aspect ratio and the current slide's caption height. init must run first: it
 * fills the shared images list, injects dependencies, builds the CircularPagerHelper over that
 * list and registers with the view model. A slide tap builds a fullscreen model and asks the view
 * model to open it. Swipes report the new page to the view model, and the view model's change
 * callbacks move the pager back through the helper. Horizontal drags keep the parent from
 * intercepting touches until the gesture ends.
 */
package ch.valneza.unitystory.ui.slideshow

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.config.isDiscoOr12App
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitystory.R
import ch.valneza.unitystory.di.UnityStoryComponent
import ch.valneza.unitystory.domain.SlideshowStateModel
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import ch.valneza.unitystory.ui.viewmodel.SlideshowViewPagerViewModel

import javax.inject.Inject

class SlideshowInArticleViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : CustomViewPager(context, attrs) {

    /**
     * These injected fields are set only when init calls unityStoryComponent.inject, so reading
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var slideshowViewPagerViewModel: SlideshowViewPagerViewModel

    @Inject
    lateinit var unityTargetConfig: UnityTargetConfig

    @Inject
    lateinit var linkStyle: LinkStyleProvider

    @Inject
    lateinit var unityPreferenceUtils: UnityPreferenceUtils

    /**
     * The same list object is handed to the helper, so later changes are made in place rather than
     * by replacing the list.
     */
    private val images = mutableListOf<Image>()
    /**
     * Assigned in prepareViewPage, so addNewItems and updateCurrentItem need init to have run
     * first.
     */
    private lateinit var circularPagerHelper: CircularPagerHelper
    private var minSwipeThreshold = context.convertDpToPixels(2)
    /**
     * Lazy, so unityTargetConfig is read on the first slide tap, after injection has happened.
     */
    private val fullscreenSlideshowComposer: FullscreenSlideshowProvider by lazy {
        FullscreenSlideshowProvider(unityTargetConfig)
    }
    private val slideShowChangeListener = object : SlideshowViewPagerViewModel.SlideShowChangeListener {

        override fun onSlideShowChanged(slideshowStateModel: SlideshowStateModel, currentImage: Image?) {
            if (unityTargetConfig.isDiscoOr12App()) {
                // Looks up the state's current image by id, so a state image that is not in this
                // pager's list is ignored.
                val position = images.indexOfFirst { it?.id == slideshowStateModel.currentImage?.id }
                if (position == -1) {
                    return
                }
                // In this branch pager items are one ahead of list indices: an image at index 2
                // selects item 3.
                updateCurrentItem(position + 1)
            } else {
                // Other tenants take the position from the state model unchanged.
                updateCurrentItem(slideshowStateModel.currentSlidePosition)
            }
        }
    }

    /**
     * Only one of the three when blocks matches a given action. DOWN stores the start point. A
     * MOVE of dx 30, dy 10 counts as horizontal and blocks parent interception, while dx 10, dy 30
     * leaves it alone. UP or CANCEL releases the block again.
     */
    private fun disableTouchEventForParent(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialXValue = ev.x
                initialYValue = ev.y
            }
        }
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (Math.abs(ev.x - initialXValue) > Math.abs(ev.y - initialYValue))
                    parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        when (ev.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    private fun initPageChangedListener() {
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Relayout on selection makes onMeasure run again, so the height follows the newly
            // current slide's caption.
            override fun onPageSelected(position: Int) {
                requestLayoutUpdate(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun prepareViewPage(id: String, story: UnityArticle?) {
        // PROMETHEUS gets the article slide layout, and every other tenant group gets the disco
        // layout.
        val slideCustomLayout =
            if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
                R.layout.unity_article_slide_layout
            } else {
                R.layout.unity_disco_slide_layout
            }

        circularPagerHelper = CircularPagerHelper(
                this,
                images,
                story,
                null,
                slideCustomLayout,
                false,
                unityTenantsGroup = unityTargetConfig.unityTenantsGroup,
                unityPreferenceUtils = unityPreferenceUtils,
                linkStyle = linkStyle.getUrlLinkStyle(context)
        ).apply {
            setSlideClickCallback {
                // The composer gets the tapped slide, the article, the full image list and the
                // pager's currentItem. Its images are stripped of nulls and copied before being
                // sent to the view model.
                val openFullScreenModel = fullscreenSlideshowComposer.prepareFullscreenSlideshow(it,
                        story,
                        images,
                        currentItem)
                slideshowViewPagerViewModel.openFullScreen(
                        id = id,
                        images = openFullScreenModel.images.filterNotNull().toMutableList(),
                        story = story,
                        currentSlidePosition = openFullScreenModel.slidePosition,
                        isSingleImage = false
                )
            }
            // Swipes report the new page as not fullscreen.
            setSlideshowSwipeCallback { newPosition ->
                slideshowViewPagerViewModel.onCurrentPageChanged(images, newPosition, isFullscreen = false)
            }
        }
    }

    /**
     * Builds the combined list first, then clears and refills the shared list in place so the
     * helper keeps the same reference. The helper is notified even when items is empty.
     */
    fun addNewItems(items: List<Image>) {
        val newItems = mutableListOf<Image>().apply {
            addAll(images)
            addAll(items)
        }
        images.clear()
        images.addAll(newItems)
        circularPagerHelper.newItemsAdded()
    }

    private fun requestLayoutUpdate(position: Int) {
        // Positions at or past the child count are skipped: position 5 with 3 attached children
        // does nothing.
        if (childCount > position) {
            getChildAt(position).requestLayout()
        }
    }

    private fun updateCurrentItem(position: Int) {
        // The helper moves the pager first, and the relayout then resizes for the new caption.
        circularPagerHelper.updateCurrentItem(position)
        requestLayoutUpdate(position)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return super.canScrollHorizontally(direction)
    }

    fun init(
            id: String,
            imagesList: List<Image>,
            story: UnityArticle?,
            eventHandler: UnityArticleEventsHandler,
            unityStoryComponent: UnityStoryComponent
    ) {
        // Images must be in the list before prepareViewPage hands it to the helper. Injection must
        // come before it too, because it reads unityTargetConfig, unityPreferenceUtils and
        // linkStyle.
        images.addAll(imagesList)
        unityStoryComponent.inject(this)

        prepareViewPage(id, story)

        slideshowViewPagerViewModel.initWithArticle(id, story)
        slideshowViewPagerViewModel.setOnSlideShowChangedListener(slideShowChangeListener)
        initPageChangedListener()
    }

    override fun onDetachedFromWindow() {
        // Unregisters before detaching so the view model stops moving a pager that is leaving the
        // window.
        slideshowViewPagerViewModel.removeOnSlidShowChangeListener()
        super.onDetachedFromWindow()
    }

    /**
     * Shared between onInterceptTouchEvent and onTouchEvent, because one gesture may reach either
     * method.
     */
    private var initialXValue: Float = 0f
    private var initialYValue: Float = 0f

    // disable touch event for parent

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Feeds the same tracker that onTouchEvent uses, so the parent is blocked even while a
        // child is handling the gesture.
        disableTouchEventForParent(event)
        return super.onInterceptTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        //get the caption height
        val viewPagerCount = childCount
        var captionTextHeight = 0
        if (viewPagerCount > 0) {
            for (i in 0 until viewPagerCount) {
                val child = getChildAt(i)
                // Slides are tagged under the caption view id with their position. Only the child
                // whose tag equals currentItem supplies the caption height.
                if (child.getTag(R.id.uaslCaptionTextView) == currentItem) {
                    // A matching slide without a caption view adds no height.
                    val captionTextView = child.findViewById<TextView>(R.id.uaslCaptionTextView) ?: break
                    // Keeps the caption's measured width and leaves the height unspecified, so a
                    // wrapped caption reports its full height.
                    captionTextView.measure(
                            MeasureSpec.makeMeasureSpec(
                                    captionTextView.measuredWidth,
                                    MeasureSpec.EXACTLY
                            ),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    captionTextHeight = captionTextView.measuredHeight
                    break
                }
            }
        }

        val width = measuredWidth
        // Width 1080 with a 120 caption gives 1080 / 1.4275 + 120 ≈ 876 for PROMETHEUS, and 1080 /
        // 1.5 + 120 = 840 otherwise. The fraction is truncated by toInt.
        val height =
                (width.toDouble() / (
                        if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
                            SLIDESHOW_ASPECT_RATIO
                        } else {
                            //disco slider is 1.5
                            SLIDESHOW_DISCO_ASPECT_RATIO
                        }
                        ) + captionTextHeight).toInt()

        setMeasuredDimension(width, height)

        //Measure Children
        measureChildren(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        disableTouchEventForParent(event)
        return super.onTouchEvent(event)
    }

    companion object {
        private const val SLIDESHOW_ASPECT_RATIO = 1.4275
        private const val SLIDESHOW_DISCO_ASPECT_RATIO = 1.5
    }
}
