/*
 * Draws a divider drawable along the right edge of each RecyclerView child except the last,
 * spanning the parent's height. When the parent clips to padding, the divider runs between the top
 * and bottom padding and drawing is clipped to the padded area. Otherwise it starts at 0 and stops
 * bottomOffset pixels above the bottom. A single bounds rect is reused for every child.
 */
package app.ui.story.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SeparatorItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final int bottomOffset;
    public final Rect bounds;

    public SeparatorItemDecoration(Drawable divider, int bottomOffset) {
        this.divider = divider;
        this.bottomOffset = bottomOffset;
        this.bounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;

        // Saving here and restoring at the end keeps the clipRect from affecting later drawing on
        // the same canvas.
        canvas.save();

        int top;
        int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight() - bottomOffset;
        }

        int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves the last laid-out child without a divider, so with
        // zero or one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // Adding the child's horizontal translation makes the divider move with a child that
            // is being shifted sideways.
            int right = bounds.right + Math.round(child.getTranslationX());

            int dividerWidth = divider.getIntrinsicWidth();
            // The divider ends on the child's right edge, so a right bound of 300 and an intrinsic
            // width of 2 give x from 298 to 300.
            divider.setBounds(right - dividerWidth, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }
}
