/*
 * Connects a CustomViewPager to a slideshow adapter and adds wrap-around paging to it. The adapter
 * is either the fullscreen type or the inline type. When the user lands on page 0 or on the last
 * page, the page listener stores a target page. Once scrolling goes idle, it jumps to that target
 * without animation. Click and swipe callbacks are set from outside and called through the helper,
 * and onDestroy detaches the listener, callbacks and adapter. The init block runs
 * prepareViewPager, so it must stay below the onPageChanged declaration that prepareViewPager
 * registers.
 */
package ch.valneza.unitystory.ui.slideshow

import android.view.View

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.data.VisibilityState
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitystory.R
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler
import ch.valneza.unitystory.ui.fullscreen.SlideshowFullscreenViewPagerAdapter

import com.github.chrisbanes.photoview.PhotoView

import java.lang.ref.WeakReference

class CircularPagerHelper(
    private val viewPager: CustomViewPager,
    private val images: List<Image>,
    private val story: UnityArticle?,
    private val eventHandler: UnityArticleCommunityEventsHandler?,
    @LayoutRes private val resId: Int,
    private val isFullscreen: Boolean,
    val startItemPosition: Int = 0,
    private var flingCallback: (() -> Unit)? = null,
    val isSingleImage: Boolean = false,
    private val isEmbededSlideShow: Boolean = false,
    val slideShowCount: Int? = null,
    private val showActionBar: Boolean = false,
    private val unityTenantsGroup: UnityTenantsGroup,
    private var unityPreferenceUtils: UnityPreferenceUtils? = null,
    private var linkStyle: UnityLinkSpanTextStyle? = null,
    private val viewLifecycleOwner: LifecycleOwner? = null
) {
    /**
     * Only a weak reference to the context is kept; if it has been cleared, prepareViewPager does
     * nothing and no adapter is assigned.
     */
    private val contextWeakRef = WeakReference(viewPager.context)

    companion object {
        // Delay in milliseconds before each page's zoom is reset to 1.
        private const val SCALE_RESET_DURATION = 500L
    }

    /**
     * Adapter of the view pager; recreated when items are added.
     */
    private lateinit var adapter: SlideshowViewPagerAdapter

    /**
     * Held here rather than passed to the adapter, so it can be replaced after the adapter is
     * built.
     */
    private var slideClickCallback: ((Image?) -> Unit)? = null
    private var slideshowSwipeCallback: ((Int) -> Unit)? = null

    private fun prepareViewPager() {
        contextWeakRef.get()?.let { context ->
            adapter = if (isFullscreen) {
                SlideshowFullscreenViewPagerAdapter(
                    context,
                    images,
                    resId,
                    story,
                    eventHandler,
                    flingCallback,
                    isSingleImage,
                    slideShowCount,
                    showActionBar,
                    unityTenantsGroup,
                    linkStyle,
                    story?.imageKey,
                    viewLifecycleOwner
                )
            } else {
                SlideshowViewPagerAdapter(
                    context,
                    images,
                    resId,
                    unityPreferenceUtils,
                    linkStyle,
                    unityTenantsGroup,
                    story?.imageKey)
            }
            // Forwards through the field, so a later setSlideClickCallback or onDestroy takes
            // effect without rebuilding the adapter.
            adapter.setSlideClickCallback { image ->
                slideClickCallback?.invoke(image)
            }
            viewPager.adapter = adapter
            // onPageSelected treats page 0 as a wrap page, so the default start is page 1.
            viewPager.currentItem = if (startItemPosition == 0) 1 else startItemPosition
            viewPager.offscreenPageLimit = 2
            // All listeners are cleared first, so rebuilding in newItemsAdded does not register
            // onPageChanged twice.
            viewPager.clearOnPageChangeListeners()
            viewPager.addOnPageChangeListener(onPageChanged)
        }
    }

    private val onPageChanged: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            // Set when an edge page is selected and used up in onPageScrollStateChanged once
            // scrolling is idle; itemPosition is the page to jump to.
            private var shouldUpdateItem: Boolean = false
            private var itemPosition: Int = -1

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // An embedded slideshow whose image count differs from slideShowCount blocks
                // rightward drags on page 1, so page 0 cannot be reached. For example, with 3
                // images and a count of 5, page 1 only allows leftward drags.
                if (isEmbededSlideShow &&
                    (images.size != slideShowCount) &&
                    position == 1
                ) {
                    viewPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.right)
                } else {
                    viewPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.all)
                }
            }

            override fun onPageSelected(position: Int) {
                // With zero or one image there is no wrapping, no swipe callback and no zoom
                // reset.
                if (images.size <= 1) return

                // With 3 images, landing on page 0 targets page 3, and landing on the last page
                // targets page 1.
                if (position == 0) {
                    shouldUpdateItem = true
                    itemPosition = images.size
                } else if (position == adapter.count - 1) {
                    shouldUpdateItem = true
                    itemPosition = 1
                }
                // The swipe callback gets the raw pager position and is skipped while a wrap jump
                // is pending.
                if (!shouldUpdateItem) {
                    slideshowSwipeCallback?.invoke(position)
                }

                // reset scale for fullscreen mode
                if (isFullscreen) resetScalingIfNeeded()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The jump waits for the idle state so the scroll into the edge page can finish;
                // passing false makes the jump instant.
                if (state == ViewPager.SCROLL_STATE_IDLE && shouldUpdateItem) {
                    shouldUpdateItem = false
                    viewPager.setCurrentItem(itemPosition, false)
                }
            }
        }

    /**
     * Resets zoom on every attached page, not only the page just left, each after
     * SCALE_RESET_DURATION.
     */
    private fun resetScalingIfNeeded() {
        viewPager.apply {
            if (this.childCount > 0) {
                for (i in 0 until this.childCount) {
                    val imageView = getChildAt(i).findViewById<PhotoView>(R.id.uaslImageView)
                    imageView?.postDelayed({
                        imageView?.setScale(1f)
                    }, SCALE_RESET_DURATION)
                }
            }
        }
    }

    /**
     * Shows or hides, on each attached page, the view whose tag is the clickable-area id.
     */
    private fun updateCaptionVisibilityForPages(state: VisibilityState) {
        viewPager.apply {
            if (this.childCount > 0) {
                for (i in 0 until childCount) {
                    val view: View = getChildAt(i)
                        .findViewWithTag(R.id.fullscreen_slideshow_clickable_area)
                    when (state) {
                        VisibilityState.VISIBLE -> view.visibility = View.VISIBLE
                        VisibilityState.GONE -> view.visibility = View.GONE
                    }
                }
            }
        }
    }

    init {
        prepareViewPager()
    }

    /**
     * prepareViewPager rebuilds the adapter from the same images list and resets the position, so
     * the current page is saved and restored around it.
     */
    fun newItemsAdded() {
        val currentItem = viewPager.currentItem
        prepareViewPager()
        viewPager.currentItem = currentItem
    }

    /**
     * Clears every reference that could call back into the caller and detaches the pager; the
     * helper is not meant to be used after this.
     */
    fun onDestroy() {
        adapter.setSlideClickCallback(null)
        flingCallback = null
        slideClickCallback = null
        slideshowSwipeCallback = null
        viewPager.removeOnPageChangeListener(onPageChanged)
        viewPager.adapter = null
    }

    fun setSlideClickCallback(value: ((Image?) -> Unit)? = null) {
        slideClickCallback = value
    }

    fun setSlideshowSwipeCallback(value: ((Int) -> Unit)? = null) {
        slideshowSwipeCallback = value
    }

    /**
     * Inline mode ignores this. In fullscreen mode, both the adapter and the pages already
     * attached are updated.
     */
    fun updateCaptionVisibility(state: VisibilityState) {
        if (isFullscreen) {
            (adapter as? SlideshowFullscreenViewPagerAdapter)?.updateCaptionVisibility(state)
            updateCaptionVisibilityForPages(state)
        }
    }

    /**
     * Takes a raw pager index, with no wrap-around mapping.
     */
    fun updateCurrentItem(currentSlidePosition: Int) {
        viewPager.currentItem = currentSlidePosition
    }
}
