/*
 * Draws a divider under every visible child of the RecyclerView, over the items. It is inset by
 * the parent's padding plus default_margin on each side, and the last child gets one too.
 */
package app.bookmarks.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.disco.R

class BookmarksItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = context.getDrawable(R.drawable.divider_bookmark)
    private val dividerMargin = context.resources.getDimensionPixelSize(R.dimen.default_margin)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        // If the drawable could not be loaded, nothing is drawn.
        val divider = divider ?: return

        val left = parent.paddingLeft + dividerMargin
        val right = parent.width - parent.paddingRight - dividerMargin

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // For example, a child with bottom 300, bottomMargin 8 and a divider height of 2 gets
            // a divider from y 308 to 310.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
