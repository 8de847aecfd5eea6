package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.v.a.a0;
import c.v.a.b0;
import c.v.a.v;
import c.v.a.z;

/**
 * Snaps a linear list so the chosen item's start edge lines up with the list's start padding, on
 * each axis that scrolls.
 */
public final class CenterSnapHelper extends v {
    /**
     * Each helper is created once, on first use, and reused after that.
     */
    public b0 verticalHelper;
    public b0 horizontalHelper;

    @Override // c.v.a.v
    public int[] b(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] iArr = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (this.horizontalHelper == null) {
                this.horizontalHelper = new z(layoutManager);
            }
            b0 b0Var = this.horizontalHelper;
            // Distance from the start padding to the item's start edge. For example, an item at
            // 130 with padding 16 scrolls by 114.
            iArr[0] = b0Var != null ? b0Var.e(targetView) - b0Var.k() : 0;
        } else {
            // A zero offset on an axis that cannot scroll means no snap movement there.
            iArr[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (this.verticalHelper == null) {
                this.verticalHelper = new a0(layoutManager);
            }
            b0 b0Var2 = this.verticalHelper;
            iArr[1] = b0Var2 != null ? b0Var2.e(targetView) - b0Var2.k() : 0;
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    @Override // c.v.a.v
    public View d(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            View view;
            // Horizontal takes priority; any layout manager that cannot scroll horizontally is
            // treated as vertical.
            if (layoutManager.canScrollHorizontally()) {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = new z(layoutManager);
                }
                b0 b0Var = this.horizontalHelper;
                view = findCenterView(layoutManager, b0Var);
            } else {
                if (this.verticalHelper == null) {
                    this.verticalHelper = new a0(layoutManager);
                }
                b0 b0Var2 = this.verticalHelper;
                view = findCenterView(layoutManager, b0Var2);
            }
            return view;
        }
        return super.d(layoutManager);
    }

    @Override // c.v.a.v
    public void a(RecyclerView recyclerView) throws IllegalStateException {
        super.a(recyclerView);
    }

    // Picks the first visible item when at least half of it is shown, otherwise the next one;
    // nothing is picked once the last item is completely visible.
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, b0 helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.d(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // Once the last item is fully visible, no snap target is returned, so the list can rest at
        // its end.
        boolean atEnd = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        // -1 means no item is visible, which happens for an empty list.
        if (findFirstVisibleItemPosition == -1 || atEnd) {
            return null;
        }
        View findViewByPosition = layoutManager.findViewByPosition(findFirstVisibleItemPosition);
        if (helper == null) {
            return super.d(layoutManager);
        }
        // For example, a 200 px item gives 100. It stays the target if at least 100 px of its end
        // is still on screen.
        int halfMeasurement = helper.c(findViewByPosition) / 2;
        // The > 0 check stops a fully scrolled-off item from matching when the half size is 0.
        // Otherwise the next position is chosen.
        return helper.b(findViewByPosition) >= halfMeasurement && helper.b(findViewByPosition) > 0 ? findViewByPosition : linearLayoutManager.findLastCompletelyVisibleItemPosition() != layoutManager.getItemCount() - 1 ? layoutManager.findViewByPosition(findFirstVisibleItemPosition + 1) : null;
    }
}
