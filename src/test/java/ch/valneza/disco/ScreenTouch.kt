package ch.valneza.disco

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A screen as a reader meets it: [layOutScreen] lays a window's root view out on a 1080×1920
 * screen (the whole screen where the window fills it, as an activity's does; at most that where
 * it wraps its content, as a dialog's does), [tapCentre] taps a view where it lies, and
 * [assertApart] checks that views which show at the same time each take an area of their own.
 */
fun layOutScreen(root: View, width: Int = 1080, height: Int = 1920) {
    fun spec(size: Int, param: Int?) = View.MeasureSpec.makeMeasureSpec(
        size, if (param == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
    )
    root.measure(spec(width, root.layoutParams?.width), spec(height, root.layoutParams?.height))
    root.layout(0, 0, root.measuredWidth, root.measuredHeight)
}

/** The area that [view] takes in its window. */
fun windowRect(view: View): Rect {
    val at = IntArray(2)
    view.getLocationInWindow(at)
    return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
}

/**
 * A reader's tap at [view]'s centre: a down and an up dispatched to its window's root view, which
 * hands them to whatever lies on top there; then the main looper runs the click it posts.
 */
fun tapCentre(view: View) {
    val rect = windowRect(view)
    val root = view.rootView
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, rect.exactCenterX(), rect.exactCenterY(), 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Each of [views] that is shown has an area, and no two of them lie on one another. */
fun assertApart(vararg views: View) {
    val shown = views.filter { it.isShown }
    shown.forEach { assertTrue("${name(it)} has no area: ${windowRect(it)}", it.width > 0 && it.height > 0) }
    for (i in shown.indices) for (j in i + 1 until shown.size) {
        val a = windowRect(shown[i])
        val b = windowRect(shown[j])
        assertFalse("${name(shown[i])} $a lies on ${name(shown[j])} $b", Rect.intersects(a, b))
    }
}

private fun name(view: View) =
    if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
