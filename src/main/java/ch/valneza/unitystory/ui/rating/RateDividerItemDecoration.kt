/*
 * Draws the given drawable as a horizontal divider below each attached child except the last one.
 * The divider spans the parent's width inside its left and right padding and is drawn over the
 * items.
 */
package ch.valneza.unitystory.ui.rating

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class RateDividerItemDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a divider only the default drawing runs.
        if (divider == null) {
            super.onDrawOver(canvas, parent, state)
            return
        }

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        var i = 0
        // The loop stops before the last attached child, so zero or one child draws nothing. The
        // divider starts below the child's bottom margin and is as tall as its intrinsic height.
        while ( i < childCount - 1) {//skip last item
            val child = parent.getChildAt(i)
            val params =
                child.layoutParams as RecyclerView.LayoutParams

            val top: Int = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
            i++

        }
    }
}
