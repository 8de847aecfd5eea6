/*
 * A ViewPager that can be limited to swipes in one direction only, or none, through
 * setAllowedSwipeDirection. Both onInterceptTouchEvent and onTouchEvent ask IsSwipeAllowed first
 * and return false, consuming nothing, when it refuses. Exceptions thrown by the ViewPager's own
 * handlers are caught and printed, and also turned into false. CircularPagerHelper changes the
 * direction from onPageScrolled.
 */
package ch.valneza.unitystory.ui.slideshow

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

open class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    enum class SwipeDirection {
        all,
        left,
        right,
        none
    }

    /**
     * X position of the last ACTION_DOWN, recorded only in left or right mode, and used to judge
     * which way a drag is moving.
     */
    private var initialXValue: Float = 0f

    private var direction = SwipeDirection.all

    private fun IsSwipeAllowed(event: MotionEvent): Boolean {
        when {
            direction == SwipeDirection.all -> return true
            direction == SwipeDirection.none -> return false
            event.action == MotionEvent.ACTION_DOWN -> {
                initialXValue = event.x
                return true
            }
            event.action == MotionEvent.ACTION_MOVE -> {
                try {
                    val diffX = event.x - initialXValue
                    // In right mode, a finger moving to the right (positive diffX) is refused; in
                    // left mode, a finger moving to the left is refused. Up, cancel and other
                    // actions are allowed.
                    if (diffX > 0 && direction == SwipeDirection.right) {
                        // swipe from left to right detected
                        return false
                    } else if (diffX < 0 && direction == SwipeDirection.left) {
                        // swipe from right to left detected
                        return false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return true
    }

    /**
     * Returning false here also stops the pager from taking the gesture away from its child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (IsSwipeAllowed(event)) {
            try {
                super.onInterceptTouchEvent(event)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (IsSwipeAllowed(event)) {
            try {
                super.onTouchEvent(event)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }


    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        this.direction = direction
    }
}
