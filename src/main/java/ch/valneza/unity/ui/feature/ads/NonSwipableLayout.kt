package ch.valneza.unity.ui.feature.ads

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A layout whose touches stay with it: while swipeEnabled is false a gesture that starts on it is
 * not taken over by a swiping parent (pager, swipe-to-refresh).
 */
abstract class NonSwipableLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var swipeEnabled: Boolean = false

    abstract val containerView: View

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
