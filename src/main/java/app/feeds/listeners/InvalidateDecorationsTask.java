/*
 * Runnable that makes the fragment's RecyclerView recompute item decoration offsets and lay out
 * again; it does nothing if the fragment has no RecyclerView.
 */
package app.feeds.listeners;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.ui.screens.feeds.FeedsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidateDecorationsTask implements Runnable {

    public final FeedsFragment fragment;

    public InvalidateDecorationsTask(FeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FeedsFragment this$0 = this.fragment;
        FeedsFragment.Companion companion = FeedsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RecyclerView view = this$0.getRecyclerView();
        // getRecyclerView can return null, for example before the view exists or after it is gone.
        if (view != null) {
            view.invalidateItemDecorations();
        }
    }

}
