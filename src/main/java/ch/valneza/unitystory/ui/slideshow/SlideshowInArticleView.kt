/*
 * Shows an inline slideshow inside an article as a frame holding a view pager of images plus
 * previous and next arrow views. The constructor inflates a layout chosen by tenant group, gives
 * the images, story and event handler to the pager, and wires the arrows to page scrolling.
 * Afterwards addNewItems feeds more images to the same pager, and onSizeChanged keeps both arrows
 * as tall as a 16:9 area of the current width.
 */
package ch.valneza.unitystory.ui.slideshow

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.misc.extensions.getUnityTargetConfig
import ch.valneza.unitystory.R
import ch.valneza.unitystory.di.UnityStoryComponent
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler

class SlideshowInArticleView : FrameLayout {

    val slideshowId: String
    var cachedWidth: Int = 0

    constructor(
        id: String,
        context: Context,
        images: List<Image>,
        story: UnityArticle?,
        eventHandler: UnityArticleEventsHandler,
        unityStoryComponent: UnityStoryComponent
    ) : super(context) {
        this.slideshowId = id
        // A width of -1 never equals a real width, so the first onSizeChanged always sizes the
        // arrows.
        cachedWidth = -1
        val view = View.inflate(
            context,
            if (context.getUnityTargetConfig().unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
                R.layout.unity_story_inline_slideshow
            } else {
                R.layout.unity_story_inline_disco_slideshow
            },
            this
        )
        val viewpager = view.findViewById<SlideshowInArticleViewPager>(R.id.usisViewPager)
        viewpager?.init(id, images, story, eventHandler, unityStoryComponent)
        val leftArrow = view.findViewById<View>(R.id.usisPrevView)
        leftArrow?.setOnClickListener {
            viewpager?.arrowScroll(View.FOCUS_LEFT)
        }
        val rightArrow = view.findViewById<View>(R.id.usisNextView)
        rightArrow?.setOnClickListener {
            viewpager?.arrowScroll(View.FOCUS_RIGHT)
        }
    }

    // Arrow views get the height of a 16:9 area of the given width
    private fun setViewHeight(arrow: View?, w: Int) {
        // Posting applies the new height in a later message, outside the running size callback.
        arrow?.post {
            val params = arrow.layoutParams
            // For example, w = 1080 gives 607, because 607.5 is truncated.
            params.height = (w * 9.0 / 16.0).toInt()
            arrow.layoutParams = params
        }
    }

    fun addNewItems(items: List<Image>) {
        // The pager is looked up again on each call, and the call does nothing if the layout has
        // no such view.
        findViewById<SlideshowInArticleViewPager>(R.id.usisViewPager)?.addNewItems(items)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Comparing against the cached width skips the height updates when only the height
        // changed.
        if (cachedWidth != w) {
            cachedWidth = w
            setViewHeight(findViewById(R.id.usisPrevView), w)
            setViewHeight(findViewById(R.id.usisNextView), w)
        }
    }
}
