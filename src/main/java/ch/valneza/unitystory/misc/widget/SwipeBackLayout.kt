/*
 * A NestedScrollView that, only when its config passes isDiscoOr12App, stops intercepting drags
 * that are mostly horizontal so that children receive them; otherwise touch handling is the
 * default. The down point is stored on ACTION_DOWN, and each ACTION_MOVE is measured against it.
 * Scroll changes are forwarded to scrollListener, and the last positive vertical offset is kept so
 * that restoreLastScrollPosition can jump back to it. onDestroy clears both references, after
 * which interception reverts to the default.
 */
package ch.valneza.unitystory.misc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.isDiscoOr12App

class SwipeBackLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : NestedScrollView(context, attrs, defStyle) {

    var unityTargetConfig: UnityTargetConfig? = null
    /**
     * Only positive offsets are stored, so scrolling back to the top keeps the previous position
     * for restoreLastScrollPosition.
     */
    private var lastScrollYPos = 0
    var scrollListener: OnScrollListener? = null
    private var touchSlop: Int = 0
    private var prevX: Float = 0F
    private var prevY: Float = 0F

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun onDestroy(){
        scrollListener = null
        unityTargetConfig = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A null config counts as not matching.
        if (unityTargetConfig?.isDiscoOr12App() != true) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                prevX = MotionEvent.obtain(ev).getX()
                prevY = MotionEvent.obtain(ev).getY()
            }
            MotionEvent.ACTION_MOVE -> {
                val evX = ev.x
                val evY = ev.y
                val xDiff = Math.abs(evX - prevX)
                val yDiff = Math.abs(evY - prevY)
                // Leave mostly horizontal moves to the children
                if (xDiff > touchSlop) {
                    // Example: with touchSlop 8, a move of 20 px across and 5 down returns false;
                    // a move of 20 across and 30 down goes to the default handling.
                    if (xDiff > yDiff) {
                        return false
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setOnSwipeListener(listener: OnSwipeListener) {
        // Currently a no-op
    }

    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (scrollY > 0) {
            lastScrollYPos = scrollY
        }
        scrollListener?.onScroll(l, t)
    }

    fun restoreLastScrollPosition() {
        if (lastScrollYPos > 0) {
            scrollTo(0, lastScrollYPos)
        }
    }

    interface OnScrollListener {
        fun onScroll(scrollX: Int, scrollY: Int)
    }

    interface OnSwipeListener {
        fun onSwipeBack()
    }
}
