/*
 * Tests whether this view and another view overlap on screen, with the other view's rectangle
 * shifted by deltaX and deltaY.
 */
package ch.valneza.unity.ui.misc.extensions

import android.graphics.Rect
import android.view.View

fun View.isOverlap(other: View, deltaX: Int = 0, deltaY: Int = 0): Boolean {
    val parentPosition = IntArray(2)
    getLocationOnScreen(parentPosition)

    val viewPosition = IntArray(2)
    other.getLocationOnScreen(viewPosition)
    viewPosition[0] += deltaX
    viewPosition[1] += deltaY
    val myRect =
        Rect(parentPosition[0], parentPosition[1], parentPosition[0] + width, parentPosition[1] + height)
    val viewRect = Rect(viewPosition[0], viewPosition[1], viewPosition[0] + other.width, viewPosition[1] + other.height)

    // Say this view spans x 0 to 100 and the other sits at x 90 with deltaX 20. The other then
    // starts at 110, so there is no overlap.
    val result = myRect.intersect(viewRect)
    return result
}
