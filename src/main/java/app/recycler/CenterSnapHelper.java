/*
 * Snap helper for RecyclerView that aligns the chosen item's start edge, not its centre, with the
 * list's padded start. findSnapView picks the item through findCenterView for linear layouts and
 * falls back to LinearSnapHelper otherwise. calculateDistanceToFinalSnap then measures how far
 * that item's start is from the padded start on each axis the layout can scroll. Both methods
 * share two lazily created orientation helpers.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

public final class CenterSnapHelper extends LinearSnapHelper {
    /**
     * Created on first use from whichever layout manager is passed then, and reused afterwards.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    @Override // LinearSnapHelper
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Index 0 is the horizontal distance, index 1 the vertical; an axis that cannot scroll
        // gets 0.
        int[] iArr = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (this.horizontalHelper == null) {
                this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper b0Var = this.horizontalHelper;
            // Example: a decorated start of 120 with 16 px start padding gives 104, scrolling the
            // item forward until it meets the padding.
            iArr[0] = b0Var != null ? b0Var.getDecoratedStart(targetView) - b0Var.getStartAfterPadding() : 0;
        } else {
            iArr[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (this.verticalHelper == null) {
                this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            OrientationHelper b0Var2 = this.verticalHelper;
            iArr[1] = b0Var2 != null ? b0Var2.getDecoratedStart(targetView) - b0Var2.getStartAfterPadding() : 0;
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    @Override // LinearSnapHelper
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Only linear layouts use the custom choice; other managers get the stock LinearSnapHelper
        // result.
        if (layoutManager instanceof LinearLayoutManager) {
            View view;
            // A horizontally scrolling layout uses the horizontal helper; every other linear
            // layout uses the vertical one.
            if (layoutManager.canScrollHorizontally()) {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                OrientationHelper b0Var = this.horizontalHelper;
                view = findCenterView(layoutManager, b0Var);
            } else {
                if (this.verticalHelper == null) {
                    this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                OrientationHelper b0Var2 = this.verticalHelper;
                view = findCenterView(layoutManager, b0Var2);
            }
            return view;
        }
        return super.findSnapView(layoutManager);
    }

    @Override // LinearSnapHelper
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    // Picks the first visible item when at least half of it is shown, otherwise the next one;
    // nothing is picked once the last item is completely visible.
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // Once the last item is fully shown no snap happens, so the list can rest at its end.
        boolean atEnd = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        if (findFirstVisibleItemPosition == -1 || atEnd) {
            return null;
        }
        View findViewByPosition = layoutManager.findViewByPosition(findFirstVisibleItemPosition);
        if (helper == null) {
            return super.findSnapView(layoutManager);
        }
        // Example: a 200 px item whose decorated end sits at 120 passes (120 >= 100) and is
        // chosen; with its end at 80, the next position is chosen instead.
        int halfMeasurement = helper.getDecoratedMeasurement(findViewByPosition) / 2;
        return helper.getDecoratedEnd(findViewByPosition) >= halfMeasurement && helper.getDecoratedEnd(findViewByPosition) > 0 ? findViewByPosition : linearLayoutManager.findLastCompletelyVisibleItemPosition() != layoutManager.getItemCount() - 1 ? layoutManager.findViewByPosition(findFirstVisibleItemPosition + 1) : null;
    }
}
