/*
 * Restyles each page that the shared slideshow pager adapter builds so it suits fullscreen
 * display. After the parent inflates a page, instantiateItem looks up the caption, counter, bottom
 * overlay, action bar and separator. It then applies the current caption visibility, attaches a
 * fling listener that calls flingCallback, and shows or hides parts according to the tenant group.
 * In landscape the caption gets side margins computed from the screen size. captionVisibility is
 * read only while a page is created, so a change affects only pages built after it.
 */
package ch.valneza.unitystory.ui.fullscreen

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.data.VisibilityState
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.misc.extensions.beGoneIf
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.unity.ui.misc.extensions.getScreenHeight
import ch.valneza.unity.ui.misc.extensions.getScreenWidth
import ch.valneza.unitystory.R
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler
import ch.valneza.unitystory.ui.actionbar.InlineActionBarView
import ch.valneza.unitystory.ui.slideshow.SlideshowViewPagerAdapter
import ch.valneza.unitystory.ui.slideshow.UnityLinkSpanTextStyle

import com.github.chrisbanes.photoview.OnSingleFlingListener
import com.github.chrisbanes.photoview.PhotoView

class SlideshowFullscreenViewPagerAdapter(
    val context: Context,
    private val items: List<Image>,
    resId: Int,
    private val story: UnityArticle?,
    private val eventHandler: UnityArticleCommunityEventsHandler?,
    private val flingCallback: (() -> Unit)? = null,
    private val isSingleImage: Boolean,
    private var slideshowCount: Int? = null,
    private val showActionBar: Boolean,
    private val unityTenantsGroup: UnityTenantsGroup,
    linkStyle: UnityLinkSpanTextStyle? = null,
    imageKey: String? = "1200px",
    private val viewLifecycleOwner: LifecycleOwner? = null
) : SlideshowViewPagerAdapter(
    context, items, resId, linkStyle = linkStyle,
    unityTenantsGroup = unityTenantsGroup,
    imageKey = imageKey
) {

    /**
     * Read from a string resource on each access, not taken from the parent adapter.
     */
    override val creditColor: String
        get() = context.getString(R.string.unityFullScreenCreditColor)

    /**
     * Joins the two numbers as passed, e.g. 3 and 12 give "3/12"; no offset is added here.
     */
    override fun getCounter(position: Int, size: Int): String {
        return ("$position/$size")
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // Every view looked up below must exist in the inflated layout, except the image view,
        // because each !! throws when its id is missing.
        val view = super.instantiateItem(container, position)

        val uaslImageView = view.findViewById<ImageView?>(R.id.uaslImageView)
        val uaslCaptionTextView = view.findViewById<TextView>(R.id.uaslCaptionTextView)!!
        val uaslPageCounterTextView = view.findViewById<TextView>(R.id.uaslPageCounterTextView)!!
        val uaslBottomOverlay = view.findViewById<View>(R.id.usfpBottomOverlay)!!
        val actionBarView = view.findViewById<InlineActionBarView>(R.id.usfpActionBarView)!!
        val separatorView = view.findViewById<View>(R.id.usfpSeparatorView)!!

        uaslImageView?.setBackgroundColor(Color.TRANSPARENT)

        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            uaslCaptionTextView.computeSideMargin()
        }

        when (captionVisibility) {
            VisibilityState.VISIBLE -> uaslBottomOverlay.visibility = View.VISIBLE
            VisibilityState.GONE -> uaslBottomOverlay.visibility = View.GONE
        }

        uaslBottomOverlay.run {
            // tag the overlay as the clickable area of the fullscreen slideshow
            tag = R.id.fullscreen_slideshow_clickable_area
        }

        // Fling handling is attached only when the image view is a PhotoView; any other image
        // view, or none at all, gets no fling handling.
        val interceptorPhotoView = uaslImageView as? PhotoView

        interceptorPhotoView?.run {
            setOnSingleFlingListener(onSingleFlingListener)
        }

        actionBarView.run {
            getChildAt(0).background = null // remove background

            setStory(story, viewLifecycleOwner)

            eventHandler?.let { eventHandler ->
                setEventHandler(eventHandler)
            }

            beVisibleIf(showActionBar)
        }

        // The separator is removed for DISCO and TWELVE_APP and left as laid out for every other
        // group.
        separatorView.beGoneIf(
            unityTenantsGroup == UnityTenantsGroup.DISCO || unityTenantsGroup == UnityTenantsGroup.TWELVE_APP
        )

        // Only PROMETHEUS shows a page counter, and only when there is more than one image; it
        // also switches the action bar to standalone slideshow use, while every other group hides
        // the counter.
        if (unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
            uaslPageCounterTextView.run {
                visibility = if (isSingleImage) View.GONE else View.VISIBLE
            }
            actionBarView.setupStandaloneSlideshowUsage()
        } else {
            uaslPageCounterTextView.visibility = View.GONE
        }

        return view
    }

    /**
     * Falls back to the number of images held when no slideshowCount was given.
     */
    override val counterSize: Int
        get() = slideshowCount ?: items.size

    /**
     * Sets equal left and right margins of (screenWidth − adjustedWidth) / 2 plus the 14 dp
     * offset, where adjustedWidth reduces to screenHeight × IMAGE_RATIO. For example, a 2000×1000
     * px screen at 3 px per dp gives adjustedWidth 1427 and an offset of 42, so 2000 − (1427 − 84)
     * = 657, halved and truncated to 328. The caption's layout params must be ConstraintLayout
     * params, or the cast throws.
     */
    private fun TextView.computeSideMargin() {
        val screenWidth = this@SlideshowFullscreenViewPagerAdapter.context.getScreenWidth()
        val imageRatio = screenWidth.toFloat() / this@SlideshowFullscreenViewPagerAdapter.context.getScreenHeight() / IMAGE_RATIO

        // width of the image when it is scaled to the screen height
        val adjustedWidth = screenWidth.toDouble() / imageRatio

        // the screen width minus the image width, keeping the caption side offsets on both sides
        val totalSideMargin = screenWidth.toDouble() - (adjustedWidth - this@SlideshowFullscreenViewPagerAdapter.context.convertDpToPixels(
            dp = FULLSCREEN_LANDSCAPE_CAPTION_SIDE_OFFSET_DP
        ) * 2)

        // integers only
        (totalSideMargin / 2).toInt().apply {
            (this@computeSideMargin.layoutParams as ConstraintLayout.LayoutParams).run {
                leftMargin = this@apply
                rightMargin = this@apply
            }
        }
    }

    /**
     * Only stores the state; views already built are not touched.
     */
    fun updateCaptionVisibility(state: VisibilityState) {
      captionVisibility = state
    }

    private var captionVisibility: VisibilityState = VisibilityState.VISIBLE

    // This interface has a more "loose" definition for triggering the specific handler in comparison with SimpleOnGestureListener
    private val onSingleFlingListener = OnSingleFlingListener { e1, e2, velocityX, velocityY ->
        flingCallback?.invoke()
        // Reports the fling as not handled after notifying the callback.
        false
    }

    companion object {
        private const val FULLSCREEN_LANDSCAPE_CAPTION_SIDE_OFFSET_DP = 14
        private const val IMAGE_RATIO = 1.427
    }

}
